/*
 * Reports games hub activity. Page views and pagination go out as context maps built on a common
 * Games Hub base, while flump clicks and feed errors are handed to the injected
 * FlumpButtonReporter and ErrorReporter.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

public class GamesHubReporterImpl extends Reporter implements LobbyReporter {

    private final PaginationHelper paginationHelper;
    private final FlumpButtonReporter flumpButtonReporter;
    private final ErrorReporter errorReporter;

    GamesHubReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate, PaginationHelper paginationHelper,
            FlumpButtonReporter flumpButtonReporter, ErrorReporter errorReporter) {
        super(reportingDataMapper, reportDelegate);
        this.paginationHelper = paginationHelper;
        this.flumpButtonReporter = flumpButtonReporter;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onPageView(String prevPagename) {
        // Page views reuse the shared base and add the Hub Page type before reporting.
        HashMap<String, Object> contextData = generateContextDataForActivity(
                "pageview");
        contextData.put("v.pagetype", "Hub Page");
        report(contextData);
    }

    @Override
    public void onPagination(String prevPagename) {
        // Pagination starts from the same base, marked pagination, and reports whatever map
        // PaginationHelper returns from it.
        report(paginationHelper.generatePaginationContextData(
                generateContextDataForActivity("pagination")));
    }

    @Override
    public void onFlumpButtonClicked(FlumpReportingData flumpReportingData) {
        // The click data is rebuilt through copy() with the page name set to Games Hub before the
        // click reporter sees it.
        flumpButtonReporter.onClick(flumpReportingData.copy()
                .pageName("Games Hub").build());
    }

    @Override
    public void onFeedError() {
        // Ordinary feed failures use the hub-specific error type; critical ones share
        // CRITICAL_FEED_ERROR with the main lobby.
        errorReporter.onErrorViewed(ErrorReporter.Type.HUB_FEED_ERROR);
    }

    @Override
    public void onCriticalFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.CRITICAL_FEED_ERROR);
    }

    /**
     * Every hub map carries pageName Games Hub and channel Games, so both page views and
     * pagination report under the same page.
     */
    private HashMap<String, Object> generateContextDataForActivity(String activity) {
        HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", activity);
        contextData.put("pageName", "Games Hub");
        contextData.put("v.channel", "Games");
        return contextData;
    }
}
