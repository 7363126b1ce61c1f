/*
 * Reports video page views, skipping the report when a content id matches the last one reported.
 * onPageView and onRelatedTrayPageView both go through doReport, and the related-tray path adds a
 * position string from RelatedTrayParser. The last reported id is the only mutable state.
 * onSaveInstanceState and onRestoreInstanceState carry it through a Bundle, so a recreated screen
 * does not report the same video again.
 */
package com.obvitro.blue.metrics.reporting;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.HashMap;

class BaseVideoReporterImpl extends Reporter implements VideoReporter {

    private final ContentPlayedTracker contentPlayedTracker;
    private final RelatedTrayParser relatedTrayParser;

    private static final String LAST_REPORTED_ID_KEY = "VideoReporter.lastReportedId";

    /**
     * Null until the first report or a restore, and compared with content.id() in doReport.
     */
    private String lastReportedId;

    BaseVideoReporterImpl(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ContentPlayedTracker contentPlayedTracker, RelatedTrayParser relatedTrayParser) {
        super(reportingDataMapper, reportDelegate);
        this.contentPlayedTracker = contentPlayedTracker;
        this.relatedTrayParser = relatedTrayParser;
    }

    @Override
    public void onPageView(NickContent nickContent, Optional<String> searchTerm) {
        doReport(nickContent, searchTerm, Optional.<String>absent());
    }

    @Override
    public void onRelatedTrayPageView(NickContent nickContent, Optional<String> searchTerm, int indexOfVideoInSection, int sizeOfSection) {
        String relatedTrayString = relatedTrayParser.parse(indexOfVideoInSection, sizeOfSection);
        doReport(nickContent, searchTerm, Optional.of(relatedTrayString));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(LAST_REPORTED_ID_KEY, lastReportedId);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // getString returns null when the key is absent, which leaves the next video free to be
        // reported.
        lastReportedId = savedInstanceState.getString(LAST_REPORTED_ID_KEY);
    }

    private void doReport(NickContent content, Optional<String> searchTerm, Optional<String> relatedTray) {
        // Report each video only once in a row
        if (content.id().equals(lastReportedId)) {
            return;
        } else {
            contentPlayedTracker.recordVideoPlayed();
            lastReportedId = content.id();
        }
        HashMap<String, Object> map = getMap();
        if(relatedTray.isPresent()) {
            map.put("v.relatedtray", relatedTray.get());
        }
        map.put("v.activity", "pageview");
        map.put("v.channel", "Videos");
        map.put("v.pageFranchise", pageFranchise(content));
        map.put("pageName", pageName(content));

        String pageType = pageType(content);
        map.put("v.pagetype", pageType);

        // A search term fills both campaign and source with the same value and sets pev2 to the
        // fixed label "Google Search".
        if (searchTerm.isPresent()) {
            map.put("v.campaign", searchTerm.get());
            map.put("v.source", searchTerm.get());
            map.put("pev2", "Google Search");
        }

        report(map);
    }

    /**
     * A livestream takes priority over the content type. Otherwise only EPISODE counts as a full
     * episode, and every other type is short form.
     */
    private String pageType(NickContent content) {
        if (content.isLivestream()) {
            return "Live Steam";
        } else {
            return content.type() == NickContentType.EPISODE ?  "Full Episode" : "Short Form";
        }
    }

    private String pageFranchise(NickContent content) {
        if (content.isLivestream()) {
            return "No Franchise";
        } else {
            return content.seriesTitle();
        }
    }

    private String pageName(NickContent content) {
        if (content.isLivestream()) {
            return "No Franchise: Videos : Live Stream: No Title";
        } else {
            // For example, series "Show: Season 1", type EPISODE and short title "Pilot: Part 1"
            // give "Show : Videos : Full Episode : Pilot". Any other type uses "Clip" instead.
            return String.format("%s : Videos : %s : %s", parseTitle(content.seriesTitle()), content.type() == NickContentType.EPISODE ? "Full Episode" : "Clip", parseTitle(content.shortTitle()));
        }
    }

    /**
     * Keeps the text before the first colon, or the whole title when it has no colon.
     */
    private String parseTitle(String title) {
        return title.split(":")[0];
    }
}
