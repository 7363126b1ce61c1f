/*
 * Tracks whether the app was last in the background or foreground and reports crashes with a
 * session length. onTrimMemory writes the crash type into the shared SessionStateHelper.
 * onCrashesFound hands CrashReporter the session length captured at construction.
 */
package com.obvitro.blue.metrics.crashes;

import com.obvitro.blue.metrics.reporting.CrashReporter;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.olmec.common.application.AbstractComponentCallbacks2;
import com.obvitro.olmec.common.distribution.NickCrashManager;

/**
 * Monitors application state (i.e. background, foreground)
 * to determine what kind of crash occurred (for reporting purposes).
 *
 */
public class AppStateManager extends AbstractComponentCallbacks2 implements
        NickCrashManager.OnCrashesFoundListener {

    private final SessionStateHelper sessionStateHelper;
    private final CrashReporter crashReporter;
    private final int prevSessionLength;

    public static AppStateManager create(final CrashReporter crashReporter, final SessionStateHelper sessionStateHelper) {
        // Reads the session length from the helper once, here, so later crash reports carry this
        // value even if the helper's value changes afterwards.
        return new AppStateManager(crashReporter, sessionStateHelper, sessionStateHelper.getSessionLength());
    }

    /**
     * @param prevSessionLength previous session length to be passed along to CrashReporter
     *                          on crashes
     */
    AppStateManager(CrashReporter crashReporter, final SessionStateHelper sessionStateHelper, int prevSessionLength) {
        this.crashReporter = crashReporter;
        this.sessionStateHelper = sessionStateHelper;
        this.prevSessionLength = prevSessionLength;
    }

    @Override
    public void onTrimMemory(int level) {
        // Levels at or above TRIM_MEMORY_UI_HIDDEN mean the UI is no longer visible, so they mark
        // BACKGROUND; lower levels arrive while the app runs in front and mark FOREGROUND.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            sessionStateHelper.setCrashType(CrashType.BACKGROUND);
        } else {
            sessionStateHelper.setCrashType(CrashType.FOREGROUND);
        }
    }

    @Override
    public void onCrashesFound() {
        crashReporter.reportCrash(prevSessionLength);
    }
}
