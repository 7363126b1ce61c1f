/*
 * Builds the app launch report. It converts the launch time to seconds and waits for the user's
 * physical locale to add the app language. It then fills in load time, previous-session values
 * from SessionStateHelper, device details, app id, brand and test group before reporting.
 */
package com.obvitro.blue.metrics.reporting;

import android.annotation.SuppressLint;

import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * See {@link LaunchReporter}
 */
class LaunchReporterImpl extends Reporter implements LaunchReporter {

    /**
     * Milliseconds in a second, 1000, as a float so the division below keeps fractions.
     */
    private static final float MS_IN_S = (float) TimeUnit.SECONDS.toMillis(1);

    private final ReportingParamsHelper reportingParamsHelper;
    private final BrandDelegate brandDelegate;
    private final SessionStateHelper sessionStateHelper;
    private final NickUser nickUser;

    protected LaunchReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate, ReportingParamsHelper reportingParamsHelper,
            BrandDelegate brandDelegate, SessionStateHelper sessionStateHelper,
            NickUser nickUser) {
        super(reportingDataMapper, reportDelegate);
        this.reportingParamsHelper = reportingParamsHelper;
        this.brandDelegate = brandDelegate;
        this.sessionStateHelper = sessionStateHelper;
        this.nickUser = nickUser;
    }

    @Override
    @SuppressLint("CheckResult")
    public void reportLaunch(String testGroup, long launchTime, TimeUnit launchTimeUnit) {
        final HashMap<String, Object> contextData = getMap();
        // For 1500 milliseconds this gives 1.5; toMillis truncates units finer than milliseconds
        // first.
        final float launchTimeInSeconds = launchTimeUnit.toMillis(launchTime) / MS_IN_S;

        // The map is filled and reported inside the stream, so a report goes out only when a
        // locale is emitted, once for each emitted value.
        nickUser.physicalLocaleCode()
                .map(physicalLocaleCode -> {
                    contextData.put("v.appLanguage", physicalLocaleCode.language());
                    fillContextData(testGroup, contextData, launchTimeInSeconds);
                    return contextData;
                })
                .subscribe(LaunchReporterImpl.this::report); //TODO add onError
    }

    private void fillContextData(String testGroup, HashMap<String, Object> contextData, float launchTimeInSeconds) {
        // Two decimals, so 1.5 seconds is sent as 1.50.
        contextData.put("v.loadtime", String.format("%.2f", launchTimeInSeconds));
        contextData.put("v.activity", "App Loader");
        contextData.put("a.action", "App Loader");
        contextData.put("v.pv", "FALSE");
        // Previous-session fields are read from SessionStateHelper, which NickReportingDataMapper
        // updates on each page view.
        contextData.put("v.prevsessionpage", sessionStateHelper.getPageName());
        contextData.put("v.prevsessionsection", sessionStateHelper.getPageChannel());
        contextData.put("v.prevsessionlength", sessionStateHelper.getSessionLength());
        reportingParamsHelper.attachDeviceOrientation(contextData);
        // RAM and storage are attached with a rounding argument of 50.
        reportingParamsHelper.attachDeviceAvailableRAMRounded(contextData, 50L);
        reportingParamsHelper.attachDeviceAvailableStorageMBRounded(contextData, 50L);
        reportingParamsHelper.attachAppID(contextData);
        brandDelegate.applyBrand(contextData);
        // The test group is added only when it is not empty.
        if (!TextUtils.isEmpty(testGroup)) {
            contextData.put("v.testGroup", testGroup);
        }
    }
}
