/*
 * Turns game page loads and in-game milestones into analytics context maps and hands them to the
 * inherited report call. Both events start from a shared map with channel, game title and id. Page
 * views also add page naming, an optional level and a search campaign, and they mark the game as
 * played. The postProcess override then picks out milestones by their v.gamelev value, removes
 * their page name and sets v.pv to FALSE.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickGameType;

import java.util.HashMap;

/**
 * See {@link GameReporter}
 */
public class GameReporterImpl extends Reporter implements GameReporter {

    private final ContentPlayedTracker contentPlayedTracker;

    GameReporterImpl(ReportingDataMapper reportingDataMapper,
                     ReportDelegate reportDelegate, ContentPlayedTracker contentPlayedTracker) {
        super(reportingDataMapper, reportDelegate);
        this.contentPlayedTracker = contentPlayedTracker;
    }

    @Override
    public void onPageView(NickContent content, Optional<String> searchCampaign) {
        HashMap<String, Object> contextData = getMapWithCommonContext(content);

        contextData.put("v.pageFranchise", content.seriesTitle());
        contextData.put("v.activity", "pageview");

        // For seriesTitle "S" and shortTitle "T" the page name is "S : Games : T".
        contextData.put("pageName", String.format("%s : Games : %s",
                        content.seriesTitle(),
                        content.shortTitle()));
        // Only QUIZ games get "Quiz Game"; every other game type, null included, is reported as
        // "Game".
        contextData.put("v.pagetype", content.gameType() == NickGameType.QUIZ
                ? "Quiz Game"
                : "Game");

        // The level comes from the "show" URI parameter: when it is absent no level key is
        // written, and a value "2" becomes "Game Level: 2".
        String level = (String) content.uriParameters().get("show");
        if (level != null) {
            contextData.put("v.gamelevelstart",
                    String.format("Game Level: %s", level));
        }

        // A search campaign fills both v.campaign and v.source with the same value;
        // NickReportingDataMapper skips v.prevPagename for maps that carry v.campaign.
        if (searchCampaign.isPresent()) {
            contextData.put("v.campaign", searchCampaign.get());
            contextData.put("v.source", searchCampaign.get());
            contextData.put("pev2", "Google Search");
        }

        // isMilestoneReporting looks for this marker value to tell a page view from a milestone,
        // so changing it means changing that check too.
        contextData.put("v.gamelev", "onGamePageLoad");
        // Each page view counts as a played game, recorded before the report is sent.
        contentPlayedTracker.recordGamePlayed();

        report(contextData);
    }

    @Override
    public void onMilestone(NickContent content, GameReporter.Milestone type) {
        HashMap<String, Object> contextData = getMapWithCommonContext(content);

        contextData.put("v.activity", "ingamemilestone");
        // The milestone name goes in v.gamelev, which postProcess later uses to treat this map as
        // a milestone.
        contextData.put("v.gamelev", type.toString());
        // Content that needs authentication is reported as Locked, otherwise Unlocked.
        contextData.put("v.contentStatus",
                content.authRequired() ? "Locked" : "Unlocked");
        report(contextData);
    }

    @Override
    protected void postProcess(HashMap<String, Object> contextData) {
        // Base processing runs first; then milestone maps lose any pageName and get v.pv set to
        // the string FALSE.
        super.postProcess(contextData);

        if (isMilestoneReporting(contextData)) {
            contextData.remove("pageName");
            contextData.put("v.pv", "FALSE");
        }
    }

    /**
     * A map is a milestone when it has v.gamelev and no value anywhere in it equals
     * onGamePageLoad; containsValue scans every entry, not only v.gamelev.
     */
    private boolean isMilestoneReporting(HashMap<String, Object> contextData) {
        return contextData.containsKey("v.gamelev")
                && !contextData.containsValue("onGamePageLoad");
    }

    /**
     * Starts from the inherited getMap and adds the fields every game event shares.
     */
    private HashMap<String, Object> getMapWithCommonContext(NickContent content) {
        HashMap<String, Object> contextData = getMap();
        contextData.put("v.channel", "Games");
        contextData.put("v.gametitle", content.shortTitle());
        contextData.put("v.gameID", content.id());

        return contextData;
    }
}
