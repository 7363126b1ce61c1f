/*
 * Contract for reporting which DeviceType the app is running on.
 */
package com.quadafen.android.tveauthcomponent.utils;

public interface IDeviceTypeDetector {

    DeviceType getDeviceType();
}
