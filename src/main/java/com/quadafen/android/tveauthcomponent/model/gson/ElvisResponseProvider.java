/*
 * Holds one provider entry of an ElvisResponse. Gson fills it by the serialized names, and absent
 * keys leave false, 0 or null. Setters exist for every field except tokenTTL and isHba, which can
 * only come from JSON.
 */
package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One special provider's ELVIS state; a negative duration (ms) means its window has run out.
 */
public class ElvisResponseProvider {
    @SerializedName("providerId")
    private String providerId;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isLoggedIn")
    private boolean isLoggedIn;

    @SerializedName("duration")
    private long duration;

    @SerializedName("token")
    private String token;

    @SerializedName("tokenTTL")
    private long tokenTTL;

    @SerializedName("isHba")
    private boolean isHba;

    /**
     * Gson uses a no-argument constructor when a class has one.
     */
    public ElvisResponseProvider() {
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The setter is named setIsActive while the getter is isActive. The JSON key "isActive" is
     * mapped through the annotation.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTokenTTL() {
        return tokenTTL;
    }

    public boolean isHba() {
        return isHba;
    }
}
