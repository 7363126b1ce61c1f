package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;

/**
 * Reporter of a lobby ui interactions.
 */
public interface LobbyReporter {

    /**
     * No-op implementation: every call ignores its arguments and sends nothing, so it can stand in
     * wherever a LobbyReporter is required.
     */
    LobbyReporter EMPTY = new LobbyReporter() {
        @Override
        public void onPageView(String prevPagename) {
            // do nothing
        }

        @Override
        public void onPagination(String prevPagename) {
            // do nothing
        }

        @Override
        public void onFlumpButtonClicked(FlumpReportingData flumpReportingData) {
            // do nothing
        }

        @Override
        public void onFeedError() {
            // do nothing
        }

        @Override
        public void onCriticalFeedError() {
            // do nothing
        }
    };

    /**
     * Report page view of the lobby
     */
    void onPageView(String prevPagename);

    /**
     * Report pagination/swipe action of the lobby
     */
    void onPagination(String prevPagename);

    /**
     * Report flump button clicked action
     */
    void onFlumpButtonClicked(FlumpReportingData flumpReportingData);

    /**
     * Report error in lobby feed loading
     */
    void onFeedError();

    /**
     * Report critical error feed
     */
    void onCriticalFeedError();

}
