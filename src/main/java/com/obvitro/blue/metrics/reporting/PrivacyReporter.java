/*
 * Callbacks for page views on each privacy-related screen of the app.
 */
package com.obvitro.blue.metrics.reporting;

public interface PrivacyReporter {

    void onPrivacyPageView();

    void onEULAPageView();

    void onRecentChangesPageView();

    void onArbitrationFAQPageView();

    void onPrivacyPolicyPageView();

}
