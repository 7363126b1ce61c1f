/*
 * Holds the errors reported for one input field: the field name, a list of Error entries and a
 * visibility of User or Private. Gson fills it from JSON, and Android can pass it through Parcels.
 * A FieldError is usually carried inside an ErrorResponse's field error list.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class FieldError implements Parcelable
{
    @SerializedName("field")
    private String field;

    @SerializedName("errors")
    private List<Error> errors;

    @SerializedName("visibility")
    private FieldError.FieldErrorVisibility visibility;

    /**
     * Reverses writeToParcel: first the field name, then the typed Error array, then the
     * visibility through Java serialization.
     */
    protected FieldError(Parcel in)
    {
        field = in.readString();
        Error[] errorArray = in.createTypedArray(Error.CREATOR);
        // A null array here means a null list was written, so errors stays null. Otherwise
        // Arrays.asList gives a fixed-size list backed by the array, and adding or removing
        // entries afterwards throws.
        errors = errorArray == null ? null : Arrays.asList(errorArray);
        visibility = (FieldErrorVisibility) in.readSerializable();
    }

    public static final Creator<FieldError> CREATOR = new Creator<FieldError>()
    {
        @Override
        public FieldError createFromParcel(Parcel in)
        {
            return new FieldError(in);
        }

        @Override
        public FieldError[] newArray(int size)
        {
            return new FieldError[size];
        }
    };

    /**
     * Gson uses this no-argument constructor, then sets the fields from the "field", "errors" and
     * "visibility" keys.
     */
    public FieldError() {}

    public String getField() {
        return field;
    }

    public List<Error> getErrors() {
        return errors;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(field);
        // Each Error is written through its own writeToParcel, so the Error class and
        // Error.CREATOR must agree on their own field order.
        dest.writeTypedList(errors);
        dest.writeSerializable(visibility);
    }

    /**
     * Gson maps "User" and "Private" to these constants. visibility has no getter, so here it is
     * only carried through JSON and parcels.
     */
    public enum FieldErrorVisibility
    {
        @SerializedName("User")
        USER,

        @SerializedName("Private")
        PRIVATE
    }
}
