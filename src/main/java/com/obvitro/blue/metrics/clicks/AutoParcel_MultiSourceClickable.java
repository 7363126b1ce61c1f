/*
 * Immutable value holding a prefix and a suffix string for a MultiSourceClickable, with value
 * equality and Android Parcel support. Parceling writes the prefix and then the suffix with
 * writeValue, which also carries nulls. CREATOR rebuilds an instance by reading the two values
 * back in that order through the private Parcel constructor.
 */
package com.obvitro.blue.metrics.clicks;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_MultiSourceClickable extends MultiSourceClickable {
  private final String prefix;
  private final String suffix;

  AutoParcel_MultiSourceClickable(
      String prefix,
      String suffix) {
    this.prefix = prefix;
    this.suffix = suffix;
  }

  @Override
  public String prefix() {
    return prefix;
  }

  @Override
  public String suffix() {
    return suffix;
  }

  @Override
  public String toString() {
    return "MultiSourceClickable{"
        + "prefix=" + prefix
        + ", suffix=" + suffix
        + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof MultiSourceClickable) {
      MultiSourceClickable other = (MultiSourceClickable) obj;
      // Compares through the other object's accessors, so any MultiSourceClickable with an equal
      // prefix and suffix matches. A null field equals only null.
      return (this.prefix == null ? other.prefix() == null : this.prefix.equals(other.prefix()))
           && (this.suffix == null ? other.suffix() == null : this.suffix.equals(other.suffix()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields with the multiplier 1000003 and lets int overflow wrap. A null field adds
    // 0, and two instances with equal fields get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (prefix == null) ? 0 : this.prefix.hashCode();
    h *= 1000003;
    h ^= (suffix == null) ? 0 : this.suffix.hashCode();
    return h;
  }


  private static final ClassLoader CL = AutoParcel_MultiSourceClickable.class.getClassLoader();

  public static final Parcelable.Creator<AutoParcel_MultiSourceClickable> CREATOR
      = new Parcelable.Creator<AutoParcel_MultiSourceClickable>() {
    @Override
    public AutoParcel_MultiSourceClickable createFromParcel(Parcel parcel) {
      return new AutoParcel_MultiSourceClickable(parcel);
    }

    @Override
    public AutoParcel_MultiSourceClickable[] newArray(int size) {
      return new AutoParcel_MultiSourceClickable[size];
    }
  };

  private AutoParcel_MultiSourceClickable(Parcel in) {
    // These reads must follow the order in writeToParcel, prefix then suffix; reversing either
    // side would swap the two fields on the receiving end.
    this(
      (String) in.readValue(CL),
      (String) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(prefix);
    dest.writeValue(suffix);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
