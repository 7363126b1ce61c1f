/*
 * Reports the two language-change steps, choosing a language and confirming the restart, as
 * non-page-view events on one channel.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

public class ChangeLanguageReporterImpl extends Reporter implements ChangeLanguageReporter {

    public ChangeLanguageReporterImpl(ReportingDataMapper dataPreparer, ReportDelegate reportDelegate) {
        super(dataPreparer, reportDelegate);
    }

    @Override
    public void onConfirmButtonClicked(String selectedLanguage) {
        // The language is appended to the activity; for example, "es" gives "Change Language
        // Selected es".
        report(createContextData("Change Language Selected " + selectedLanguage));
    }

    @Override
    public void onRestartNowButtonClicked() {
        report(createContextData("Change Language Confirmed"));
    }

    private HashMap<String, Object> createContextData(String activity) {
        HashMap<String, Object> map = getMap();
        map.put("v.activity", activity);
        map.put("v.channel", "Change Language Options");
        // The same activity text also fills a.action, and v.pv is the string "FALSE".
        map.put("a.action", activity);
        map.put("v.pv", "FALSE");
        return map;
    }
}
