/*
 * Starts New Relic through a wrapper with a configured crash-reporting flag; caught exceptions and
 * crash listeners are ignored.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

public class NewRelicCrashManager implements NickCrashManager {

    private final NewRelicWrapper newRelicWrapper;
    private final String newRelicId;
    /**
     * Passed through to the wrapper unchanged after start.
     */
    private final boolean crashReportEnabled;

    public NewRelicCrashManager(final NewRelicWrapper newRelicWrapper, final String newRelicId, final boolean crashReportEnabled) {
        this.newRelicWrapper = newRelicWrapper;
        this.newRelicId = newRelicId;
        this.crashReportEnabled = crashReportEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkForCrashes(final Context context) {
        // start runs before the crash-reporting flag is applied to the wrapper.
        newRelicWrapper.start(newRelicId, context);
        newRelicWrapper.withCrashReportingEnabled(crashReportEnabled);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveCaughtException(final Exception caughtException, final String message) {
        // noop
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnCrashesFoundListener(final OnCrashesFoundListener onCrashesFoundListener) {
        // noop
    }
}
