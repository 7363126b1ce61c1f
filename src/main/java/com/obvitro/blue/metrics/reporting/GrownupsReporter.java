package com.obvitro.blue.metrics.reporting;

/**
 * Reporter for Grownups specific ui interactions.
 */
public interface GrownupsReporter {

    /**
     * Report page view of ENJOY MORE EPISODES page
     */
    void onEnjoyMoreEpisodesPageView(String prevPagename);

    /**
     * Report page view of Closed Captioning Contact Page
     */
    void onClosedCaptioningPageView();

    /**
     * Report page view of FAQ Helpshift page
     */
    void onFAQHelpshiftPageView();

    /**
     * Report page view of Grownups Hub
     */
    void onGrownupsPageView();

    /**
     * Report page view of Change Language
     */
    void onChangeLanguagePageView();

    /**
     * Report page view of Age Gate
     */
    void onAgeGatePageView();

    /**
     * Report page view of Helpshift
     */
    void onHelpshiftPageView();
}
