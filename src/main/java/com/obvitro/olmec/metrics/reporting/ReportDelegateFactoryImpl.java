/*
 * Singleton factory whose real delegate is a BentoReportDelegate.
 */
package com.obvitro.olmec.metrics.reporting;

import com.obvitro.olmec.common.distribution.NickCrashManager;

public final class ReportDelegateFactoryImpl extends AbstractReportDelegateFactory {
    /**
     * Cached for the whole process: the crash manager, param helper and queue flag of the first
     * real request stay, and the arguments of later requests are ignored.
     */
    private static ReportDelegate realReportDelegate;
    /**
     * Created eagerly when the class loads; getInstance always returns this instance.
     */
    private static ReportDelegateFactory reportDelegateFactoryImpl = new ReportDelegateFactoryImpl();

    private ReportDelegateFactoryImpl() {}

    @SuppressWarnings("unused")
    public static ReportDelegateFactory getInstance() {
        return reportDelegateFactoryImpl;
    }

    @Override
    ReportDelegate createRealReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isQueueEnabled) {
        if (realReportDelegate == null) {
            realReportDelegate = new BentoReportDelegate(nickCrashManager, reportingParamHelper, isQueueEnabled);
        }
        return realReportDelegate;
    }
}
