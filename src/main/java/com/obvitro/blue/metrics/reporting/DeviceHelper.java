/*
 * Supplies the current screen orientation as a reporting label.
 */
package com.obvitro.blue.metrics.reporting;

public interface DeviceHelper {
    String getOrientation();
}
