/*
 * Produces the device id by reading the Android ID from secure settings and hashing it with
 * CryptoUtils.md5 into 32 lowercase hex characters; CryptoUtils hashes the same setting to build
 * its key.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

class DeviceIdGeneratorImpl implements DeviceIdGenerator {

    private final Context context;

    DeviceIdGeneratorImpl(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public String generateDeviceId() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return CryptoUtils.md5(deviceId);
    }
}
