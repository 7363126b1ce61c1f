package com.obvitro.blue.metrics.reporting;

import java.util.concurrent.TimeUnit;

/**
 * Reports when the app is launched.
 */
public interface LaunchReporter {
    /**
     * Method called when a reporter wants to report a launch
     *
     * @param testGroup     String test group to send with the report
     * @param launchTime    the amount of time it took to launch
     * @param launchTimeUnit the time unit of launch time
     */
    void reportLaunch(String testGroup, long launchTime, TimeUnit launchTimeUnit);
}
