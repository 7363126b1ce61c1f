/*
 * Defines the public type for a content fetch result and two factory methods that fill its
 * builder. The abstract accessors and Builder are implemented by
 * AutoParcel_FetchContentCollectionResult, which builder() returns. The factories set all three
 * flags, so build never fails for them.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.Collection;
import java.util.List;

public abstract class FetchContentCollectionResult {

  public static Builder builder() {
    return new AutoParcel_FetchContentCollectionResult.Builder();
  }

  /**
   * hasEmptyCollections is derived as true only when both other flags are false. For example,
   * (false, false) gives true, and (true, false) gives false. Both collections are stored as
   * given, including null.
   */
  public static FetchContentCollectionResult create(List<NickContent> contentCollection, Collection<NickContentType> contentTypes, boolean hasContentCollection, boolean hasFeaturedContentCollection) {
    return builder()
            .contentCollection(contentCollection)
            .contentTypes(contentTypes)
            .hasContentCollection(hasContentCollection)
            .hasFeaturedContentCollection(hasFeaturedContentCollection)
            .hasEmptyCollections((!hasContentCollection && !hasFeaturedContentCollection))
            .build();
  }

  /**
   * Leaves both collections null and takes all three flags as passed, without checking that
   * hasEmptyCollections matches the other two.
   */
  public static FetchContentCollectionResult create(boolean hasContentCollection,
      boolean hasFeaturedContentCollection, boolean hasEmptyCollections) {
    return builder()
            .hasContentCollection(hasContentCollection)
            .hasFeaturedContentCollection(hasFeaturedContentCollection)
            .hasEmptyCollections(hasEmptyCollections)
            .build();
  }

  public abstract List<NickContent> contentCollection();

  public abstract Collection<NickContentType> contentTypes();

  public abstract boolean hasContentCollection();

  public abstract boolean hasFeaturedContentCollection();

  public abstract boolean hasEmptyCollections();

  public abstract static class Builder {

    public abstract Builder contentCollection(List<NickContent> contentCollection);

    public abstract Builder contentTypes(Collection<NickContentType> contentTypes);

    public abstract Builder hasContentCollection(boolean hasContentCollection);

    public abstract Builder hasFeaturedContentCollection(boolean hasFeaturedContentCollection);

    public abstract Builder hasEmptyCollections(boolean hasEmptyCollections);

    public abstract FetchContentCollectionResult build();

  }
}
