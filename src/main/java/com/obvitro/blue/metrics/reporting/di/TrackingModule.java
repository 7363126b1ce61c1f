/*
 * Dagger module that supplies three reporting collaborators: a BrandDelegate, ReportingSettings
 * and a ReportingTrigger. Each is constructed directly from dependencies resolved elsewhere in the
 * graph. No method carries a scope annotation, so each injection request builds a new instance.
 */
package com.obvitro.blue.metrics.reporting.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.BrandDelegate;
import com.obvitro.blue.metrics.reporting.ReportingSettings;
import com.obvitro.blue.metrics.reporting.ReportingTrigger;
import com.obvitro.blue.metrics.reporting.VimnBrandDelegate;
import com.obvitro.blue.tve.TVEAuthStatus;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.user.NickUser;

import dagger.Module;
import dagger.Provides;

@Module
public class TrackingModule {

    /**
     * The BrandDelegate binding is always a VimnBrandDelegate, built from the app config and the
     * current user.
     */
    @Provides
    public BrandDelegate provideBrandDelegate(
            NickAppConfig appConfig,
            NickUser user) {
        return new VimnBrandDelegate(appConfig, user);
    }

    /**
     * Returns ReportingSettings despite the method's name.
     * TrackingModule_ProvideEnableReportingFactory calls this method by this exact name, so a
     * rename must be matched there.
     */
    @Provides
    public ReportingSettings provideEnableReporting(
            NickAppConfig appConfig,
            TrackingOptOutStorage trackingOptOutStorage) {
        return new ReportingSettings(appConfig, trackingOptOutStorage);
    }

    /**
     * The trigger combines API config with TVE auth status. Both are resolved per call by the
     * factory.
     */
    @Provides
    public ReportingTrigger provideReportingTrigger(
            NickAppApiConfig apiConfig,
            TVEAuthStatus tveAuthStatus) {
        return new ReportingTrigger(apiConfig,
                tveAuthStatus);
    }
}
