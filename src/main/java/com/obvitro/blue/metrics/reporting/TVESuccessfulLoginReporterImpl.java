/*
 * Reports the TVE sign-in-complete message as one map of fixed values, with no input from the
 * caller.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class TVESuccessfulLoginReporterImpl extends Reporter implements TVESuccessfulLoginReporter {

    TVESuccessfulLoginReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onDisplayMessage() {
        HashMap<String, Object> pageData = getMap();
        pageData.put("pageName", "tveElvisHBASignComplete");
        pageData.put("v.activity", "tveElvisHBASignComplete");
        pageData.put("v.channel", "TVE");
        pageData.put("v.pageCat", "TVE");
        // The concatenation is constant, yielding AMACTION:tveSignComplete.
        pageData.put("pev2", "AMACTION:" + "tveSignComplete");
        pageData.put("v.tveMVPD", "Xfinity:HBA");
        // These two keys lack the v. prefix, so they are separate from the v.tveStep key written
        // by the sign-in start reporter.
        pageData.put("tveStep", "tveElvisHBASignComplete");
        pageData.put("tveUserStat", "TVE hba authenticated user");
        report(pageData);
    }

}
