/*
 * Callback for when the TVE sign-in success message is shown.
 */
package com.obvitro.blue.metrics.reporting;

public interface TVESuccessfulLoginReporter {

    void onDisplayMessage();

}
