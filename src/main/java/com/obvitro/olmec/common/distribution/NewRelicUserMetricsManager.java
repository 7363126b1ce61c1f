/*
 * Starts New Relic for user metrics with crash reporting off, but only when a non-empty ID was
 * given and the enabled flag is true.
 */
package com.obvitro.olmec.common.distribution;

import android.app.Application;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.extra.TextUtils;

import timber.log.Timber;

public class NewRelicUserMetricsManager implements NickUserMetricsManager {

    private final NewRelicWrapper newRelicWrapper;
    private final String newRelicId;
    private final boolean enabled;

    public NewRelicUserMetricsManager(final NewRelicWrapper newRelicWrapper, final String newRelicId, final boolean enabled) {
        this.newRelicWrapper = newRelicWrapper;
        this.newRelicId = newRelicId;
        this.enabled = enabled;
    }

    @Override
    public void register(final Context context, final Application application) {

        // A null wrapper or null ID throws here before the enabled check, even when the manager is
        // disabled.
        checkNewRelicUserMetricArguments();

        // An empty ID or a false flag skips the start and logs the ID instead.
        if (isNewRelicNotEnabled()) {
            Timber.d("New Relic Agent not started or disabled as valid newRelicId was not passed in. newRelicId=%s", newRelicId);
            return;
        }

        // Starts with the Application as context, unlike NewRelicCrashManager, which starts with
        // the context its caller passes in.
        newRelicWrapper.start(newRelicId, application);
        // Crash reporting is switched off here, which leaves crash handling to
        // NewRelicCrashManager.
        newRelicWrapper.withCrashReportingEnabled(false);

    }

    private void checkNewRelicUserMetricArguments() {
        Preconditions.checkNotNull(newRelicWrapper, "newRelicWrapper must be specified ...");
        Preconditions.checkNotNull(newRelicId, "newRelicId must be initialized ...");
    }

    private boolean isNewRelicNotEnabled() {
        // With ID "abc" and enabled false this returns true; with ID "" it returns true whatever
        // the flag.
        return TextUtils.isEmpty(newRelicId) || !enabled;
    }
}
