/*
 * Callback for the get-started button that opens the TVE sign-in flow.
 */
package com.obvitro.blue.metrics.reporting;

public interface TVESignInFlowStartReporter {

    void onGetStartedButtonClicked(String step);

}
