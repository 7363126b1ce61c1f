/*
 * Hook that may add a brand user id entry to a reporting parameter map.
 */
package com.obvitro.olmec.metrics.reporting;

import java.util.HashMap;

public interface ReportingParamHelper {
    void attachBrandUserId(HashMap<String, Object> analyticsParams);
}
