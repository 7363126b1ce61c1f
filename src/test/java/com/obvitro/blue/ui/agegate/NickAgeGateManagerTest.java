/*
 * newManager wires a manager to the test's preferences, plus a reporter and a callback that both
 * log into events, so each step is checked as an ordered list of calls. The lockout is kept in
 * those preferences. That is why a manager built later in the same test still sees it, and why an
 * expiry written straight into them lifts it.
 */
package com.obvitro.blue.ui.agegate;

import android.content.Context;

import com.obvitro.blue.application.NickSharedPrefsUserDataManager;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.AgeGateReporter;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The age gate: a grown-up's birth year passes, a child's locks the gate for the configured period,
 * also for a manager made later; typed years are checked as they grow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NickAgeGateManagerTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Built in setUp and shared by every manager in one test; this shared store is what carries a
     * lockout from one manager to the next.
     */
    private NickSharedPrefManager prefs;
    private NickAppConfig appConfig;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = new NickSharedPrefManager(context);
        appConfig = new NickAppConfig(context, new Device(), prefs);
    }

    private NickAgeGateManager newManager() {
        // Registers the callback before returning, so every event from the first input on reaches
        // events.
        NickAgeGateManager manager = new NickAgeGateManager(appConfig, new NickSharedPrefsUserDataManager(prefs),
                new AgeGateReporter() {
                    @Override public void onAgeGateSuccess() { events.add("reported success"); }
                    @Override public void onAgeGateFailure() { events.add("reported failure"); }
                });
        manager.setup(new NickAgeGateManager.AgeGateCallback() {
            @Override public void onAgeGatePassed() { events.add("passed"); }
            @Override public void onLockout() { events.add("lockout"); }
            @Override public void onInvalidInput() { events.add("invalid"); }
            @Override public void onValidInput() { events.add("valid"); }
            @Override public void onValidationSuccessful() { events.add("validated"); }
            @Override public void onValidationFailed() { events.add("not validated"); }
        });
        return manager;
    }

    /**
     * Current year minus the age; a negative age gives a future year, so -1 gives next year.
     */
    private static String yearsAgo(int years) {
        return String.valueOf(DateTime.now().getYear() - years);
    }

    @Test
    public void aGrownUpPassesAndAChildIsLockedOutUntilThePeriodEnds() {
        NickAgeGateManager manager = newManager();
        manager.onBirthYearTextChanged(yearsAgo(appConfig.getAgeGateValidAgeThreshold()));
        manager.onSubmitButtonClicked();
        // At exactly the threshold age the text is validated and valid, and submitting reports
        // success before passing.
        assertEquals(asList("validated", "valid", "reported success", "passed"), events);

        events.clear();
        manager = newManager();
        manager.onBirthYearTextChanged(yearsAgo(appConfig.getAgeGateValidAgeThreshold() - 1));
        manager.onSubmitButtonClicked();
        // One year short of the threshold still reads as valid input; only submission fails,
        // reporting failure and then locking out.
        assertEquals(asList("validated", "valid", "reported failure", "lockout"), events);

        events.clear();
        // A fresh manager reads the stored lockout and shows it without any input.
        newManager().showLockoutIfUserLockedOut();
        assertEquals(asList("lockout"), events);

        events.clear();
        // An expiry one minute in the past ends the lockout, so a new manager raises no event.
        new NickSharedPrefsUserDataManager(prefs).setAgeGateLockoutExpirationTime(
                DateTime.now().minusMinutes(1).getMillis());
        newManager().showLockoutIfUserLockedOut();
        assertEquals(asList(), events);
    }

    @Test
    public void typedYearsAreCheckedAsTheyGrow() {
        NickAgeGateManager manager = newManager();
        // A partial 20 counts as valid input though it does not validate, while 3 is already
        // invalid.
        manager.onBirthYearTextChanged("20");
        assertEquals(asList("not validated", "valid"), events);

        events.clear();
        manager.onBirthYearTextChanged("3");
        assertEquals(asList("not validated", "invalid"), events);

        events.clear();
        // A full but out-of-range year, here next year, reports valid first and then not validated
        // and invalid.
        manager.onBirthYearTextChanged(yearsAgo(-1));
        assertEquals(asList("valid", "not validated", "invalid"), events);

        events.clear();
        // The same sequence for a year one past the maximum age.
        manager.onBirthYearTextChanged(yearsAgo(appConfig.getAgeGateMaxValidAge() + 1));
        assertEquals(asList("valid", "not validated", "invalid"), events);

        events.clear();
        manager.onBirthYearTextChanged(yearsAgo(appConfig.getAgeGateValidAgeThreshold()));
        // Clearing the field after a good year gives not validated but valid, so an empty field is
        // not invalid input.
        manager.onBirthYearTextChanged("");
        assertEquals(asList("validated", "valid", "not validated", "valid"), events);
    }
}
