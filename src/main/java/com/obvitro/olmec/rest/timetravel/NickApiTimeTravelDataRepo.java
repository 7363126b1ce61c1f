/*
 * Persists the time-travel setting in shared preferences as one long of epoch milliseconds under a
 * single key. Storing present time removes the key; storing a past or future time writes
 * toDate().getTime(). Reading rebuilds a value from those milliseconds, or returns a fresh present
 * time when the key is absent.
 */
package com.obvitro.olmec.rest.timetravel;

import com.obvitro.olmec.common.support.NickSharedPrefManager;

/**
 * Data Storage layer for internal use within {@link NickApiTimeTravelModule}
 */
public class NickApiTimeTravelDataRepo {

    private final NickSharedPrefManager sharedPrefManager;

    public NickApiTimeTravelDataRepo(NickSharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    void storeTimeTravelData(NickApiTimeTravelData timeTravelData) {
        // Present time is represented by the key being absent, not by a stored value.
        if (timeTravelData.inPresentTime()) {
            // clear any existing time travel settings
            sharedPrefManager.removeAppPreference(TIME_TRAVEL_SETTINGS_KEY);
        } else {
            // store millis time for future/past
            sharedPrefManager.setAppPreference(TIME_TRAVEL_SETTINGS_KEY, timeTravelData.toDate().getTime());
        }
    }

    public NickApiTimeTravelData retrieveTimeTravelData() {
        NickApiTimeTravelData timeTravelData;
        if (hasStoredTimeTravelData()) {
            // The stored value is read back as a Long; toDate sets milliseconds to 0, so a stored
            // time round-trips with whole-second precision.
            final long savedTime = (Long) sharedPrefManager.getAppPreference(TIME_TRAVEL_SETTINGS_KEY, Long.class);
            timeTravelData = NickApiTimeTravelData.pastOrFutureTimeFromDateMillis(savedTime).build();
        } else {
            // Built from the clock at the moment of this call, so repeated calls return different
            // values.
            timeTravelData = NickApiTimeTravelData.presentTime();
        }
        return timeTravelData;
    }

    public boolean hasStoredTimeTravelData() {
        return sharedPrefManager.containsAppPreference(TIME_TRAVEL_SETTINGS_KEY);
    }

    private static final String TIME_TRAVEL_SETTINGS_KEY = "time.travel.date.time.millis";
}
