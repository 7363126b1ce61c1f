/*
 * Immutable FlumpAnimationInfo with a builder that requires every property to be set. The builder
 * records each setter call in a bit set, and build reports the names of any unset properties. The
 * constructor then rejects null object values, so every instance has a non-null id, title,
 * location and images.
 */
package com.obvitro.olmec.media.flump.models;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_FlumpAnimationInfo extends FlumpAnimationInfo {
  private final String id;
  private final String title;
  private final int remoteIndex;
  private final String location;
  /**
   * The list is stored as given and not copied, so later changes to it show through this object.
   */
  private final List<FlumpAnimation.Image> images;

  private AutoParcel_FlumpAnimationInfo(
      String id,
      String title,
      int remoteIndex,
      String location,
      List<FlumpAnimation.Image> images) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // remoteIndex is a primitive, so it needs no null check, and zero or negative values pass.
    this.remoteIndex = remoteIndex;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public int remoteIndex() {
    return remoteIndex;
  }

  @Override
  public String location() {
    return location;
  }

  @Override
  public List<FlumpAnimation.Image> images() {
    return images;
  }

  @Override
  public String toString() {
    return "FlumpAnimationInfo{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "remoteIndex=" + remoteIndex + ", "
        + "location=" + location + ", "
        + "images=" + images
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FlumpAnimationInfo implementation and compares through its accessors, so two
    // implementations holding the same five values are equal.
    if (o instanceof FlumpAnimationInfo) {
      FlumpAnimationInfo that = (FlumpAnimationInfo) o;
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.remoteIndex == that.remoteIndex())
           && (this.location.equals(that.location()))
           && (this.images.equals(that.images()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order by XOR and then multiplying by 1000003, so equal
    // objects give equal hashes.
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= remoteIndex;
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= images.hashCode();
    return h;
  }

  static final class Builder extends FlumpAnimationInfo.Builder {
    private String id;
    private String title;
    private int remoteIndex;
    private String location;
    private List<FlumpAnimation.Image> images;
    /**
     * Bit i is set once setter i has been called, in the order id, title, remoteIndex, location,
     * images. It tracks calls rather than values, so passing null still sets the bit.
     */
    private final BitSet set$ = new BitSet();

    @Override
    public Builder id(String id) {
      this.id = id;
      set$.set(0);
      return this;
    }

    @Override
    public Builder title(String title) {
      this.title = title;
      set$.set(1);
      return this;
    }

    @Override
    public Builder remoteIndex(int remoteIndex) {
      this.remoteIndex = remoteIndex;
      set$.set(2);
      return this;
    }

    @Override
    public Builder location(String location) {
      this.location = location;
      set$.set(3);
      return this;
    }

    @Override
    public Builder images(List<FlumpAnimation.Image> images) {
      this.images = images;
      set$.set(4);
      return this;
    }

    @Override
    public FlumpAnimationInfo build() {
      // For example, setting only id and title leaves bits 2 to 4 clear, giving "Missing required
      // properties: remoteIndex location images". A null passed to a setter gets past this check
      // and fails later as a NullPointerException in the constructor.
      if (set$.cardinality() < 5) {
        String[] fields = {"id", "title", "remoteIndex", "location", "images"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(fields[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcel_FlumpAnimationInfo(
          this.id,
          this.title,
          this.remoteIndex,
          this.location,
          this.images);
    }
  }
}
