/*
 * Defines the public type for a featured content fetch result and a factory that fills its
 * builder. Its implementation, AutoParcel_FetchFeaturedContentCollectionResult, is what builder()
 * returns.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.Collection;
import java.util.List;

public abstract class FetchFeaturedContentCollectionResult {

  public static Builder builder() {
    return new AutoParcel_FetchFeaturedContentCollectionResult.Builder();
  }

  /**
   * Always sets both collections, so a null list or null types fails in the implementation's
   * constructor with NullPointerException. A null featuredPoll is accepted.
   */
  public static FetchFeaturedContentCollectionResult create(List<NickContent> featuredContentCollection, Collection<NickContentType> contentTypes, NickPoll featuredPoll) {
    return builder()
            .featuredContentCollection(featuredContentCollection)
            .contentTypes(contentTypes)
            .featuredPoll(featuredPoll)
            .build();
  }

  public abstract List<NickContent> featuredContentCollection();

  public abstract Collection<NickContentType> contentTypes();

  public abstract NickPoll featuredPoll();

  public abstract static class Builder {

    public abstract Builder featuredContentCollection(List<NickContent> featuredContentCollection);

    public abstract Builder contentTypes(Collection<NickContentType> contentTypes);

    public abstract Builder featuredPoll(NickPoll featuredPoll);

    public abstract FetchFeaturedContentCollectionResult build();

  }
}
