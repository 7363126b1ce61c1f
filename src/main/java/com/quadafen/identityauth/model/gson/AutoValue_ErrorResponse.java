/*
 * Makes ErrorResponse values Parcelable so they can be passed between Android components.
 * writeToParcel and CREATOR must read and write the same fields in the same order, including the
 * flag ints placed before nullable fields.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ErrorResponse extends $AutoValue_ErrorResponse {

  public static final Parcelable.Creator<AutoValue_ErrorResponse> CREATOR = new Parcelable.Creator<AutoValue_ErrorResponse>() {
    @Override
    public AutoValue_ErrorResponse createFromParcel(Parcel in) {
      // Reads in write order: the user message, then a flag that is followed by the developer
      // message only when it is 0, then the field error list, then a flag and the error code's
      // constant name. A flag of 1 yields null.
      return new AutoValue_ErrorResponse(
        in.readString(),
        in.readInt() == 0 ? in.readString() : null, 
        in.readArrayList(FieldError.class.getClassLoader()),
        in.readInt() == 0 ? ErrorResponse.VIPErrorCode.valueOf(in.readString()) : null);
    }
    @Override
    public AutoValue_ErrorResponse[] newArray(int size) {
      return new AutoValue_ErrorResponse[size];
    }
  };

  AutoValue_ErrorResponse(
      final String userMessage,
      final String developerMessage,
      final List<FieldError> fieldErrors,
      final ErrorResponse.VIPErrorCode errorCode
      ) {
    super(userMessage, developerMessage, fieldErrors, errorCode);
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getUserMessage());
    // Nullable fields get an int marker first: 1 means null and nothing follows, 0 means a value
    // follows. For example, a null developer message writes just 1.
    if (getDeveloperMessage() == null) {
      dest.writeInt(1);
    } else {
        dest.writeInt(0);
      dest.writeString(getDeveloperMessage());
    }
    // Each FieldError in the list is written as its own Parcelable, and createFromParcel reads the
    // list back with FieldError's class loader.
    dest.writeList(getFieldErrors());
    if (getErrorCode() == null) {
      dest.writeInt(1);
    } else {
        dest.writeInt(0);
      // The enum constant name is stored, not its JSON SerializedName text, so that valueOf can
      // rebuild it on read.
      dest.writeString(getErrorCode().name());
    }
  }
}
