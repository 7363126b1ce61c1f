/*
 * Carries a provider sign-in credential of up to three strings, serialized to JSON by Gson under
 * its annotation keys and passed between Android components as a Parcelable.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProviderOAuthToken implements Parcelable {

    @SerializedName("token")
    private String token;

    @SerializedName("secret")
    private String secret;

    @SerializedName("profileId")
    private String profileId;

    /**
     * Fields not set by the chosen constructor stay null, and Gson omits null fields from the JSON
     * by default.
     */
    public ProviderOAuthToken(String token) {
        this.token = token;
    }

    public ProviderOAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    public ProviderOAuthToken(String token, String secret, String profileId) {
        this.token = token;
        this.secret = secret;
        this.profileId = profileId;
    }

    protected ProviderOAuthToken(Parcel in) {
        // Reads the three strings in the exact order writeToParcel writes them; null strings
        // survive the round trip as null.
        token = in.readString();
        secret = in.readString();
        profileId = in.readString();
    }

    public static final Creator<ProviderOAuthToken> CREATOR = new Creator<ProviderOAuthToken>() {
        @Override
        public ProviderOAuthToken createFromParcel(Parcel in) {
            return new ProviderOAuthToken(in);
        }

        @Override
        public ProviderOAuthToken[] newArray(int size) {
            return new ProviderOAuthToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(secret);
        dest.writeString(profileId);
    }
}
