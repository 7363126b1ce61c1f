/*
 * Pairs an identifier type with its value for use in an auth request, serialized by Gson under its
 * annotation keys and passed between components as a Parcelable.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelatedID implements Parcelable {

    public static Parcelable.Creator<RelatedID> CREATOR = new Parcelable.Creator<RelatedID>() {
        @Override
        public RelatedID createFromParcel(Parcel in) {
            return new RelatedID(in);
        }

        @Override
        public RelatedID[] newArray(int size) {
            return new RelatedID[size];
        }
    };

    @SerializedName("idType")
    private final String idType;

    @SerializedName("idValue")
    private final String idValue;

    /**
     * Both values are stored as given; a null value is accepted and Gson omits it from the JSON by
     * default.
     */
    public RelatedID(String idType, String idValue) {
        this.idType = idType;
        this.idValue = idValue;
    }

    public RelatedID(Parcel in) {
        // Must read idType then idValue, the same order writeToParcel writes them.
        this.idType = in.readString();
        this.idValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idType);
        dest.writeString(idValue);
    }
}
