/*
 * Supplies the device properties for the encoded device info. Display size in pixels is read from
 * the given Context's resources on each call, the other strings come from android.os.Build
 * constants, and the OS name is fixed.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

import android.content.Context;

class DeviceInfoProviderImpl implements IDeviceInfoProvider {

    private final Context context;

    DeviceInfoProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getDisplayWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getDisplayHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    @Override
    public String getDeviceVendor() {
        return android.os.Build.BRAND;
    }

    @Override
    public String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    @Override
    public String getDeviceVersion() {
        // Returns the Build.DEVICE code name, not a numeric version.
        return android.os.Build.DEVICE;
    }

    @Override
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    @Override
    public String getOsName() {
        return "Android";
    }
}
