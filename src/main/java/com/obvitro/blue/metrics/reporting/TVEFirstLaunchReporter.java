/*
 * Callback for the get-started click on the TVE first-launch overlay.
 */
package com.obvitro.blue.metrics.reporting;

public interface TVEFirstLaunchReporter {

    void onGetStartedClicked();

}
