/*
 * Measures launch time as the milliseconds between this class being loaded and the first
 * reportLaunch call, then reports it with the active A/B test's reporting value. The test value is
 * fetched on the io scheduler and the report is delivered on the ui scheduler. A per-instance flag
 * makes every call after the first return at once.
 */
package com.obvitro.blue.metrics.launchtime;

import com.obvitro.blue.metrics.reporting.LaunchReporter;
import com.obvitro.olmec.ab.ABTest;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This class contains launch timing logic to report
 * the launch values to the LaunchReporter.
 * It requires an ABTestManager to report the active
 * a/b test value along with the launch timing.
 *
 */
public class LaunchManager {

    private final ABTestManager<Object> abTestManager;

    private final LaunchReporter launchReporter;
    private boolean hasReportedInProcess;
    private final SchedulersWrapper schedulersWrapper;
    /**
     * Set once per process when the class is loaded; for example, loaded at 1000 ms and reported
     * at 3500 ms gives a launch time of 2500.
     */
    private static final long CLASS_LAUNCH_TIME = System.currentTimeMillis();

    public LaunchManager(LaunchReporter launchReporter, ABTestManager<Object> abTestManager, SchedulersWrapper schedulersWrapper) {
        this.launchReporter = launchReporter;
        this.abTestManager = abTestManager;
        this.schedulersWrapper = schedulersWrapper;
    }

    public void reportLaunch() {
        if (hasReportedInProcess()) {
            return;
        }
        final long launchTime = System.currentTimeMillis() - CLASS_LAUNCH_TIME;
        Timber.d("LAUNCH_TIME: %s", launchTime);

        // A failed lookup becomes an empty test value so the launch is still reported; a source
        // that completes without emitting reports nothing, and because the flag is already set
        // there is no second attempt.
        abTestManager.getActiveABTest()
                .flatMapSingle(ABTest::getReportingValue)
                .onErrorReturnItem("")
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .subscribe(ab -> reportWithABTestValue(ab, launchTime));
    }

    private boolean hasReportedInProcess() {
        boolean hasReportedBeforeInProcess = hasReportedInProcess;
        hasReportedInProcess = true;
        return hasReportedBeforeInProcess;
    }

    private void reportWithABTestValue(String abTestValue, long launchTime) {
        launchReporter.reportLaunch(abTestValue, launchTime, TimeUnit.MILLISECONDS);
    }

}
