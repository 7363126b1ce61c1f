/*
 * Contract for showing a low-storage notification and telling a caller when it becomes available
 * or is dismissed, alongside screen lifecycle calls.
 */
package com.obvitro.blue.ui.lowstorage;

/**
 * Interface for Low Storage Notifications.
 */

public interface LowStorageNotificationsManager {

    void showNotificationIfApplicable(Callback callback);

    boolean isNotificationShown();

    void onResume();

    void onPause();

    void onDestroy();

    public interface Callback {

        void onNotificationAvailable();

        void onNotificationDismissed();
    }
}
