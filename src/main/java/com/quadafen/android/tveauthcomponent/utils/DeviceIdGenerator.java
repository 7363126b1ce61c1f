/*
 * Contract for producing an identifier string for the current device.
 */
package com.quadafen.android.tveauthcomponent.utils;

interface DeviceIdGenerator {
    String generateDeviceId();
}
