/*
 * Checks that a PlatformServiceManager that nothing refers to any more unregisters the broadcast
 * receiver its connectivity service added to the application.
 */
package com.quadafen.android.platformservices.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformServiceManagerTest {

    @Test
    public void aDroppedManagerUnregistersItsConnectivityReceiver() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The count is taken first because other receivers may already be registered.
        int registered = shadowOf(application).getRegisteredReceivers().size();
        // The manager is not kept in a variable, so it can be garbage collected.
        new PlatformServiceManager(application).getConnectivityService();
        assertEquals(registered + 1, shadowOf(application).getRegisteredReceivers().size());

        // Collection and finalization are not guaranteed on any one call, so they are retried up
        // to 50 times, stopping as soon as the count drops.
        for (int i = 0; i < 50 && shadowOf(application).getRegisteredReceivers().size() > registered; i++) {
            System.gc();
            System.runFinalization();
        }
        assertEquals(registered, shadowOf(application).getRegisteredReceivers().size());
    }
}
