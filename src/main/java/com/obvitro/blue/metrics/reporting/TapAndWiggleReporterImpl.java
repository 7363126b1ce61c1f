/*
 * Reports each tap-and-wiggle gesture to the inherited report call as one map. Its activity,
 * channel and page category are all the fixed string tapandwiggle.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class TapAndWiggleReporterImpl extends Reporter implements TapAndWiggleReporter {

    TapAndWiggleReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        super(reportingDataMapper, reportDelegate);
    }

    @Override
    public void onTapAndWiggle(final Optional<String> suggestedText) {
        final HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", "tapandwiggle");
        contextData.put("v.channel", "tapandwiggle");
        contextData.put("v.pageCat", "tapandwiggle");
        report(contextData);
    }

}
