/*
 * Reports that a low-storage notification was shown, with available bytes.
 */
package com.obvitro.blue.metrics.reporting;

public interface LowStorageNotificationsReporter {
    void onShowNotification(long availableBytes);
}
