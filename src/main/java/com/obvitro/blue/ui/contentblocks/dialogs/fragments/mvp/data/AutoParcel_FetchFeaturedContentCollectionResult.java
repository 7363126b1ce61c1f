/*
 * Holds an immutable value with a featured content list, its content types and an optional poll,
 * plus a builder that creates it. The builder requires both collections to be set, and the
 * constructor rejects them if they are null. Only featuredPoll may be left out or be null. equals,
 * hashCode and toString cover all three values.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.BitSet;
import java.util.Collection;
import java.util.List;

final class AutoParcel_FetchFeaturedContentCollectionResult extends FetchFeaturedContentCollectionResult {
  private final List<NickContent> featuredContentCollection;
  private final Collection<NickContentType> contentTypes;
  private final NickPoll featuredPoll;

  /**
   * The null checks here come after the builder's set-tracking. A setter called with null still
   * sets its bit and passes build's check, then fails here with NullPointerException.
   */
  private AutoParcel_FetchFeaturedContentCollectionResult(
      final List<NickContent> featuredContentCollection,
      final Collection<NickContentType> contentTypes,
      final NickPoll featuredPoll) {
    if (featuredContentCollection == null) {
      throw new NullPointerException("Null featuredContentCollection");
    }
    this.featuredContentCollection = featuredContentCollection;
    if (contentTypes == null) {
      throw new NullPointerException("Null contentTypes");
    }
    this.contentTypes = contentTypes;
    this.featuredPoll = featuredPoll;
  }

  @Override
  public List<NickContent> featuredContentCollection() {
    return featuredContentCollection;
  }

  @Override
  public Collection<NickContentType> contentTypes() {
    return contentTypes;
  }

  @Override
  public NickPoll featuredPoll() {
    return featuredPoll;
  }

  @Override
  public String toString() {
    return "FetchFeaturedContentCollectionResult{"
        + "featuredContentCollection=" + featuredContentCollection() + ", "
        + "contentTypes=" + contentTypes() + ", "
        + "featuredPoll=" + featuredPoll()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FetchFeaturedContentCollectionResult) {
      FetchFeaturedContentCollectionResult that = (FetchFeaturedContentCollectionResult) o;
      // The two collections can be compared directly, because the constructor never lets them be
      // null. Only featuredPoll needs the null-safe branch.
      return (this.featuredContentCollection.equals(that.featuredContentCollection()))
          && (this.contentTypes.equals(that.contentTypes()))
          && ((this.featuredPoll == null)
          ? (that.featuredPoll() == null) : this.featuredPoll.equals(that.featuredPoll()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR folding as the equals fields. A null poll adds 0,
    // and int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.featuredContentCollection.hashCode();
    h *= 1000003;
    h ^= this.contentTypes.hashCode();
    h *= 1000003;
    h ^= (this.featuredPoll == null) ? 0 : this.featuredPoll.hashCode();
    return h;
  }

  static final class Builder extends FetchFeaturedContentCollectionResult.Builder {
    private List<NickContent> featuredContentCollection;
    private Collection<NickContentType> contentTypes;
    private NickPoll featuredPoll;
    // Tracks which of the required properties have been set
    private final BitSet set$ = new BitSet();
    Builder() {
    }
    @Override
    public FetchFeaturedContentCollectionResult.Builder featuredContentCollection(
        List<NickContent> featuredContentCollection) {
      this.featuredContentCollection = featuredContentCollection;
      set$.set(0);
      return this;
    }
    @Override
    public FetchFeaturedContentCollectionResult.Builder contentTypes(
        Collection<NickContentType> contentTypes) {
      this.contentTypes = contentTypes;
      set$.set(1);
      return this;
    }
    /**
     * Does not touch set$, so leaving featuredPoll out keeps it null without failing build.
     */
    @Override
    public FetchFeaturedContentCollectionResult.Builder featuredPoll(
        NickPoll featuredPoll) {
      this.featuredPoll = featuredPoll;
      return this;
    }
    @Override
    public FetchFeaturedContentCollectionResult build() {
      // For example, setting only contentTypes leaves bit 0 clear and throws "Missing required
      // properties: featuredContentCollection".
      if (set$.cardinality() < 2) {
        String[] propertyNames = {"featuredContentCollection", "contentTypes",};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_FetchFeaturedContentCollectionResult(
          this.featuredContentCollection,
          this.contentTypes,
          this.featuredPoll);
    }
  }

}
