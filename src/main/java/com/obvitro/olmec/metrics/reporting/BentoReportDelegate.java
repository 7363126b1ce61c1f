/*
 * Reporting delegate backed by the Bento SDK. init registers the exception callback, adds a
 * config-loaded observer when queueing is on, and then starts Bento. Each report becomes a
 * BasicPageReport that carries the parameter map as its custom params. With queueing on, the
 * observer's callback calls handleAppConfigLoading, which releases the reports held in the base
 * class queue.
 */
package com.obvitro.olmec.metrics.reporting;

import android.content.Context;

import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.quadafen.android.bento.Bento;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.IExceptionCallback;
import com.quadafen.android.bento.report.BasicPageReport;
import com.quadafen.android.player.AndroidPlayerContext;

import java.util.HashMap;

import timber.log.Timber;

public class BentoReportDelegate extends AbstractReportDelegate<AndroidPlayerContext> {

    private final EventReceiver appConfigLoadedReceiver = new EventReceiver() {
        @Override
        protected void onAppConfigLoaded() {
            handleAppConfigLoading();
        }
    };

    private final IExceptionCallback bentoExceptionCallback;

    BentoReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isQueueEnabled) {
        super(nickCrashManager, reportingParamHelper, isQueueEnabled);
        this.bentoExceptionCallback = new BentoExceptionCallback(nickCrashManager);
    }

    @Override
    void initializeReportingSDK(Context context) throws Exception {
        Bento.setExceptionHandler(bentoExceptionCallback);
        // The observer is only needed with queueing on; without it, queued reports would wait for
        // the next report call to drain them.
        if (isQueueEnabled) {
            Bento.addObserver(appConfigLoadedReceiver);
        }
        // If the config-loaded callback fires before this method returns, isInitialized is still
        // false. The flag is then set without draining, and the queued reports go out with the
        // next report call.
        Bento.init(context);

    }

    @Override
    public void setupVideoReporting(AndroidPlayerContext context) {
        try {
            Bento.setPlayerContext(context);
        } catch (Exception e) {
            Timber.e(e);
            if (nickCrashManager != null) {
                nickCrashManager.saveCaughtException(e, "REPORTING");
            }
        }
    }

    @Override
    void reportImmediately(HashMap<String, Object> contextData) {
        // Reports that arrive before a successful init are dropped here rather than queued.
        if (!isInitialized) return;
        try {
            BasicPageReport basicPageReport = new BasicPageReport();
            basicPageReport.customParams = contextData;
            Bento.report(basicPageReport);
        } catch (Exception e) {
            Timber.e(e);
            if (nickCrashManager != null) {
                nickCrashManager.saveCaughtException(e, "REPORTING");
            }
        }
    }
}
