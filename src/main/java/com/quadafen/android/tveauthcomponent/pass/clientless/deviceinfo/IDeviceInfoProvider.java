package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

/**
 * Supplies the fields of the clientless device info JSON. It is package-private, so a stub can be
 * passed to the creator's constructor.
 */
interface IDeviceInfoProvider {

    /**
     * @return Display width represented in pixels.
     */
    int getDisplayWidth();
    /**
     * @return Display height represented in pixels.
     */
    int getDisplayHeight();

    /**
     * @return Device model represented as human-readable string defined by vendor:
     * e.g: Nexus 5x.
     */
    String getDeviceModel();

    /**
     * @return Device brand represented as human-readable string defined by vendor:
     * e.g: Asus.
     */
    String getDeviceVendor();

    /**
     * @return Device manufacturer represented as human-readable string defined by vendor:
     * e.g: Samsung.
     */
    String getDeviceManufacturer();

    /**
     * @return Device version represented as human-readable string defined by vendor:
     * e.g: hammerhead.
     */
    String getDeviceVersion();

    /**
     * @return System version represented as human-readable string defined by vendor:
     * e.g: 6.0.1.
     */
    String getOsVersion();

    /**
     * @return System name represented as human-readable string:
     * e.g: Android.
     */
    String getOsName();
}
