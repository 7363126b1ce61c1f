/*
 * Decides, after the lobby's initial fetches, whether to finish the loading screen, show a
 * critical error or show a non-critical feed error. Each fetch result sets a flag and counts down
 * a shared CountdownHelper. When the threshold is reached, loading completes only if content
 * blocks, featured content blocks and property selection all succeeded; otherwise a critical error
 * is shown if any fetch failed. Errors go to the OnFeedErrorCallback, and subclasses can override
 * the show methods to present their own UI.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchContentCollectionResult;
import com.obvitro.olmec.extra.CountdownHelper;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.exceptions.CountryNotSupportedException;
import com.obvitro.olmec.rest.exceptions.NickApiConfigNotInitializedException;

/**
 * Helper class for the MainLobbyActivity to determine whether
 * to show a fetch error or not. Uses a {@link CountdownHelper}
 * to determine when all initial fetch requests are complete.
 */
public abstract class BaseMainLobbyActivityFetchHelper implements FeedErrorHelper {

    protected final BaseMainLobbyActivity activity;
    protected final DialogQueueManager dialogQueueManager;
    private final NickConnectivityManager connectivityManager;

    private final CountdownHelper initialLobbyFetchCountdownHelper;
    private final LoadingScreenHelper loadingScreenHelper;
    /**
     * These three flags start false and only the success handlers set them. All three must be true
     * for loading to complete.
     */
    private boolean initialLobbyFetchContentBlocksSuccess;
    private boolean initialLobbyFetchFeaturedContentBlocksSuccess;
    private boolean initialLobbyFetchPropertySelectionSuccess;
    /**
     * Set by any failed initial fetch that goes through the countdown.
     */
    private boolean initialLobbyFetchFailed = false;
    private OnFeedErrorCallback onFeedErrorCallback;

    public BaseMainLobbyActivityFetchHelper(BaseMainLobbyActivity activity,
                                            CountdownHelper initialLobbyFetchCountdownHelper,
                                            DialogQueueManager dialogQueueManager,
                                            LoadingScreenHelper loadingScreenHelper,
                                            NickConnectivityManager connectivityManager) {
        this.activity = activity;
        this.dialogQueueManager = dialogQueueManager;
        this.initialLobbyFetchCountdownHelper = initialLobbyFetchCountdownHelper;
        this.connectivityManager = connectivityManager;
        // The callback field is already assigned here, because field initializers run before the
        // constructor body.
        this.initialLobbyFetchCountdownHelper.setCallback(initialLobbyFetchCountdownHelperCallback);
        this.loadingScreenHelper = loadingScreenHelper;
    }

    private final CountdownHelper.Callback initialLobbyFetchCountdownHelperCallback = new CountdownHelper.Callback() {
        @Override
        public void onThresholdReached() {
            // Example: blocks and property selection succeeded but the result had no featured
            // collection. Loading does not complete, and a critical error appears only if some
            // fetch also failed.
            if (initialLobbyFetchContentBlocksSuccess
                    && initialLobbyFetchPropertySelectionSuccess
                    && initialLobbyFetchFeaturedContentBlocksSuccess) {
                loadingScreenHelper.onLoadComplete();
                return;
            }

            if (initialLobbyFetchFailed) {
                showCriticalFeedError();
            }
        }
    };

    public void fetchPropertySelectionSuccess() {
        initialLobbyFetchPropertySelectionSuccess = true;
        initialLobbyFetchCountdownHelper.countdown();
    }

    public void fetchPropertySelectionFailed(Throwable throwable) {
        // A config-init error bypasses the countdown. The error is shown and loading is marked
        // complete at once.
        if (isConfigInitError(throwable)) {
            showConfigInitError();
            loadingScreenHelper.onLoadComplete();
        } else {
            initialLobbyFetchFailed = true;
            initialLobbyFetchCountdownHelper.countdown();
        }
    }

    public void fetchContentBlockSuccess(FetchContentCollectionResult result) {
        // A successful fetch can still leave these flags false when the result lacks a collection,
        // and that blocks completion at the threshold.
        initialLobbyFetchContentBlocksSuccess = result.hasContentCollection();
        initialLobbyFetchFeaturedContentBlocksSuccess = result.hasFeaturedContentCollection();
        initialLobbyFetchCountdownHelper.countdown();
    }

    public void fetchContentBlockFailed() {
        // Once loading is complete, later block failures count as non-critical and no longer touch
        // the countdown.
        if (loadingScreenHelper.isLoadComplete()) {
            showFeedError();
        } else {
            initialLobbyFetchFailed = true;
            initialLobbyFetchCountdownHelper.countdown();
        }
    }

    @Override
    public void setOnFeedErrorCallback(OnFeedErrorCallback feedErrorCallback) {
        onFeedErrorCallback = feedErrorCallback;
    }

    /**
     * Shows a non-critical feed error.
     * Subclasses may override to show a specific UI.
     */
    protected void showFeedError() {
        notifyOnFeedError();
    }

    /**
     * Shows a critical feed error.
     * Subclasses may override to show a specific UI.
     */
    protected void  showCriticalFeedError() {
        notifyOnCriticalFeedError();
    }

    /**
     * Shows an error notifying the user that the app config is
     * not yet initialized.
     * Subclasses may override to show a specific UI.
     */
    protected void showConfigInitError() {
        notifyOnCriticalFeedError();
    }

    private void notifyOnFeedError() {
        if (onFeedErrorCallback != null) {
            onFeedErrorCallback.onFeedError();
        }
    }

    private void notifyOnCriticalFeedError() {
        if (onFeedErrorCallback != null) {
            onFeedErrorCallback.onCriticalFeedError();
        }
    }

    /**
     * True only with an active connection and one of these two exception types. Other failures,
     * including any while offline, go through the countdown instead.
     */
    private boolean isConfigInitError(Throwable throwable) {
        return connectivityManager.hasActiveInternetConnection()
                && (throwable instanceof NickApiConfigNotInitializedException || throwable instanceof CountryNotSupportedException);
    }

}
