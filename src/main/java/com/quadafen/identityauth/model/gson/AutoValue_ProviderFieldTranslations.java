/*
 * Makes ProviderFieldTranslations values Parcelable by writing the three strings in a fixed order
 * and having CREATOR read them back in that same order.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProviderFieldTranslations extends $AutoValue_ProviderFieldTranslations {

  public static final Parcelable.Creator<AutoValue_ProviderFieldTranslations> CREATOR = new Parcelable.Creator<AutoValue_ProviderFieldTranslations>() {
    @Override
    public AutoValue_ProviderFieldTranslations createFromParcel(Parcel in) {
      // Strings come back as label, validation error, then missing-field error. Parcel's
      // writeString and readString carry null themselves, so these fields need no extra flag int.
      return new AutoValue_ProviderFieldTranslations(
        in.readString(),
        in.readString(),
        in.readString() 
      );
    }
    @Override
    public AutoValue_ProviderFieldTranslations[] newArray(int size) {
      return new AutoValue_ProviderFieldTranslations[size];
    }
  };

  AutoValue_ProviderFieldTranslations(
      final String label,
      final String validationError,
      final String missingFieldError
      ) {
    super(label, validationError, missingFieldError);
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getLabel());
    dest.writeString(getValidationError());
    dest.writeString(getMissingFieldError());
  }
}
