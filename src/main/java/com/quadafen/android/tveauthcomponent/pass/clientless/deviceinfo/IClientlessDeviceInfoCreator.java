/*
 * Supplies a device description already encoded for use as a request value.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

public interface IClientlessDeviceInfoCreator {

    String getEncodedDeviceInfo();
}
