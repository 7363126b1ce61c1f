/*
 * Decides whether to warn about low internal storage. It combines the util's once-per-day check
 * with the device's free-storage figure, and records each warning through the util so later checks
 * that day return false. Callers query first, then call onNotifiedAboutLowStorage once they have
 * actually notified.
 */
package com.obvitro.olmec.device.lowstorage;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.device.Device;

public class LowStorageNotificationsModuleImpl implements LowStorageNotificationsModule {

    private final Device deviceInfo;
    private final LowStorageNotificationsUtil lowStorageNotificationsUtil;

    public LowStorageNotificationsModuleImpl(Device deviceInfo, LowStorageNotificationsUtil lowStorageNotificationsUtil) {
        this.deviceInfo = deviceInfo;
        this.lowStorageNotificationsUtil = lowStorageNotificationsUtil;
    }

    @Override
    public boolean shouldNotifyAboutLowStorage(int minimumFreeStorageRecommendedMB) {
        Preconditions.checkArgument(minimumFreeStorageRecommendedMB > 0, "minimumFreeStorageRecommendedMB" +
                " should be greater than 0");
        // The reported-today check runs first, so the storage statistics are only read when no
        // report was made today.
        return !lowStorageNotificationsUtil.hasReportedToday() && isStorageLow(minimumFreeStorageRecommendedMB);
    }

    @Override
    public void onNotifiedAboutLowStorage() {
        lowStorageNotificationsUtil.setLastReportedDateToNow();
    }

    private boolean isStorageLow(int minimumFreeStorageRecommended) {
        // The comparison is strict: 500 MB free against a threshold of 500 is not low.
        return deviceInfo.getAvailableInternalStorageMB() < minimumFreeStorageRecommended;
    }
}
