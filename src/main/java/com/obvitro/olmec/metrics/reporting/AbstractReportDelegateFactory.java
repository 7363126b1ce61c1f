/*
 * Hands out a report delegate: when reporting is disabled, a shared FakeReportDelegate that only
 * logs; otherwise whatever the subclass's createRealReportDelegate returns. Queueing stays off
 * unless the four-argument overload asks for it.
 */
package com.obvitro.olmec.metrics.reporting;

import com.obvitro.olmec.common.distribution.NickCrashManager;

/**
 * This factory decides whether to hand out a real report delegate or a FakeReportDelegate.
 * The FakeReportDelegate is used when reporting is disabled.
 */
abstract class AbstractReportDelegateFactory implements ReportDelegateFactory {
    /**
     * Static, so one fake instance serves every factory, and the crash manager given when it was
     * first created is the one it keeps.
     */
    private static ReportDelegate fakeReportDelegate;

    abstract ReportDelegate createRealReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isQueueEnabled);

    @Override
    public synchronized ReportDelegate getReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isEnabled) {
        return getReportDelegate(nickCrashManager, reportingParamHelper, isEnabled, false);
    }

    public synchronized ReportDelegate getReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isEnabled, boolean isQueueEnabled) {
        if (!isEnabled) {
            return createFakeReportDelegate(nickCrashManager);
        } else {
            return createRealReportDelegate(nickCrashManager, reportingParamHelper, isQueueEnabled);
        }
    }

    /**
     * The lazy creation has no lock of its own; both public getReportDelegate overloads that reach
     * it are synchronized.
     */
    ReportDelegate createFakeReportDelegate(NickCrashManager nickCrashManager) {
        if (fakeReportDelegate == null) {
            fakeReportDelegate = new FakeReportDelegate(nickCrashManager);
        }
        return fakeReportDelegate;
    }
}
