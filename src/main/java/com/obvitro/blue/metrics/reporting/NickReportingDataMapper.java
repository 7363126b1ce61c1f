/*
 * Adds app-wide fields to every reporting map in postProcess. Page views also update the mapper's
 * own previous page name and page count, the stored last-session data, SessionStateHelper and
 * PageNameHolder, and they take any pending click from NavIdHelper. Every map then gets an app id,
 * a page name and device orientation unless already set, and it loses its hour and weekday fields
 * unless it describes a crash. The base postProcess runs last.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.clicks.Clickable;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;
import java.util.Locale;

class NickReportingDataMapper extends ReportingDataMapper {

    private final NickAppConfig appConfig;
    private final NavIdHelper navIdHelper;
    private final LastSessionHelper lastSessionHelper;
    private final PageNameHolder pageNameHolder;
    private final SessionStateHelper sessionStateHelper;
    private final DeviceHelper deviceHelper;
    private final ReportingParamsHelper reportingParamsHelper;

    /**
     * Counts the page views this instance has seen; its value before each increment becomes the
     * session length.
     */
    private int pageViewCount = 0;
    /**
     * Name of the latest page view, used as v.prevPagename for the next one and as the fallback
     * pageName for other events; null until the first page view.
     */
    private String prevPagename;

    NickReportingDataMapper(
            NickAppConfig appConfig, LastSessionHelper lastSessionHelper, NavIdHelper navIdHelper,
            SessionStateHelper sessionStateHelper, DeviceHelper deviceHelper,
            PageNameHolder pageNameHolder, ReportingParamsHelper reportingParamsHelper) {
        this.appConfig = appConfig;
        this.navIdHelper = navIdHelper;
        this.lastSessionHelper = lastSessionHelper;
        this.sessionStateHelper = sessionStateHelper;
        this.deviceHelper = deviceHelper;
        this.pageNameHolder = pageNameHolder;
        this.reportingParamsHelper = reportingParamsHelper;
    }

    @Override
    public HashMap<String, Object> getMap() {
        return super.getMap();
    }

    @Override
    public void postProcess(HashMap<String, Object> items) {

        // Only maps whose v.activity is pageview enter this block; the previous name is injected
        // first so that addNavId can read v.prevPagename.
        if ("pageview".equals(items.get("v.activity"))) {
            injectAndUpdatePreviousPageName(items);
            lastSessionHelper.onPageView(items);
            sessionStateHelper.setPageName((String) items.get("pageName"));
            sessionStateHelper.setPageChannel((String) items.get("v.channel"));
            // Post-increment, so the first page view records 0 and the second records 1.
            sessionStateHelper.setSessionLength(pageViewCount++);
            addNavId(items);
        }

        addAppId(items);
        // Runs after the page-view block, so a non-page-view map without pageName takes the name
        // of the latest page view.
        addPageName(items);
        addDeviceOrientation(items);

        // Hour and weekday fields are kept only on maps carrying a.CrashEvent.
        if (!items.containsKey("a.CrashEvent")) {
            reportingParamsHelper.removeHourD(items);
            reportingParamsHelper.removeDayW(items);
        }
        super.postProcess(items);
    }

    private void addAppId(HashMap<String, Object> items) {
        // An existing key is kept even when its value is null.
        if (items.containsKey("v.appID")) {
            return;
        }
        // For app name A, version name 1.2 and version code 34 this gives "A 1.2 (34)"; Locale.US
        // fixes the number formatting.
        String appID = String.format(Locale.US,
                "%s %s (%s)",
                appConfig.getAppName(),
                appConfig.getVersionName(),
                appConfig.getVersionCode());
        items.put("v.appID", appID);
    }

    private void injectAndUpdatePreviousPageName(HashMap<String, Object> items) {
        // The first page view, and any with v.campaign, get no v.prevPagename; after pages X then
        // Y, Y carries X, and the name is still updated in both cases.
        if (prevPagename != null && !items.containsKey("v.campaign")) {
            items.put("v.prevPagename", prevPagename);
        }
        prevPagename = (String) items.get("pageName");
        // The holder gets this page's name, or "" when the page view has none.
        pageNameHolder.setPageName(prevPagename == null ? "" : prevPagename);

    }

    private void addNavId(HashMap<String, Object> items) {
        // getClickable clears the stored click, so each click is attributed to at most one page
        // view.
        Optional<Clickable> clickable = navIdHelper.getClickable();

        if (!clickable.isPresent()) {
            return;
        }

        String prevPagename = (String) items.get("v.prevPagename");

        // The click builds its nav id from the previous page name, which is null on the first page
        // view or on one with a campaign.
        items.put("v.navID", clickable.get().getNavId(prevPagename));
    }

    private void addPageName(HashMap<String, Object> items) {
        if (items.containsKey("pageName")) {
            return;
        }

        items.put("pageName", this.prevPagename);
    }

    private void addDeviceOrientation(HashMap<String, Object> items) {
        // Orientation is added only when a DeviceHelper was supplied.
        if (deviceHelper != null) {
            items.put("v.portraitvlandscape", deviceHelper.getOrientation());
        }
    }
}
