/*
 * Reports that an error was shown. It first counts the occurrence, then builds a map with the
 * error label, the per-type count, game and video play counts and device details. It sends the map
 * and finally stores the label as the last error in Breadcrumbs.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class ErrorReporterImpl extends Reporter implements ErrorReporter {

    private final Breadcrumbs breadcrumbs;
    private final ReportingParamsHelper reportingParamsHelper;
    private final ErrorStateHelper errorStateHelper;
    private final ContentPlayedTracker contentPlayedTracker;


    ErrorReporterImpl(ReportingDataMapper olmecDataPreparer, ReportDelegate olmecReportDelegate, Breadcrumbs breadcrumbs, ReportingParamsHelper reportingParamsHelper, ErrorStateHelper errorStateHelper, ContentPlayedTracker contentPlayedTracker) {
        super(olmecDataPreparer, olmecReportDelegate);
        this.breadcrumbs = breadcrumbs;
        this.reportingParamsHelper = reportingParamsHelper;
        this.errorStateHelper = errorStateHelper;
        this.contentPlayedTracker = contentPlayedTracker;
    }

    @Override
    public void onErrorViewed(Type errType) {
        // Tracking comes first, so the getNumberOfOccurrences call made while building the map is
        // read after this occurrence is recorded.
        errorStateHelper.trackErrorOccurrence(errType);
        HashMap<String, Object> map = collectReportingData(errType);
        report(map);
        // Saved only after report() returns, so a throwing report leaves the previous breadcrumb
        // in place.
        breadcrumbs.saveLastError(errType.toString());
    }

    private HashMap<String, Object> collectReportingData(ErrorReporter.Type errType) {
        HashMap<String, Object> map = getMap();
        map.put("v.activity", errType.toString());
        map.put("a.action", errType.toString());
        map.put("v.channel", "Error Page");
        map.put("v.pv", false);

        map.put("v.errType", errType.toString());
        map.put("v.errorNum", errorStateHelper.getNumberOfOccurrences(errType));
        map.put("v.gameNum", contentPlayedTracker.getNumberOfGamesPlayed());
        map.put("v.videoNum", contentPlayedTracker.getNumberOfVideosPlayed());

        // For example, GAME_LOADING_ERROR gives pev2 "AMACTION:Can't Load Game". The same label
        // also fills activity, action and errType.
        map.put("pev2", "AMACTION:" + errType.toString());

        // Their return values are ignored, so these helpers must write their values into the map
        // they receive.
        reportingParamsHelper.attachAppID(map);
        reportingParamsHelper.attachDeviceOrientation(map);
        reportingParamsHelper.attachDeviceAvailableStorageMB(map);
        reportingParamsHelper.attachDeviceAvailableRAM(map);
        return map;
    }
}
