/*
 * Persists one boolean in private shared preferences: save writes its argument under the key, and
 * isTrackingTurnedOn reports the inverse.
 */
package com.obvitro.blue.ui.common.views.tracking;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackingOptOutStorage {

    private final SharedPreferences sharedPreferences;

    public TrackingOptOutStorage(Context context) {
        sharedPreferences = context.getSharedPreferences(
                "com.viacom.wla.tracking.ApplicationTracker.PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    public void save(boolean optOut) {
        sharedPreferences
                .edit()
                .putBoolean("com.viacom.wla.tracking.ApplicationTracker.IS_TRACKING_ENABLED_KEY", optOut)
                .apply();
    }

    public boolean isTrackingTurnedOn() {
        // With nothing saved, the default false makes this return true; after save(true) it
        // returns false.
        return !sharedPreferences.getBoolean("com.viacom.wla.tracking.ApplicationTracker.IS_TRACKING_ENABLED_KEY", false);
    }
}
