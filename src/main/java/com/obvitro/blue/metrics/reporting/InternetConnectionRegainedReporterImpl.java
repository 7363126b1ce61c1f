/*
 * Reports a regained internet connection as an offlineTracking activity marked as not a page view.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

/**
 * See {@link InternetConnectionRegainedReporter}
 */
public class InternetConnectionRegainedReporterImpl
        extends Reporter
        implements InternetConnectionRegainedReporter {

    public InternetConnectionRegainedReporterImpl(ReportingDataMapper mapper,
            ReportDelegate delegate) {
        super(mapper, delegate);
    }

    @Override
    public void onConnectionRegained() {
        final HashMap<String, Object> contentData = getMap();
        contentData.put("v.activity", "offlineTracking");
        // v.pv is stored as Boolean false here, unlike the string FALSE the other reporters use.
        contentData.put("v.pv", false);

        report(contentData);
    }
}
