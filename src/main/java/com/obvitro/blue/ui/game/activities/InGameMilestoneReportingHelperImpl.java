/*
 * Reports game milestones sent from the game's JavaScript to GameReporter, and loads three bundled
 * scripts into the game. injectReportingJavascript evaluates those asset scripts once per
 * instance; startTrackingMilestones registers a local broadcast receiver that maps each event name
 * to a GameReporter.Milestone and reports it for gameContent, and stopTrackingMilestones
 * unregisters it. Without gameContent neither start nor stop does anything.
 */
package com.obvitro.blue.ui.game.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.common.base.Optional;
import com.google.common.io.ByteStreams;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;
import com.obvitro.olmec.rest.models.NickContent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class InGameMilestoneReportingHelperImpl implements InGameMilestoneReportingHelper {

    /**
     * Only local broadcasts with this action reach jsCallReceiver.
     */
    private static final IntentFilter COCOONJS_CALL_FROM_JS = new IntentFilter("CocoonJSCallFromJS");

    private final NickContent gameContent;
    private final Context context;
    private final LocalBroadcastManager localBroadcastManager;
    private final GameReporter gameReporter;
    /**
     * These two flags remember only the most recent milestone, and only the loading start and end
     * ones; see the assignments in onReceive.
     */
    private boolean loadingStartReported = false;
    private boolean loadingEndReported = false;

    private final BroadcastReceiver jsCallReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a data map, with a null map, or with an event name that matches
            // no milestone are dropped silently.
            if (!intent.hasExtra("data")) {
                return;
            }
            HashMap<String, Object> data = (HashMap<String, Object>) intent.getExtras().getSerializable("data");
            if (data == null) {
                return;
            }

            String eventName = "";
            if(data.containsKey("eventName")) {
                eventName  = data.get("eventName").toString();
            }

            Timber.d("Got Milestone event %s", eventName);
            Optional<GameReporter.Milestone> milestoneByCodeIfPresent =
                    GameReporter.Milestone.getMilestoneByCode(eventName);
            if (!milestoneByCodeIfPresent.isPresent()) {
                return;
            }
            GameReporter.Milestone milestone = milestoneByCodeIfPresent.get();
            boolean isLoadingStartEvent = milestone == GameReporter.Milestone.ON_LOADING_START;
            if (isLoadingStartEvent && loadingStartReported) {
                return;
            }
            boolean isLoadingEndEvent = milestone == GameReporter.Milestone.ON_LOADING_END;
            if (isLoadingEndEvent && loadingEndReported) {
                return;
            }

            // Each reported milestone overwrites both flags, so only an immediate repeat is
            // dropped. Example: START, START reports once; START, END, START reports all three,
            // since END clears the start flag; any other milestone clears both.
            loadingStartReported = isLoadingStartEvent;
            loadingEndReported = isLoadingEndEvent;
            gameReporter.onMilestone(gameContent, milestone);
        }
    };
    /**
     * Starts true and is flipped to false before the scripts load, so a failed load is not retried
     * by later calls.
     */
    private AtomicBoolean shouldLoadJs = new AtomicBoolean(true);

    public InGameMilestoneReportingHelperImpl(Context context,
                                       LocalBroadcastManager localBroadcastManager,
                                       GameReporter gameReporter,
                                       NickContent gameContent) {
        this.context = context;
        this.localBroadcastManager = localBroadcastManager;
        this.gameReporter = gameReporter;
        this.gameContent = gameContent;
    }

    @Override
    public void startTrackingMilestones() {
        // With no gameContent no receiver is registered; stop makes the same check, so it never
        // unregisters one that was never added.
        if(gameContent == null) {
            return;
        }
        // Each tracking session starts with both flags cleared, so loading start and end can be
        // reported again after a restart.
        loadingStartReported = false;
        loadingEndReported = false;
        localBroadcastManager.registerReceiver(jsCallReceiver, COCOONJS_CALL_FROM_JS);
    }

    @Override
    public void stopTrackingMilestones() {
        if (gameContent == null) {
            return;
        }
        localBroadcastManager.unregisterReceiver(jsCallReceiver);
    }

    @Override
    public void injectReportingJavascript(JavascriptEvaluator javascriptEvaluator) {
        try {
            // Use AtomicBoolean as thread-safe lazy load guard.
            if (shouldLoadJs.compareAndSet(true, false)) {
                loadJSLibraries(javascriptEvaluator);
            }
        } catch (IOException e) {
            Timber.e(e, "Could not evaluate Javascript");
        }
    }

    private void loadJSLibraries(JavascriptEvaluator evaluator) throws IOException {
        // Evaluates the SDK, its exposing script, then the event handler, in that order; an
        // IOException on one stops the rest, and the caller only logs it.
        evaluator.evaluateJavascript(convertFileFromAssetsToString(getPathFromString(R.string.games_sdk)));
        evaluator.evaluateJavascript(convertFileFromAssetsToString(getPathFromString(R.string.games_expose_sdk)));
        evaluator.evaluateJavascript(convertFileFromAssetsToString(getPathFromString(R.string.games_reporting_event_handler)));
    }

    private String getPathFromString(int id){
        return context.getString(id);
    }

    /**
     * Reads the whole asset into memory, decodes it with the platform default charset, and closes
     * the stream in finally even when reading throws.
     */
    private String convertFileFromAssetsToString(String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            return new String(ByteStreams.toByteArray(in),
                Charset.defaultCharset());
        } finally {
            in.close();
        }
    }
}
