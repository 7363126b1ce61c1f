/*
 * Represents one error entry from the API: a message plus a type of Missing or Validation. Gson
 * fills it from JSON by field name, and Android can pass it through Parcels.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Error implements Parcelable
{
    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("errorType")
    private ErrorType errorType;

    /**
     * Reads the fields in the order writeToParcel writes them; the type comes back through Java
     * serialization, which enums support.
     */
    protected Error(Parcel in)
    {
        errorMessage = in.readString();
        errorType = (ErrorType) in.readSerializable();
    }

    public static final Creator<Error> CREATOR = new Creator<Error>()
    {
        @Override
        public Error createFromParcel(Parcel in)
        {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size)
        {
            return new Error[size];
        }
    };

    public String getErrorMessage() { return errorMessage; }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(errorMessage);
        dest.writeSerializable(errorType);
    }

    /**
     * Gson matches the SerializedName text in JSON, so "Missing" becomes MISSING and "Validation"
     * becomes VALIDATION. Any other string leaves errorType null.
     */
    public enum ErrorType
    {
        @SerializedName("Missing")
        MISSING("Missing"),

        @SerializedName("Validation")
        VALIDATION("Validation");

        private final String errorType;

        ErrorType(String errorType)
        {
            this.errorType = errorType;
        }
    }
}
