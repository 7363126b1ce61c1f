/*
 * Immutable, parcelable snapshot of the subscriber's state: logged-in, authorized and mirroring
 * flags, the chosen TVEProvider and a token. The Builder derives the logged-in flag from whether a
 * provider is set, and forces authorized to false when there is no provider, so the flags cannot
 * contradict the provider. EMPTY_SUBSCRIBER is the shared logged-out instance, with no provider,
 * no token and mirroring disallowed.
 */
package com.quadafen.android.tveauthcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Models the currently logged in subscriber.
 */
public class TVESubscriber implements Parcelable {

    private final boolean isLoggedIn;
    private final boolean isAuthorized;
    private final boolean isMirroringAllowed;
    private final TVEProvider provider;
    private final String token;

    /**
     * Mirroring is turned off explicitly here, because the Builder's default allows it.
     */
    public static final TVESubscriber EMPTY_SUBSCRIBER = new TVESubscriber.Builder().setProvider(null)
        .setIsMirroringAllowed(false)
        .setToken(null)
        .build();

    /** Do not call the constructor, use builder instead. */
    private TVESubscriber(Builder builder) {
        this.isLoggedIn = builder.isLoggedIn;
        this.isAuthorized = builder.isAuthorized;
        this.isMirroringAllowed = builder.isMirroringAllowed;
        this.provider = builder.provider;
        this.token = builder.token;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public TVEProvider getProvider() {
        return provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three flag bytes, then the provider, then the token. The Parcel constructor must read
     * them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (isLoggedIn ? 1 : 0));
        out.writeByte((byte) (isAuthorized ? 1 : 0));
        out.writeByte((byte) (isMirroringAllowed ? 1 : 0));
        // writeValue stores the provider's runtime type, so the provider must be a type a Parcel
        // can write (MvpdExt is Parcelable). A null provider round-trips as null.
        out.writeValue(provider);
        out.writeString(token);
    }

    public static final Creator<TVESubscriber> CREATOR = new Creator<TVESubscriber>() {
        @Override
        public TVESubscriber createFromParcel(Parcel in) {
            return new TVESubscriber(in);
        }

        @Override
        public TVESubscriber[] newArray(int size) {
            return new TVESubscriber[size];
        }
    };

    protected TVESubscriber(Parcel in) {
        isLoggedIn = in.readByte() != 0;
        isAuthorized = in.readByte() != 0;
        isMirroringAllowed = in.readByte() != 0;
        // Loads the concrete provider class named in the parcel through TVEProvider's class
        // loader.
        provider = (TVEProvider) in.readValue(TVEProvider.class.getClassLoader());
        token = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TVESubscriber that = (TVESubscriber) o;

        if (isLoggedIn != that.isLoggedIn) {
            return false;
        }
        if (isAuthorized != that.isAuthorized) {
            return false;
        }
        if (isMirroringAllowed != that.isMirroringAllowed) {
            return false;
        }
        // Provider equality is whatever the provider's own equals decides.
        if (provider != null ? !provider.equals(that.provider) : that.provider != null) {
            return false;
        }
        return !(token != null ? !token.equals(that.token) : that.token != null);

    }

    @Override
    public int hashCode() {
        int result = (isLoggedIn ? 1 : 0);
        result = 31 * result + (isAuthorized ? 1 : 0);
        result = 31 * result + (isMirroringAllowed ? 1 : 0);
        result = 31 * result + (provider != null ? provider.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    public static class Builder {
        private boolean isLoggedIn;
        private boolean isAuthorized = false;
        /**
         * Mirroring defaults to allowed and authorization to denied. isLoggedIn has no setter
         * because build() computes it.
         */
        private boolean isMirroringAllowed = true;
        private TVEProvider provider;
        private String token;

        public Builder() {
        }

        public Builder setIsAuthorized(boolean isAuthorized) {
            this.isAuthorized = isAuthorized;
            return this;
        }

        public Builder setIsMirroringAllowed(boolean isMirroringAllowed) {
            this.isMirroringAllowed = isMirroringAllowed;
            return this;
        }

        public Builder setProvider(TVEProvider provider) {
            this.provider = provider;
            return this;
        }

        @Deprecated
        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Example: a provider plus setIsAuthorized(true) gives logged in and authorized, while a
         * null provider plus setIsAuthorized(true) gives both false. build() also overwrites the
         * builder's own isAuthorized, so after a build without a provider, a later build keeps
         * authorized false unless setIsAuthorized is called again.
         */
        public TVESubscriber build() {
            this.isLoggedIn = provider != null;
            this.isAuthorized = isLoggedIn && isAuthorized;
            return new TVESubscriber(this);
        }
    }
}
