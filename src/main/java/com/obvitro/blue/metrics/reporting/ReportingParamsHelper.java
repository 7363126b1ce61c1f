/*
 * Operations that add or clear standard device and app fields on a report's context map in place.
 */
package com.obvitro.blue.metrics.reporting;

import java.util.Map;

public interface ReportingParamsHelper {

    void removeHourD(Map<String, Object> contextData);
    void removeDayW(Map<String, Object> contextData);
    void attachAppID(Map<String, Object> contextData);
    void attachDeviceOrientation(Map<String, Object> contextData);
    void attachDeviceAvailableStorageMB(Map<String, Object> contextData);
    void attachDeviceAvailableRAM(Map<String, Object> contextData);

    /**
     * The rounded variants write under the same keys as the plain ones, with the value passed
     * through a bucket boundary.
     */
    void attachDeviceAvailableStorageMBRounded(Map<String, Object> contextData, long bucketBoundary);
    void attachDeviceAvailableRAMRounded(Map<String, Object> contextData, long bucketBoundary);

    void attachPageName(Map<String, Object> contextData);

}
