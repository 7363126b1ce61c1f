/*
 * Reports category page views and pagination, and forwards flump button clicks and feed errors to
 * the FlumpButtonReporter and ErrorReporter it was given. Page view and pagination start from the
 * same base map built by generateContextDataForActivity. They differ in the activity value, and
 * pagination also gets the extra fields that PaginationHelper adds.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

class CategoryPageReporterImpl extends Reporter implements LobbyReporter {
    private final PaginationHelper paginationHelper;
    private final FlumpButtonReporter flumpButtonReporter;
    private final ErrorReporter errorReporter;

    CategoryPageReporterImpl(ReportingDataMapper olmecDataPreparer, ReportDelegate olmecReportDelegate,
                             PaginationHelper paginationHelper, FlumpButtonReporter flumpButtonReporter,
                             ErrorReporter errorReporter) {
        super(olmecDataPreparer, olmecReportDelegate);
        this.paginationHelper = paginationHelper;
        this.flumpButtonReporter = flumpButtonReporter;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onPageView(String pageFranchise) {
        HashMap<String, Object> map = generateContextDataForActivity(pageFranchise, "pageview");
        report(map);
    }

    @Override
    public void onPagination(String pageFranchise) {
        HashMap<String, Object> contextData = generateContextDataForActivity(pageFranchise, "pagination");
        // Reports the map PaginationHelper returns rather than the one passed in, so a helper that
        // builds a new map still has its data sent.
        contextData = paginationHelper.generatePaginationContextData(contextData);
        report(contextData);
    }

    @Override
    public void onFlumpButtonClicked(FlumpReportingData flumpReportingData) {
        flumpButtonReporter.onClick(flumpReportingData);
    }

    /**
     * The two feed callbacks differ only in the error type forwarded: HUB_FEED_ERROR here,
     * CRITICAL_FEED_ERROR below.
     */
    @Override
    public void onFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.HUB_FEED_ERROR);
    }

    @Override
    public void onCriticalFeedError() {
        errorReporter.onErrorViewed(ErrorReporter.Type.CRITICAL_FEED_ERROR);
    }

    private HashMap<String, Object> generateContextDataForActivity(String pageFranchise, String activity) {
        HashMap<String, Object> map = getMap();
        map.put("v.activity", activity);
        // For example, pageFranchise "Sports" gives the page name "Sports : Category Page".
        map.put("pageName", String.format("%s : Category Page", pageFranchise));
        map.put("v.channel", "Category Page");
        map.put("v.pageFranchise", pageFranchise);
        map.put("v.pageCat", "Category Page");
        return map;
    }
}
