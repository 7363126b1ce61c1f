package com.obvitro.olmec.metrics.reporting;

import android.content.Context;

import com.obvitro.olmec.common.distribution.NickCrashManager;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Abstract class that can hold reports back until the app config has loaded.
 * When queueing is enabled, reports made before the app config has loaded (or before
 * the reporting SDK is initialized) are kept in an in-memory queue.  Once the app config
 * is loaded, everything still in the queue is reported, and later reports go straight
 * to reportImmediately().
 */
abstract class AbstractReportDelegate<T> implements ReportDelegate<T> {
    /**
     * Holds maps by reference, already carrying common parameters. Only touched under its own
     * lock, and kept in insertion order so queued reports go out in the order they were made.
     */
    private final Queue<HashMap<String, Object>> contextDataQueue = new LinkedBlockingQueue<HashMap<String, Object>>();
    protected final NickCrashManager nickCrashManager;
    /**
     * Set once and never reset. Only the first config-loaded event can drain the queue.
     */
    private AtomicBoolean appConfigLoaded = new AtomicBoolean(false);
    /**
     * Stays false if initializeReportingSDK throws. Queued reports are then kept, because draining
     * needs both flags.
     */
    protected boolean isInitialized;
    protected boolean isQueueEnabled;
    protected final ReportingParamHelper reportingParamHelper;

    AbstractReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, boolean isQueueEnabled) {
        this.nickCrashManager = nickCrashManager;
        this.isInitialized = false;
        this.isQueueEnabled = isQueueEnabled;
        this.reportingParamHelper = reportingParamHelper;
    }

    /**
     * SDK failures are logged and recorded, never rethrown, so the app keeps running without
     * reporting.
     */
    @Override
    public void init(Context context) {
        try {
            initializeReportingSDK(context);
            isInitialized = true;
        } catch (Exception e) {
            Timber.e(e);
            if (nickCrashManager != null) {
                nickCrashManager.saveCaughtException(e, "REPORTING");
            }
        }
    }

    @Override
    public void report(HashMap<String, Object> contextData) {
        // Parameters are attached before the report is queued, so queued maps are complete when
        // they are drained later.
        attachCommonParameters(contextData);
        if (isQueueEnabled) {
            reportOrQueue(contextData);
        } else {
            reportImmediately(contextData);
        }
    }

    /**
     * Callers must hold the contextDataQueue lock. Clearing after the loop, not while iterating,
     * means a report that throws leaves the whole queue in place.
     */
    protected void drainQueue() {
        if (contextDataQueue.isEmpty()) return;
        for (HashMap<String, Object> queuedContextData : contextDataQueue) {
            reportImmediately(queuedContextData);
        }
        contextDataQueue.clear();
    }

    protected void handleAppConfigLoading() {
        synchronized (contextDataQueue) {
            // If the SDK is not yet initialized when the config loads, nothing is drained here.
            // The queue then waits for the next report() that finds both flags set.
            if (appConfigLoaded.compareAndSet(false, true) && isInitialized) {
                drainQueue();
            }
        }
    }

    abstract void reportImmediately(HashMap<String, Object> contextData);

    abstract void initializeReportingSDK(Context context) throws Exception;

    private void reportOrQueue(HashMap<String, Object> contextData) {
        synchronized (contextDataQueue) {
            // The backlog is drained before the new report so it goes out after everything made
            // earlier.
            if (appConfigLoaded.get() && isInitialized) {
                // old items might trickle in if the configuration wasn't there
                drainQueue();
                reportImmediately(contextData);
            } else {
                // There is no size limit. Every report made before config load and init stays in
                // memory.
                contextDataQueue.add(contextData);
            }
        }
    }

    private void attachCommonParameters(HashMap<String, Object> contextData) {
        reportingParamHelper.attachBrandUserId(contextData);
    }
}
