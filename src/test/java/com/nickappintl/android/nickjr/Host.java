package com.nickappintl.android.nickjr;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEComponent;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * What a device gives the app before it starts and Robolectric does not: the server stand-in at the
 * address of the app's settings, a device id, since the host has no native libraries for Fresco's
 * loader to find, that loader in its test mode, and a new process's TV-provider component (the
 * process-wide one would still serve an application of an earlier test). Called from @BeforeClass,
 * before the sandbox creates the application.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() {
        StubServer.shared();
        SoLoader.setInTestMode();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            Field component = TVEComponent.class.getDeclaredField("singletonTveComponent");
            component.setAccessible(true);
            component.set(null, null);
            Field flowShown = TVEAuthFlowFragment.class.getDeclaredField("isFragmentAlive");
            flowShown.setAccessible(true);
            flowShown.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
