package com.obvitro.blue.application;

import android.os.Looper;

import com.nickappintl.android.nickjr.Host;
import com.obvitro.blue.application.di.NickAppComponent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the application of the manifest builds the object graph and starts its
 * services against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NickApplicationTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void startsWithTheServersConfigAndRegion() throws InterruptedException {
        NickAppComponent component = ((NickApplication) RuntimeEnvironment.getApplication()).getDaggerComponent();

        // The API config arrives on io threads; GDPR rules apply until the served region says otherwise.
        for (int i = 0; i < 200 && component.gdprComplianceState().isGDPRCompliant(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        assertTrue(component.nickApiConfig().isInitialized());
        assertFalse(component.gdprComplianceState().isGDPRCompliant());
    }
}
