/*
 * Holds the platform, app version, device model and user id attached to every event built through
 * PAPIEvent builders. create fixes the platform to "Android" and the device to the Build.MODEL
 * value, which is read once when the class loads.
 */
package com.obvitro.olmec.personalization;

import android.os.Build;

/**
 * Stores data/attributes that repeats across all reported events and doesn't change
 * over time.
 */
public class PAPIEventBase {

    private static final String DEVICE = Build.MODEL;

    private final String appVersionName;
    private final String platform;
    private final String device;
    private final String userId;
    /**
     * This is the only non-final field, and it defaults to false.
     */
    private boolean isUserAuthenticated;

    private PAPIEventBase(String platform, String appVersionName, String device, String userId) {
        this.appVersionName = appVersionName;
        this.platform = platform;
        this.device = device;
        this.userId = userId;
    }

    String platform() {
        return platform;
    }

    String appVersionName() {
        return appVersionName;
    }

    String device() {
        return device;
    }

    String userId() {
        return userId;
    }

    boolean isUserAuthenticated() {
        return isUserAuthenticated;
    }

    static PAPIEventBase create(String appVersionName, String userId) {
        String platform = "Android";
        String device = DEVICE;
        return new PAPIEventBase(platform, appVersionName, device, userId);
    }
}
