/*
 * Decides which DeviceType the app runs on. It returns the enforced type when one was given;
 * otherwise it probes the Application in order: the Fire TV system feature, then television UI
 * mode, then a large-or-bigger screen layout, falling back to phone.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class DeviceTypeDetector implements IDeviceTypeDetector {

    private final Application application;
    private final DeviceType enforcedDeviceType;

    public DeviceTypeDetector(Application application, DeviceType enforcedDeviceType) {
        this.application = application;
        this.enforcedDeviceType = enforcedDeviceType;
    }

    @Override
    public DeviceType getDeviceType() {
        // A non-null enforced type skips all probing.
        if (enforcedDeviceType != null) {
            return enforcedDeviceType;
        }

        DeviceType type;
        // Order matters: a Fire TV that is also in television mode maps to FIRE_TV, and a
        // large-screen TV maps to its TV type rather than TABLET.
        if (isFireTv()) {
            type = DeviceType.FIRE_TV;
        } else if (isAndroidTv()) {
            type = DeviceType.ANDROID_TV;
        } else if (isTablet()) {
            type = DeviceType.TABLET;
        } else {
            type = DeviceType.PHONE;
        }
        return type;
    }

    private boolean isFireTv() {
        return application.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    private boolean isAndroidTv() {
        UiModeManager uiModeManager = (UiModeManager) application.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private boolean isTablet() {
        return application.getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
}
