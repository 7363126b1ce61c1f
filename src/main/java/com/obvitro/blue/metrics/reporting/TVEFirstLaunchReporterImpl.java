/*
 * Reports the get-started click as a First Launch Overlay activity carrying a Click value.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class TVEFirstLaunchReporterImpl extends Reporter implements TVEFirstLaunchReporter {

    TVEFirstLaunchReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onGetStartedClicked() {
        final HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", "First Launch Overlay");
        // This key uses the nickapp. prefix rather than v., so it is reported under that exact
        // name.
        contextData.put("nickapp.fltveoverlay", "Click");
        report(contextData);
    }

}
