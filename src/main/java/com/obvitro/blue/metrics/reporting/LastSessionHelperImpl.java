/*
 * Carries the last page view's name and channel across app launches through shared preferences,
 * and adds them once to the first page view after a crashed session. Each page view overwrites the
 * stored pair, so the values read after a crash are the ones saved before it.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * See {@link LastSessionHelper}
 */
class LastSessionHelperImpl implements LastSessionHelper {

    private static final String PREVIOUS_SESSION_NAME_KEY = "LastSessionHelperImpl.previousSessionName";
    private static final String PREVIOUS_SESSION_CHANNEL_KEY = "LastSessionHelperImpl.previousSessionChannel";

    /**
     * True only until the first page view of a session that followed a crash.
     */
    private final AtomicBoolean shouldReportSessionData;

    private final NickSharedPrefManager nickSharedPrefManager;

    public LastSessionHelperImpl(ReportingApplicationLifecycleObserver lifecycleObserver,
                                 NickSharedPrefManager nickSharedPrefManager) {
        this.nickSharedPrefManager = nickSharedPrefManager;
        this.shouldReportSessionData = new AtomicBoolean(lifecycleObserver.previousSessionWasCrash());
    }

    @Override
    public synchronized void onPageView(HashMap<String, Object> contextData) {
        // compareAndSet lets exactly one page view claim the previous session data, even if
        // several arrive at once.
        if (shouldReportSessionData.compareAndSet(true, false)) {
            reportSessionData(contextData);
        }

        // Writing comes after reading, so the crash report sees the earlier session's values
        // before this page's replace them.
        writeSessionData(contextData);
    }

    private void reportSessionData(HashMap<String, Object> contextData) {
        // Both keys must be stored; with either missing, nothing is added to the map.
        if (!nickSharedPrefManager.containsUserPreference(PREVIOUS_SESSION_NAME_KEY)
                || !nickSharedPrefManager.containsUserPreference(PREVIOUS_SESSION_CHANNEL_KEY)) {
            // no previous session data
            return;
        }

        String previousSessionName = (String) nickSharedPrefManager.getUserPreference(
                PREVIOUS_SESSION_NAME_KEY, String.class);
        String previousSessionChannel = (String) nickSharedPrefManager.getUserPreference(
                PREVIOUS_SESSION_CHANNEL_KEY, String.class);

        contextData.put("nickapp.lastsessionpage", previousSessionName);
        contextData.put("nickapp.lastsessionchannel", previousSessionChannel);
    }

    private void writeSessionData(HashMap<String, Object> contextData) {
        nickSharedPrefManager.setUserPreference(PREVIOUS_SESSION_NAME_KEY,
                (String) contextData.get("pageName"));
        nickSharedPrefManager.setUserPreference(PREVIOUS_SESSION_CHANNEL_KEY,
                (String) contextData.get("v.channel"));
    }
}
