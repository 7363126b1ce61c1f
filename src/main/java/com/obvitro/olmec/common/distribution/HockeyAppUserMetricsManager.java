/*
 * Starts HockeyApp user metrics by passing the context, application and app ID to
 * MetricsManager.register.
 */
package com.obvitro.olmec.common.distribution;

import android.app.Application;
import android.content.Context;

import com.google.common.base.Preconditions;

import net.hockeyapp.android.metrics.MetricsManager;

public class HockeyAppUserMetricsManager implements NickUserMetricsManager {

    private final String hockeyAppID;

    public HockeyAppUserMetricsManager(final String hockeyAppID) {
        this.hockeyAppID = hockeyAppID;
    }

    @Override
    public void register(final Context context, final Application application) {
        // A null ID throws NullPointerException before the SDK is called; an empty ID is not
        // rejected here.
        Preconditions.checkNotNull(hockeyAppID, "HockeyAppID must be initialized ...");

        //registers a MetricsManager for user metric generation in HockeyApp
        MetricsManager.register(context, application, hockeyAppID);
    }
}
