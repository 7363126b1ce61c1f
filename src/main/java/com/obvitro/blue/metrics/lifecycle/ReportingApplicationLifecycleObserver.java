/*
 * Persists an "app is open" flag so the next process can tell whether the last one ended without
 * its activities being stopped. A counter of started activities sets the flag true when it goes
 * from zero to one and false when it falls back to zero. The constructor reads the stored flag
 * before any of that happens, so a true value left over from before marks the previous session as
 * a crash.
 */
package com.obvitro.blue.metrics.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obvitro.olmec.common.support.NickSharedPrefManager;

/**
 * Records when activities are started and stopped to
 * know whether the user has exited the app or not.
 *
 */
public class ReportingApplicationLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final String PREFERENCE_KEY = "ReportingApplicationLifecycleObserver.appIsOpen";
    private final NickSharedPrefManager nickSharedPrefManager;
    private final Boolean previousSessionWasCrash;

    private int activitiesStarted = 0;

    public ReportingApplicationLifecycleObserver(NickSharedPrefManager nickSharedPrefManager) {
        this.nickSharedPrefManager = nickSharedPrefManager;
        Boolean appOpen = nickSharedPrefManager.getUserPreference(PREFERENCE_KEY, Boolean.class);
        // A missing preference (null), as on a first run, counts as no crash.
        previousSessionWasCrash = appOpen != null && appOpen;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the incoming activity before stopping the outgoing one, so moving between
        // activities keeps the count above zero and leaves the flag untouched.
        activitiesStarted++;
        handleApplicationStarted();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activitiesStarted--;
        handleApplicationStopped();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Not used
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not used
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Not used
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not used
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Not used
    }

    public boolean previousSessionWasCrash() {
        return previousSessionWasCrash;
    }

    private void handleApplicationStarted() {

        if (activitiesStarted == 1) {
            nickSharedPrefManager.setUserPreference(PREFERENCE_KEY, true);
        }
    }

    private void handleApplicationStopped() {

        if (activitiesStarted == 0) {
            nickSharedPrefManager.setUserPreference(PREFERENCE_KEY, false);
        }
    }
}
