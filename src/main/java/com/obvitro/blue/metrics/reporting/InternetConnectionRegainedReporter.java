package com.obvitro.blue.metrics.reporting;

/**
 * Reporter interface that is used to report "Came back online" event, which can be triggered when user
 * losses his internet connection and regains it.
 */
public interface InternetConnectionRegainedReporter {

    /**
     * Method is called when internet connection is regained after it's been lost
     */
    void onConnectionRegained();
}
