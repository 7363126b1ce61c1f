package com.obvitro.olmec.device.lowstorage;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

/**
 * Used for saving and retrieving data related to reporting low storage notifications.
 *
 * The reported date will be stored in shared preferences and used by the LowStorageNotificationsModule
 * in determining if we should report.
 */
/* package */
class LowStorageNotificationsDataRepo {
    private static final String KEY_LAST_REPORTED_DATE = "low.storage.last.reported.time";
    private final NickSharedPrefManager sharedPrefManager;

    /* package */
    LowStorageNotificationsDataRepo(NickSharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = Preconditions.checkNotNull(sharedPrefManager, "NickSharedPrefManager instance must not be null");
    }

    /* package */
    void storeLastReportedDateMillis(long lastReported) {
        sharedPrefManager.setAppPreference(KEY_LAST_REPORTED_DATE, lastReported);
    }

    /* package */
    long retrieveLastReportedDateMillis() {
        return (Long) sharedPrefManager.getAppPreference(KEY_LAST_REPORTED_DATE, Long.class);
    }
}
