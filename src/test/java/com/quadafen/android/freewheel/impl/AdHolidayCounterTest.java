package com.quadafen.android.freewheel.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ad holiday: it counts down by played time, ends at zero, and what is left survives a restart
 * through its cache file.
 */
public class AdHolidayCounterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SignallingExecutor executor = SignallingExecutors.signallingExecutor(Executors.newSingleThreadExecutor());

    @Test
    public void theHolidayCountsDownSurvivesARestartAndEndsAtZero() throws Exception {
        final File cache = new File(folder.getRoot(), "adHolidayTimerCache");
        final AdHolidayCounter counter = new AdHolidayCounter(cache, executor);
        assertFalse(counter.isOnHoliday());

        counter.startAdHoliday(30, TimeUnit.SECONDS);
        counter.count(10_000);
        assertTrue(counter.isOnHoliday());

        // The save is deferred by 100 ms; a counter built after it reads the 20 s that are left.
        Thread.sleep(1000);
        final AdHolidayCounter restarted = new AdHolidayCounter(cache, executor);
        restarted.count(19_999);
        assertTrue(restarted.isOnHoliday());
        restarted.count(1);
        assertFalse(restarted.isOnHoliday());

        Thread.sleep(1000);
        assertFalse(new AdHolidayCounter(cache, executor).isOnHoliday());
    }
}
