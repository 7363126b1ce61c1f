/*
 * Immutable value holding one navId string for a SingleSourceClickable, with value equality and
 * Android Parcel support. writeToParcel stores navId with writeValue, and CREATOR reads it back
 * through the private Parcel constructor.
 */
package com.obvitro.blue.metrics.clicks;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_SingleSourceClickable extends SingleSourceClickable {
  private final String navId;

  AutoParcel_SingleSourceClickable(
      String navId) {
    this.navId = navId;
  }

  @Override
  public String navId() {
    return navId;
  }

  @Override
  public String toString() {
    return "SingleSourceClickable{"
        + "navId=" + navId
        + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SingleSourceClickable) {
      SingleSourceClickable other = (SingleSourceClickable) obj;
      // Matches any SingleSourceClickable whose navId() equals this one, treating null as equal
      // only to null.
      return (this.navId == null ? other.navId() == null : this.navId.equals(other.navId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, multiplies by 1000003 and xors in the navId hash, or 0 when navId is null.
    int h = 1;
    h *= 1000003;
    h ^= (navId == null) ? 0 : this.navId.hashCode();
    return h;
  }


  private static final ClassLoader CL = AutoParcel_SingleSourceClickable.class.getClassLoader();

  public static final Parcelable.Creator<AutoParcel_SingleSourceClickable> CREATOR
      = new Parcelable.Creator<AutoParcel_SingleSourceClickable>() {
    @Override
    public AutoParcel_SingleSourceClickable createFromParcel(Parcel parcel) {
      return new AutoParcel_SingleSourceClickable(parcel);
    }

    @Override
    public AutoParcel_SingleSourceClickable[] newArray(int size) {
      return new AutoParcel_SingleSourceClickable[size];
    }
  };

  private AutoParcel_SingleSourceClickable(Parcel in) {
    // This single readValue pairs with the single writeValue in writeToParcel.
    this(
      (String) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(navId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
