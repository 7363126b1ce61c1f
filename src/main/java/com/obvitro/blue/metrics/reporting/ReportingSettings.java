/*
 * Decides whether reporting runs: only when the app config's Bento flag is on and the user has
 * tracking turned on.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.config.NickBaseAppConfig;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;

public class ReportingSettings {

    private final NickBaseAppConfig appConfig;
    private TrackingOptOutStorage trackingOptOutStorage;

    public ReportingSettings(NickBaseAppConfig appConfig, TrackingOptOutStorage trackingOptOutStorage) {
        this.appConfig = appConfig;
        this.trackingOptOutStorage = trackingOptOutStorage;
    }

    public boolean isReportingEnabled() {
        // Short-circuits, so the opt-out storage is not read when the Bento flag is off.
        return appConfig.isBentoEnabled() && trackingOptOutStorage.isTrackingTurnedOn();
    }
}
