/*
 * Stores a preferred language through the shared-preferences user data manager. It then checks the
 * context that ContextLocaleModifier.modifyLocale returns and whether the JVM default locale
 * changed.
 */
package com.obvitro.blue.common.locale;

import android.app.Application;
import android.content.Context;

import com.obvitro.blue.application.NickUserDataManagerFactory;
import com.obvitro.blue.common.lang.ContextLocaleModifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferredLocaleTest {

    /**
     * Read when the test instance is built, before the test can change the default.
     */
    private final Locale defaultLocale = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Locale.setDefault is JVM-wide, so without this a test's locale would carry into the tests
     * after it.
     */
    @After
    public void restoreDefaultLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void theChosenLanguageBecomesTheLocaleOfTheContextAndTheDefault() {
        // The tag es-MX is expected back as language es and country MX.
        NickUserDataManagerFactory.createNickUserDataManager(
                NickUserDataManagerFactory.createNickSharedPrefManager(context)).setPreferredLanguage("es-MX");

        Context localized = ContextLocaleModifier.modifyLocale(context);

        assertEquals(new Locale("es", "MX"), localized.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("es", "MX"), Locale.getDefault());
    }

    @Test
    public void withoutAChoiceTheContextStaysAsItIs() {
        // Depends on no language being stored in this test; assertSame demands the very same
        // context object, not an equal copy.
        assertSame(context, ContextLocaleModifier.modifyLocale(context));
        assertEquals(defaultLocale, Locale.getDefault());
    }
}
