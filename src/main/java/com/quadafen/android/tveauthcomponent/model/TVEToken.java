/*
 * Immutable, parcelable holder of a media token, an optional VIP token and the provider id they
 * belong to, created through its Builder or from a Parcel. Only the media token has a getter.
 */
package com.quadafen.android.tveauthcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TVEToken implements Parcelable {
    public static final String TAG = "TVEToken";
    private final String mediaToken;
    private final String vipToken;
    private final String providerId;

    private TVEToken(String providerId, String mediaToken, String vipToken) {
        this.providerId = providerId;
        this.mediaToken = mediaToken;
        this.vipToken = vipToken;
    }

    /**
     * Reads in the order writeToParcel writes: provider id, media token, VIP token.
     */
    private TVEToken(Parcel in) {
        providerId = in.readString();
        mediaToken = in.readString();
        vipToken = in.readString();
    }

    public final String getMediaToken() {
        return mediaToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(mediaToken);
        dest.writeString(vipToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<TVEToken> CREATOR = new Creator<TVEToken>() {
        @Override
        public TVEToken createFromParcel(Parcel source) {
            return new TVEToken(source);
        }

        @Override
        public TVEToken[] newArray(int size) {
            return new TVEToken[size];
        }
    };

    public static class Builder {
        private final String mediaToken;
        private final String providerId;
        private String vipToken;

        /**
         * Media token and provider id are required arguments, although null is not rejected. The
         * VIP token stays null unless setVipToken is called.
         */
        public Builder(final String mediaToken, final String providerId) {
            this.mediaToken = mediaToken;
            this.providerId = providerId;
        }

        public TVEToken.Builder setVipToken(final String vipToken) {
            this.vipToken = vipToken;
            return this;
        }

        public TVEToken build() {
            return new TVEToken(providerId, mediaToken, vipToken);
        }
    }
}
