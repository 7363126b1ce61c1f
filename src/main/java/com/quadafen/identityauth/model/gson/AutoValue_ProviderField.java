/*
 * Makes ProviderField values Parcelable. The constructor forwards to $AutoValue_ProviderField, and
 * CREATOR reads the fields back in exactly the order writeToParcel writes them.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProviderField extends $AutoValue_ProviderField {

  public static final Parcelable.Creator<AutoValue_ProviderField> CREATOR = new Parcelable.Creator<AutoValue_ProviderField>() {
    @Override
    public AutoValue_ProviderField createFromParcel(Parcel in) {
      // Order mirrors writeToParcel: name, field type, required as an int, a null flag and then
      // the validator, and finally the translations as a Parcelable.
      return new AutoValue_ProviderField(
        in.readString(),
        in.readString(),
        in.readInt() == 1, 
        in.readInt() == 0 ? in.readString() : null, 
        (ProviderFieldTranslations) in.readParcelable(ProviderFieldTranslations.class.getClassLoader())
      );
    }
    @Override
    public AutoValue_ProviderField[] newArray(int size) {
      return new AutoValue_ProviderField[size];
    }
  };

  AutoValue_ProviderField(
      final String name,
      final String fieldType,
      final boolean required,
      final String validator,
      final ProviderFieldTranslations translations
      ) {
    super(name, fieldType,required, validator, translations);
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getFieldType());
    // required is stored as 1 or 0; on read only 1 counts as true.
    dest.writeInt(isRequired() ? 1 : 0);
    // Flag 1 means the validator was null and no string follows; flag 0 means the validator string
    // comes next.
    if (getValidator() == null) {
      dest.writeInt(1);
    } else {
        dest.writeInt(0);
      dest.writeString(getValidator());
    }
    // writeParcelable records the object's class, so readParcelable can rebuild the translations
    // using ProviderFieldTranslations' class loader.
    dest.writeParcelable(getTranslations(), flags);
  }
}
