package com.quadafen.android.bento.report;

import java.util.Collections;
import java.util.HashMap;

/**
 * Page-view report that adds page fields on top of the shared core fields.
 */
public class BasicPageReport extends CoreReport {

    /**
     * Sets custom params to the report
     */
    public HashMap<String, Object> customParams;

    /**
     * The channel name
     */
    public String channel;

    /**
     * The page franchise
     */
    public String pageFranchise;

    /**
     * The pageName param
     */
    public String pageName;

    /**
     * The name of the previous page
     */
    public String prevPageName;

    /**
     * Reporting ID for the page/Feed
     */
    public String pageId;

    /**
     * The level of a screen in the navigation hierarchy
     */
    public String pageCat;


    @Override
    public HashMap<String, Object> getReportingParams() {

        HashMap<String, Object> coreParams = super.getReportingParams();
        HashMap<String, Object> pageParams = new HashMap<String, Object>() {{

            put("pageName", pageName);
            put("v.channel", channel);
            put("v.pageFranchise", pageFranchise);
            put("v.prevPagename", prevPageName);
            put("v.pageID", pageId);
            put("v.pageCat", pageCat);
            put("v.activity", "pageview");

        }};

        // Core fields are added after the page fields, so the core value wins on a shared key.
        // Custom params go in last and override both.
        pageParams.putAll(coreParams);
        if (customParams != null)
            pageParams.putAll(customParams);

        // Drops every entry whose value is null, so unset fields are left out of the report
        // entirely.
        pageParams.values().removeAll(Collections.singleton(null));

        return pageParams;
    }
}
