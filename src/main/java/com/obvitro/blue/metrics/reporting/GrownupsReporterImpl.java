/*
 * Reports page views of the grownups area and the get-an-adult overlay. Each fixed page is a
 * prebuilt ReportingPage constant. It goes through generateContextData with a channel, More for
 * closed captions and Grownups for the rest, and then to the inherited report. The overlay page is
 * built per instance because its name depends on the app config. Its report adds TVE origin and
 * source fields from the injected providers.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;

/**
 * See {@link GrownupsReporter}
 */
public class GrownupsReporterImpl extends Reporter implements GrownupsReporter {

    /**
     * Pages built with buildPageView; in generateContextData their isPageView value fills v.pv.
     */
    static final ReportingPage CLOSED_CAPTIONS = ReportingPage.buildPageView()
            .name("Closed Captioning Contact Page")
            .type("More")
            .build();

    static final ReportingPage SUPPORT = ReportingPage.buildPageView()
            .name("Support")
            .type("More")
            .build();


    static final ReportingPage GROWNUPS = ReportingPage.buildPageView()
            .name("Grownups Hub")
            .type("Grownups")
            .build();

    static final ReportingPage FAQ = ReportingPage.buildPageView()
            .name("FAQ")
            .type("Grownups")
            .build();

    /**
     * FAQ_HELPSHIFT and HELPSHIFT have the same name and type, so their reports cannot be told
     * apart.
     */
    static final ReportingPage FAQ_HELPSHIFT = ReportingPage.buildPageView()
            .name("Helpshift")
            .type("Grownups")
            .build();

    static final ReportingPage CONTACT_US = ReportingPage.buildPageView()
            .name("Contact Us Page")
            .type("Grownups")
            .build();

    static final ReportingPage CHANGE_LANGUAGE = ReportingPage.buildPageView()
            .name("Change Language")
            .type("Grownups")
            .build();

    static final ReportingPage AGE_GATE = ReportingPage.buildPageView()
            .name("Age Gate")
            .type("Grownups")
            .build();

    static final ReportingPage HELPSHIFT = ReportingPage.buildPageView()
            .name("Helpshift")
            .type("Grownups")
            .build();

    private final TVEOriginProvider tveOriginProvider;
    private final TVESourceProvider tveSourceProvider;

    private final ReportingPage moreEpisodesPage;

    protected GrownupsReporterImpl(
            ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate,
            TVEOriginProvider tveOriginProvider, TVESourceProvider tveSourceProvider,
            NickAppConfig nickAppConfig) {
        super(reportingDataMapper, reportDelegate);
        this.tveOriginProvider = tveOriginProvider;
        this.tveSourceProvider = tveSourceProvider;
        // Built here rather than as a constant because its name needs the app config; for example,
        // app name A with version code 12 gives A/12.
        moreEpisodesPage = ReportingPage.buildAction()
                .name(String.format("%s/%s",
                        nickAppConfig.getAppName(),
                        nickAppConfig.getVersionCode()))
                .activity("Get An Adult Overlay")
                .action("Get An Adult Overlay")
                .build();
    }

    @Override
    public void onEnjoyMoreEpisodesPageView(String pageName) {
        // The overlay uses the TVE channel, and its action string feeds both a.action and the
        // origin lookup.
        final HashMap<String, Object> contextData = generateContextData(moreEpisodesPage, "TVE");

        contextData.put("a.action", moreEpisodesPage.action());
        contextData.put("v.tveStep",
                tveOriginProvider.tveOrigin(moreEpisodesPage.action()));
        // The caller's page name is passed to the source provider to format v.tveSource.
        contextData.put("v.tveSource",
                tveSourceProvider.getFormattedTVESource(pageName));
        contextData.put("pev2", "AMACTION:Get An Adult Overlay");
        // Putting the key with a null value makes NickReportingDataMapper.addAppId skip its
        // default app id, because that check uses containsKey rather than the value.
        contextData.put("v.appID", null);
        report(contextData);
    }

    @Override
    public void onFAQHelpshiftPageView() {
        reportWithGrownupsChannel(FAQ_HELPSHIFT);
    }

    @Override
    public void onClosedCaptioningPageView() {
        // Closed captions is the only page here reported under the More channel.
        reportWithMoreChannel(CLOSED_CAPTIONS);
    }

    @Override
    public void onGrownupsPageView() {
        reportWithGrownupsChannel(GROWNUPS);
    }

    @Override
    public void onChangeLanguagePageView() {
        reportWithGrownupsChannel(CHANGE_LANGUAGE);
    }

    @Override
    public void onAgeGatePageView() {
        reportWithGrownupsChannel(AGE_GATE);
    }


    @Override
    public void onHelpshiftPageView() {
        reportWithGrownupsChannel(HELPSHIFT);
    }

    private void reportWithMoreChannel(ReportingPage reportingPage) {
        report(reportingPage, "More");
    }

    private void reportWithGrownupsChannel(ReportingPage reportingPage) {
        report(reportingPage, "Grownups");
    }

    /**
     * Overload that turns a page and a channel into a map and passes it to the inherited report
     * that takes the map.
     */
    private void report(ReportingPage pageData, String channel) {
        report(generateContextData(pageData, channel));
    }

    /**
     * Copies activity, name, type and the page-view flag from the ReportingPage, so every page
     * report carries the same five keys on top of getMap.
     */
    private HashMap<String, Object> generateContextData(
            ReportingPage reportingPage, String channel) {
        HashMap<String, Object> contextData = getMap();
        contextData.put("v.activity", reportingPage.activity());
        contextData.put("v.channel", channel);
        contextData.put("pageName", reportingPage.name());
        contextData.put("v.pagetype", reportingPage.type());
        contextData.put("v.pv", reportingPage.isPageView());
        return contextData;
    }

}
