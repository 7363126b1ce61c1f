/*
 * Lobby reporter for a property page. Page views and pagination are built here from one
 * franchise-keyed map, while button clicks and feed errors are forwarded to the injected
 * flump-button and error reporters. Pagination passes through the shared PaginationHelper, which
 * adds its own fields and page number before the map is reported.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class PropertySpaceReporterImpl extends Reporter implements LobbyReporter {

    private final PaginationHelper paginationHelper;
    private final FlumpButtonReporter flumpButtonReporter;
    private final ErrorReporter errorReporter;

    PropertySpaceReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            PaginationHelper paginationHelper,
            FlumpButtonReporter flumpButtonReporter,
            ErrorReporter errorReporter) {
        super(reportingDataMapper, reportDelegate);
        this.paginationHelper = paginationHelper;
        this.flumpButtonReporter = flumpButtonReporter;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onPageView(String pageFranchise) {
        final HashMap<String, Object> contextData = generateContextDataForActivity(pageFranchise, "pageview");
        // Only page views carry a page type; pagination maps go out without it.
        contextData.put("v.pagetype", "Property Page");
        report(contextData);
    }

    @Override
    public void onPagination(String pageFranchise) {
        final HashMap<String, Object> contextData = generateContextDataForActivity(pageFranchise, "pagination");
        // The helper mutates and returns the same map, adding the pagination flags and the next
        // count from its counter.
        report(paginationHelper.generatePaginationContextData(contextData));
    }

    @Override
    public void onFlumpButtonClicked(FlumpReportingData flumpReportingData) {
        flumpButtonReporter.onClick(flumpReportingData);
    }

    @Override
    public void onFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.HUB_FEED_ERROR);
    }

    @Override
    public void onCriticalFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.CRITICAL_FEED_ERROR);
    }

    /**
     * Shared by both reporting paths. For franchise Foo, pageName becomes Foo : Property Page and
     * v.pageFranchise stays the bare Foo.
     */
    private HashMap<String, Object> generateContextDataForActivity(String pageFranchise, String activity) {
        final HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", activity);
        contextData.put("pageName", String.format("%s : Property Page", pageFranchise));
        contextData.put("v.channel", "Property Page");
        contextData.put("v.pageFranchise", pageFranchise);
        return contextData;
    }

}
