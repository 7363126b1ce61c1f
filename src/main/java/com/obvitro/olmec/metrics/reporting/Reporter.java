/*
 * Base for reporters: a subclass gets a map from getMap, fills it, and passes it to report.
 */
package com.obvitro.olmec.metrics.reporting;

import java.util.HashMap;

public abstract class Reporter {
    private final ReportingDataMapper reportingDataMapper;
    private final ReportDelegate reportDelegate;

    protected Reporter(ReportingDataMapper reportingDataMapper,
                       ReportDelegate reportDelegate
    ) {
        this.reportingDataMapper = reportingDataMapper;
        this.reportDelegate = reportDelegate;
    }

    protected final HashMap<String, Object> getMap() {
        return reportingDataMapper.getMap();
    }

    /**
     * The order is fixed: the mapper's postProcess runs first, then the subclass hook, and only
     * then does the delegate receive the finished map.
     */
    protected final void report(HashMap<String, Object> analytics) {
        reportingDataMapper.postProcess(analytics);
        postProcess(analytics);
        reportDelegate.report(analytics);
    }

    protected void postProcess(HashMap<String, Object> analytics) {
    }
}
