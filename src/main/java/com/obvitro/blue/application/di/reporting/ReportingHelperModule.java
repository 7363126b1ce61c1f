/*
 * Supplies the ReportingParamHelper dependency as a BentoReportingParamHelper built from the brand
 * user id read from the app configuration.
 */
package com.obvitro.blue.application.di.reporting;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.metrics.reporting.BentoReportingParamHelper;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;

public class ReportingHelperModule {

    ReportingParamHelper provideReportingParamHelper(NickAppConfig nickAppConfig) {
        return new BentoReportingParamHelper(
                nickAppConfig.getBentoBrandUserId()
        );
    }
}
