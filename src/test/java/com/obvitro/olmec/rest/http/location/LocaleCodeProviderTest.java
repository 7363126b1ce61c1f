/*
 * Tests LocaleCodeProvider against a StubServer that runs for the length of one test. Each
 * provider gets its own pair of shared-pref caches, named after its hardcoded country, and a Home
 * that reads the test's home field each time it is called. The test first runs the lookup with no
 * hardcoded country and sees that Home is not applied outside the EU. It then hardcodes DE, where
 * Home wins and the physical code stays DE, and finally hardcodes FR with an empty Home, which
 * falls back to FR.
 */
package com.obvitro.olmec.rest.http.location;

import android.content.Context;

import com.obvitro.olmec.rest.http.location.cache.LocaleCodeSharedPrefCache;
import com.obvitro.olmec.rest.http.location.model.LocaleCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The geo lookup against the server stand-in, and the rule that only users in the EU get their
 * Home country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleCodeProviderTest {

    private StubServer server;
    /**
     * Read on every getHome call, so setting it between provider calls changes what the next call
     * sees.
     */
    private String home;

    @Before
    public void setUp() {
        // A new server for each test, stopped in tearDown.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LocaleCodeProvider provider(String hardcodedCountryCode) {
        Context context = RuntimeEnvironment.getApplication();
        // The cache name includes the country, so the three providers in the test keep separate
        // entries. Clearing it keeps an earlier run's locale code from answering before the
        // lookup.
        LocaleCodeSharedPrefCache cache = new LocaleCodeSharedPrefCache(context, "locale_" + hardcodedCountryCode);
        cache.clear();
        return new LocaleCodeProvider(cache, new LocaleCodeSharedPrefCache(context, "physical_" + hardcodedCountryCode),
                new LocaleCodeProviderConfig("blue-android", server.baseUrl() + "/api", "en", hardcodedCountryCode, true),
                new IsHomeAllowed(), new Home() {
                    @Override
                    public String getHome() {
                        return home;
                    }

                    @Override
                    public void setHome(String value) {
                        home = value;
                    }

                    @Override
                    public void clearHome() {
                        home = null;
                    }
                });
    }

    /**
     * The EU rule is checked through IsHomeAllowed itself, so the test holds whatever country the
     * server returns.
     */
    @Test
    public void looksUpTheCountryAndAppliesHomeOnlyInTheEu() {
        home = "GB";
        // An empty hardcoded country makes the provider ask the server for its physical location.
        LocaleCodeProvider outsideEu = provider("");
        LocaleCode physical = outsideEu.getPhysicalLocaleCode();

        assertFalse(physical.country().isEmpty());
        // The looked-up country must fail the Home rule; otherwise the next assertion would not
        // show that Home was skipped.
        assertFalse(new IsHomeAllowed().isHomeAllowed(physical.country()).toObservable().toBlocking().first());
        // Home is "GB" but not allowed here, so the locale code is the physical one.
        assertEquals(physical.country(), outsideEu.getLocaleCode().country());

        LocaleCodeProvider inEu = provider("DE");
        // DE passes the rule, so Home's GB becomes the locale code while the physical code keeps
        // DE.
        assertEquals("GB", inEu.getLocaleCode().country());
        assertEquals("DE", inEu.getPhysicalLocaleCode().country());

        // An empty Home counts as unset: the locale code falls back to the hardcoded FR.
        home = "";
        assertEquals("FR", provider("FR").getLocaleCode().country());
    }
}
