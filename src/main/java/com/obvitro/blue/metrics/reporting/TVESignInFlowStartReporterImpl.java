/*
 * Reports a TVE sign-in start with a fixed no-provider value and a step label built from the
 * caller's step.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

public class TVESignInFlowStartReporterImpl extends Reporter implements TVESignInFlowStartReporter {

    TVESignInFlowStartReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onGetStartedButtonClicked(String step) {
        // A null step throws NullPointerException with this message before any map is built or
        // reported.
        Preconditions.checkNotNull(step, "Report require setting path step value");

        HashMap<String, Object> contextData = getMap();

        contextData.put("v.activity", "tveSignIn");
        contextData.put("v.channel", "TVE");
        contextData.put("v.tveMVPD", "no provider");
        // For step Welcome the label reads TVE:Welcome:SignIn Page.
        String tveStep = "TVE:" + step + ":SignIn Page";
        contextData.put("v.tveStep", tveStep);
        report(contextData);
    }

}
