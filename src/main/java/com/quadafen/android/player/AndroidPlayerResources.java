/*
 * Supplies device, OS and service details for the player, mixing constants from android.os.Build
 * with strings from the app's resources. The advertising id is read through the supplier on every
 * call rather than stored, and the config referer joins several of these values into one formatted
 * resource string.
 */
package com.quadafen.android.player;

import android.content.res.Resources;
import android.os.Build;

import com.quadafen.android.R;
import com.quadafen.functional.Supplier;

public class AndroidPlayerResources implements PlayerResources {
    private final Resources resources;
    private final Supplier<String> advertisingIdSupplier;
    private final String packageName;

    public AndroidPlayerResources(final Resources resources,
                                  Supplier<String> advertisingIdSupplier,
                                  String packageName) {
        this.resources = resources;
        this.advertisingIdSupplier = advertisingIdSupplier;
        this.packageName = packageName;
    }

    @Override public String deviceCoreName() {
        return resources.getString(R.string.android_device);
    }

    @Override public String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override public String deviceModel() {
        return Build.MODEL;
    }

    @Override public String deviceRadioVersion() {
        return Build.getRadioVersion();
    }

    @Override public String deviceHardware() {
        return Build.HARDWARE;
    }

    @Override public String deviceBrand() {
        return Build.BRAND;
    }

    @Override public String deviceBootloaderVersion() {
        return Build.BOOTLOADER;
    }

    @Override public String coreVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override public String playerConfigServiceUrlBase() {
        return resources.getString(R.string.pmt_service_url);
    }

    /**
     * Fills the base_appName_url format with the device id, manufacturer and model joined by one
     * space, the OS release and the player version, e.g. manufacturer M and model X1 give "M X1".
     */
    @Override public String playerConfigRefererString(String deviceID) {
        return resources.getString(
                R.string.base_appName_url,
                deviceID,
                deviceManufacturer() + " " + deviceModel(),
                coreVersion(),
                playerVersion()
        );
    }

    @Override public String advertisingId() {
        return advertisingIdSupplier.get();
    }

    @Override 
    public String playerVersion() {
        // Fixed in code rather than read from resources, so it changes only when the library is
        // rebuilt.
        return "2.20.0.2-rc.1";
    }
}
