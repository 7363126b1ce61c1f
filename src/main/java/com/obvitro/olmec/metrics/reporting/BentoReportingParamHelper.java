/*
 * Takes a brand user id but stores nothing, and attachBrandUserId leaves the map unchanged.
 */
package com.obvitro.olmec.metrics.reporting;

import java.util.HashMap;

public class BentoReportingParamHelper implements ReportingParamHelper {

    public BentoReportingParamHelper(String brandUserId) {

    }

    @Override
    public void attachBrandUserId(HashMap<String, Object> analyticsParams) {
    }
}
