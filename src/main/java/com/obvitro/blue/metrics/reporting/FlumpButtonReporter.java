/*
 * Receives a flump button click for reporting.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;

public interface FlumpButtonReporter {
    void onClick(FlumpReportingData flumpReportingData);
}
