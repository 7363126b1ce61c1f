/*
 * Chooses a ReportDelegate from a crash manager, a parameter helper and an enabled flag.
 */
package com.obvitro.olmec.metrics.reporting;

import com.obvitro.olmec.common.distribution.NickCrashManager;

public interface ReportDelegateFactory {
    ReportDelegate getReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isEnabled);
}
