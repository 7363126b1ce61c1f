/*
 * Reports main lobby activity under the Homepage page and channel. Page views and pagination are
 * sent as context maps, while flump clicks and feed errors go to FlumpButtonReporter and
 * ErrorReporter.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class MainLobbyReporterImpl extends Reporter implements LobbyReporter {

    private final PaginationHelper paginationHelper;
    private final FlumpButtonReporter flumpButtonReporter;
    private final ErrorReporter errorReporter;

    MainLobbyReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate, PaginationHelper paginationHelper,
            FlumpButtonReporter flumpButtonReporter, ErrorReporter errorReporter) {
        super(reportingDataMapper, reportDelegate);
        this.paginationHelper = paginationHelper;
        this.flumpButtonReporter = flumpButtonReporter;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onPageView(String prevPagename) {
        HashMap<String, Object> contextData = generateContextDataForActivity(
                "pageview");
        // Page views are typed Homepage on top of the shared base.
        contextData.put("v.pagetype", "Homepage");
        report(contextData);
    }

    @Override
    public void onPagination(String prevPagename) {
        // PaginationHelper receives the base map marked pagination, and its result is what gets
        // reported.
        report(paginationHelper.generatePaginationContextData(
                generateContextDataForActivity("pagination")));
    }

    @Override
    public void onFlumpButtonClicked(FlumpReportingData flumpReportingData) {
        // Click data is rebuilt with page name Homepage before the click reporter receives it.
        flumpButtonReporter.onClick(flumpReportingData.copy()
                .pageName("Homepage").build());
    }

    @Override
    public void onFeedError() {
        // Ordinary lobby feed failures use CANT_LOAD_LOBBY_ERROR; critical ones share
        // CRITICAL_FEED_ERROR with the games hub.
        errorReporter.onErrorViewed(ErrorReporter.Type.CANT_LOAD_LOBBY_ERROR);
    }

    @Override
    public void onCriticalFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.CRITICAL_FEED_ERROR);
    }

    /**
     * Page name and channel are both Homepage for every map built here.
     */
    private HashMap<String, Object> generateContextDataForActivity(String activity) {
        HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", activity);
        contextData.put("pageName", "Homepage");
        contextData.put("v.channel", "Homepage");
        return contextData;
    }
}
