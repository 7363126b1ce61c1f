/*
 * Turns each flump button click into one non-page-view report on the "Alpha Button" channel,
 * combining the click's page name, descriptor and animation into a single details string.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;
import java.util.Locale;

class FlumpButtonReporterImpl extends Reporter implements FlumpButtonReporter {

    FlumpButtonReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onClick(FlumpReportingData flumpReportingData) {
        // Locale.US fixes the formatting regardless of device locale. For example, page "Home",
        // descriptor "Big" and animation "wave" give "Alpha Button : Home : Big : wave".
        String alphaButtonDetails = String.format(Locale.US, "Alpha Button : %s : %s : %s", flumpReportingData.pageName(), flumpReportingData.descriptor(), flumpReportingData.animationName());
        HashMap<String, Object> map = getMap();
        map.put("v.activity", "Alpha Button");
        map.put("v.channel", "Alpha Button");
        map.put("v.pv", "FALSE");
        map.put("v.alphabuttondetails", alphaButtonDetails);
        report(map);
    }
}
