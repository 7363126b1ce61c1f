/*
 * Reports a page view for each privacy-related screen. All five share one set of Privacy channel
 * fields and differ only in page name, and the map goes to the inherited report call.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class PrivacyReporterImpl extends Reporter implements PrivacyReporter {

    public PrivacyReporterImpl(ReportingDataMapper reportingDataMapper,
                               ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onPrivacyPageView() {
        report(generateContextData(/*pageName=*/"Privacy Page Hub"));
    }

    @Override
    public void onEULAPageView() {
        report(generateContextData(/*pageName=*/"EULA"));
    }

    @Override
    public void onRecentChangesPageView() {
        report(generateContextData(/*pageName=*/"Recent Changes Page"));
    }

    @Override
    public void onArbitrationFAQPageView() {
        report(generateContextData(/*pageName=*/"Arbitration FAQ Page"));
    }

    @Override
    public void onPrivacyPolicyPageView() {
        report(generateContextData(/*pageName=*/"Privacy Policy Page"));
    }

    /**
     * Fills the map from getMap with the page-view activity, the Privacy channel and page type,
     * and the given name; for example, onEULAPageView yields pageName EULA with channel and page
     * type Privacy.
     */
    private HashMap<String, Object> generateContextData(String pageName) {
        final HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", /*activity=*/"pageview");
        contextData.put("v.channel", /*channel=*/"Privacy");
        contextData.put("pageName", pageName);
        contextData.put("v.pagetype", /*pagetype=*/"Privacy");
        return contextData;
    }

}
