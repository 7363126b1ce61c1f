/*
 * Holds an immutable value with two optional collections and three flags describing a content
 * fetch, plus a builder that creates it. The three flags must each be set on the builder before
 * build succeeds, while both collections may stay null. equals, hashCode and toString go through
 * all five values, so two results with the same contents are interchangeable.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.BitSet;
import java.util.Collection;
import java.util.List;

/**
 * Only the nested Builder can create instances, because the constructor is private.
 */
final class AutoParcel_FetchContentCollectionResult extends FetchContentCollectionResult {
  private final List<NickContent> contentCollection;
  private final Collection<NickContentType> contentTypes;
  private final boolean hasContentCollection;
  private final boolean hasFeaturedContentCollection;
  private final boolean hasEmptyCollections;

  /**
   * Stores the arguments as given, with no null checks, so both collections may be null.
   */
  private AutoParcel_FetchContentCollectionResult(
      final List<NickContent> contentCollection,
      final Collection<NickContentType> contentTypes,
      final boolean hasContentCollection,
      final boolean hasFeaturedContentCollection,
      final boolean hasEmptyCollections) {
    this.contentCollection = contentCollection;
    this.contentTypes = contentTypes;
    this.hasContentCollection = hasContentCollection;
    this.hasFeaturedContentCollection = hasFeaturedContentCollection;
    this.hasEmptyCollections = hasEmptyCollections;
  }

  @Override
  public List<NickContent> contentCollection() {
    return contentCollection;
  }

  @Override
  public Collection<NickContentType> contentTypes() {
    return contentTypes;
  }

  @Override
  public boolean hasContentCollection() {
    return hasContentCollection;
  }

  @Override
  public boolean hasFeaturedContentCollection() {
    return hasFeaturedContentCollection;
  }

  @Override
  public boolean hasEmptyCollections() {
    return hasEmptyCollections;
  }

  @Override
  public String toString() {
    return "FetchContentCollectionResult{"
        + "contentCollection=" + contentCollection() + ", "
        + "contentTypes=" + contentTypes() + ", "
        + "hasContentCollection=" + hasContentCollection() + ", "
        + "hasFeaturedContentCollection=" + hasFeaturedContentCollection() + ", "
        + "hasEmptyCollections=" + hasEmptyCollections()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FetchContentCollectionResult is compared through its accessors, not only this class.
    // Null collections match only null collections on the other side.
    if (o instanceof FetchContentCollectionResult) {
      FetchContentCollectionResult that = (FetchContentCollectionResult) o;
      return ((this.contentCollection == null)
          ? (that.contentCollection() == null) : this.contentCollection.equals(that.contentCollection()))
          && ((this.contentTypes == null)
          ? (that.contentTypes() == null) : this.contentTypes.equals(that.contentTypes()))
          && (this.hasContentCollection == that.hasContentCollection())
          && (this.hasFeaturedContentCollection == that.hasFeaturedContentCollection())
          && (this.hasEmptyCollections == that.hasEmptyCollections());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value is folded in by multiplying by 1000003 and then XOR-ing in its hash. Int overflow
    // simply wraps around. A null collection adds 0. Booleans use 1231 for true and 1237 for
    // false, the same values Boolean.hashCode returns.
    int h = 1;
    h *= 1000003;
    h ^= (this.contentCollection == null) ? 0 : this.contentCollection.hashCode();
    h *= 1000003;
    h ^= (this.contentTypes == null) ? 0 : this.contentTypes.hashCode();
    h *= 1000003;
    h ^= this.hasContentCollection ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasFeaturedContentCollection ? 1231 : 1237;
    h *= 1000003;
    h ^= this.hasEmptyCollections ? 1231 : 1237;
    return h;
  }

  static final class Builder extends FetchContentCollectionResult.Builder {
    private List<NickContent> contentCollection;
    private Collection<NickContentType> contentTypes;
    private boolean hasContentCollection;
    private boolean hasFeaturedContentCollection;
    private boolean hasEmptyCollections;
    // Tracks which of the required boolean properties have been set
    private final BitSet set$ = new BitSet();
    Builder() {
    }
    @Override
    public FetchContentCollectionResult.Builder contentCollection(
        List<NickContent> contentCollection) {
      this.contentCollection = contentCollection;
      return this;
    }
    @Override
    public FetchContentCollectionResult.Builder contentTypes(
        Collection<NickContentType> contentTypes) {
      this.contentTypes = contentTypes;
      return this;
    }
    @Override
    public FetchContentCollectionResult.Builder hasContentCollection(boolean hasContentCollection) {
      this.hasContentCollection = hasContentCollection;
      set$.set(0);
      return this;
    }
    @Override
    public FetchContentCollectionResult.Builder hasFeaturedContentCollection(
        boolean hasFeaturedContentCollection) {
      this.hasFeaturedContentCollection = hasFeaturedContentCollection;
      set$.set(1);
      return this;
    }
    @Override
    public FetchContentCollectionResult.Builder hasEmptyCollections(boolean hasEmptyCollections) {
      this.hasEmptyCollections = hasEmptyCollections;
      set$.set(2);
      return this;
    }
    @Override
    public FetchContentCollectionResult build() {
      // Fewer than three set bits means at least one flag was never given. For example, setting
      // only hasContentCollection leaves bits 1 and 2 clear. The loop below then throws "Missing
      // required properties: hasFeaturedContentCollection hasEmptyCollections".
      if (set$.cardinality() < 3) {
        String[] propertyNames = {"hasContentCollection", "hasFeaturedContentCollection", "hasEmptyCollections",};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 3; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unset collections reach the constructor as null.
      return new AutoParcel_FetchContentCollectionResult(
          this.contentCollection,
          this.contentTypes,
          this.hasContentCollection,
          this.hasFeaturedContentCollection,
          this.hasEmptyCollections);
    }
  }

}
