package com.nickappintl.android.nickjr;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

import stubserver.StubServer;

/**
 * What a device gives the app before it starts and Robolectric does not: the server stand-in at the
 * address of the app's settings, a device id, and, since the host has no native libraries for
 * Fresco's loader to find, that loader in its test mode. Called from @BeforeClass, before the
 * sandbox creates the application.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() {
        StubServer.shared();
        SoLoader.setInTestMode();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }
}
