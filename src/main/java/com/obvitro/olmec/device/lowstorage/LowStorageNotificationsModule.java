package com.obvitro.olmec.device.lowstorage;

/**
 * A module for determining if the user should be notified about
 * having low storage.
 */
public interface LowStorageNotificationsModule {

    /**
     * Returns whether we should report that the storage space is low.
     *
     * A report should only occur once per day.
     *
     * @param minimumFreeStorageMB The minimum free storage recommended in megabytes, which if available will
     *                             skip the reporting. Must be > 0
     */
    boolean shouldNotifyAboutLowStorage(int minimumFreeStorageMB);

    /**
     * Sets the "last reported" date to now in order to ensure that
     * we don't report again today.
     */
    void onNotifiedAboutLowStorage();
}
