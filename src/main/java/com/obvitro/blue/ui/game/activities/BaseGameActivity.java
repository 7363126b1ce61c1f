/*
 * Hosts an HTML game: on creation it wires injected helpers, then either fetches the game URL
 * straight away or first confirms TV-provider sign-in and refreshes a media token. A successful
 * fetch loads the URL into the view under a timeout, and model callbacks drive the progress
 * spinner, error view and milestone tracking. Sign-in status arrives asynchronously through the
 * subscribed TVE listener, and the isWaitingForTVEStatus flag ties it back to the start request.
 * Lifecycle events are forwarded to the view, and listeners subscribed in onCreate are released in
 * onDestroy. Launcher.IntentBuilder writes the extras that onCreate and the reporting helpers read
 * back.
 */
package com.obvitro.blue.ui.game.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseKt;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.game.activities.mvp.BaseGameActivityModel;
import com.obvitro.blue.ui.game.activities.mvp.BaseGameActivityPresenter;
import com.obvitro.blue.ui.game.activities.mvp.BaseGameActivityView;
import com.obvitro.blue.ui.game.activities.mvp.data.FetchGameUrlResult;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivityExtras;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.game.container.GameContainerProvider;
import com.obvitro.olmec.game.container.HtmlGameViewWrapper;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;

/**
 * M, V and C are the model, view and DI component types; subclasses must supply the two
 * package-private abstract methods, so they have to live in this package.
 */
public abstract class BaseGameActivity<M extends BaseGameActivityModel,
        V extends BaseGameActivityView,
        C extends NickBaseActivityComponent> extends NickAppBaseActivity<M, V, C>
        implements TVEAuthErrorDialogHelper.Callback,
        BaseGameActivityModel.Callback,
        BaseGameActivityPresenter<M, V> {

    /**
     * Used only to post and remove the game-load timeout, so it must be set before loadGame runs.
     */
    protected Handler handler;
    protected GameContainerProvider gameContainerProvider;
    protected Breadcrumbs breadcrumbs;
    protected TVEDisplayMessageProcessor tveDisplayMessageProcessor;
    /**
     * Shows a dialog chosen by the TVE response name passed in the "tve.response" extra.
     */
    protected TVEResponseDialogHelper ssoDialogHelper;

    protected BaseMainLobbyActivity.Launcher mainLobbyLauncher;
    protected NickCrashManager crashManager;
    protected OrientationHelper orientationHelper;
    protected AppIndexHelper appIndexHelper;
    protected InGameMilestoneReportingHelper inGameMilestoneReportingHelper;
    protected GameReporter gameReporter;
    protected TVEAuthErrorDialogHelper tveAuthErrorDialogHelper;
    protected TVEOriginTracker tveOriginTracker;
    protected LockedContentHelper lockedContentHelper;
    protected ErrorReporter errorReporter;

    /**
     * Set to true on a loading or critical error and never set back to false here; returned from
     * the shouldResumeSounds() override.
     */
    private boolean shouldResumeSounds;

    /**
     * Links a status event to a startGame request; processSessionStatus clears it on the first
     * event it handles, so later status callbacks do not refresh the token again.
     */
    private boolean isWaitingForTVEStatus;

    /**
     * Posted by loadGame with the fetched delay; if neither the finished nor the error callback
     * removes it first, it stops the view loading and reports an error with a null message.
     */
    private final Runnable gameLoadTimeoutRunnable = () -> {
        view.stopLoading();
        onGameLoadingError(null);
    };

    /**
     * Token refresh is the last step of the signed-in path: success moves on to the URL fetch,
     * failure is mapped to a dialog by handleTVEError.
     */
    private final TVEMediaTokenCallback tveMediaTokenCallback = new TVEMediaTokenCallback() {
        @Override
        public void onReceivedMediaToken(TVEToken tveToken) {
            startFetchingGameUrl();
        }
        @Override
        public void errorHappened(TVEException e) {
            handleTVEError(e);
        }
    };

    /**
     * Subscribed at the end of onCreate and unsubscribed in onDestroy; both completion events
     * funnel into processSessionStatus.
     */
    private final TVEEventListenerWrapper tveEventListener = new TVEEventListenerWrapper() {
        @Override
        public void onDisplayMessage(TVEMessage tveMessage) {
            tveDisplayMessageProcessor.processReceivedTVEDisplayMessage();
        }

        @Override
        public void initializationCompleted(TVESubscriber tveSubscriber) {
            processSessionStatus(tveSubscriber);
        }

        @Override
        public void checkStatusCompleted(TVESubscriber tveSubscriber) {
            processSessionStatus(tveSubscriber);
        }

        @Override
        public void errorHappened(TVEException e) {
            // Auth errors are ignored for games that do not require auth, so free games keep
            // loading.
            if (model.gameRequiresAuth()) {
                view.setGameLoadingProgressVisibility(View.INVISIBLE);
                handleTVEError(e);
            }
        }
    };

    /**
     * Reacts to the sign-in flow started from onSignInPressed; a finished or abandoned flow both
     * call startGame again, which re-runs the status check for auth-required content.
     */
    private final LockedContentHelper.OnLockedContentFlowListener lockedContentFlowListener = new LockedContentHelper.OnLockedContentFlowListener() {
        @Override
        public void onLockedContentFlowWillStart(NickContentType nickContentType) {
            tveOriginTracker.trackEnjoyMoreEpisodesClicked();
        }
        @Override
        public void onLockedContentReadyToBePlayed(NickContent nickContent) {
            tveAuthErrorDialogHelper.hideTVEAuthErrorDialog();
            startGame();
            gameReporter.onPageView(nickContent, getReportingCampaign());
        }
        @Override
        public void onLockedContentFlowNotFinished() {
            startGame();
        }
        @Override
        public void onUserNotAuthorized() {
            tveAuthErrorDialogHelper.showTVEWhitelistErrorDialog();
        }
    };

    /// ACTIVITY LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDaggerComponent(getDaggerComponent());
        // The name written by IntentBuilder is converted back to a TVEResponse to decide which SSO
        // dialog, if any, appears.
        String tveResponseName = getIntent().getExtras().getString("tve.response");
        ssoDialogHelper.maybeShowDialog(TVEResponseKt.getTVEResponseFromName(tveResponseName));

        // The listener is set before listening starts so that events arriving immediately reach
        // it.
        lockedContentHelper.setListener(lockedContentFlowListener);
        lockedContentHelper.startListeningForTveEvents();

        tveAuthErrorDialogHelper.setCallback(this);
        // Only a recreated activity has saved locked-content state; it pairs with
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            lockedContentHelper.onRestoreInstanceState(savedInstanceState);
        }
        dialogQueueManager.enableAndShow();

        view.setContentView(this);
        view.addGameContentView(this);
        view.setGameLoadingProgressVisibility(View.VISIBLE);

        // Either fetches the URL at once or starts the auth check, whose result comes back through
        // tveEventListener.
        startGame();
        reportPageView();

        // Handles any display message already pending at creation; later messages arrive through
        // onDisplayMessage.
        tveDisplayMessageProcessor.processReceivedTVEDisplayMessage();
        tveAuthManager.subscribeListener(tveEventListener);
    }

    @Override
    protected void onStart () {
        super.onStart();
        appIndexHelper.onActivityStarted();
        view.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        view.onRestart();
    }

    @Override
    protected void onResume () {
        super.onResume();
        view.onResume();
        // Model callbacks are delivered only while the activity is in the foreground; paused again
        // in onPause.
        model.resumeCallbackInvocations();
    }

    @Override
    protected void onPause () {
        super.onPause();
        model.pauseCallbackInvocations();
        view.onPause();
    }

    @Override
    protected void onStop () {
        // App-index stop runs before super.onStop, mirroring onActivityStarted after
        // super.onStart.
        appIndexHelper.onActivityStopped();
        super.onStop();
        view.onStop();
    }

    @Override
    protected void onDestroy () {
        // The model is cleaned up first and the timeout cancelled, so no fetch result or timeout
        // reaches the destroyed view.
        model.cleanup();
        super.onDestroy();
        view.onDestroy();
        cancelGameLoadTimeout();
        inGameMilestoneReportingHelper.stopTrackingMilestones();
        tveAuthManager.unsubscribeListener(tveEventListener);
        lockedContentHelper.stopListeningForTveEvents();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // These forwarding overrides give the view the event before the framework's own handling.
        view.onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackButtonTouchedDown () {
        // do nothing
    }

    @Override
    public void onLowMemory () {
        super.onLowMemory();
        view.onLowMemory();
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        view.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent (Intent intent) {
        view.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /// CALLBACKS
    @Override
    public void onFetchGameUrlSuccess(FetchGameUrlResult result) {
        // The title is kept as the last content before loading, using the timeout supplied with
        // the result.
        breadcrumbs.saveLastContent(result.title());
        loadGame(result.url(), result.loadTimeoutMillis());
    }

    @Override
    public void onFetchGameUrlFailed() {
        // A failed fetch is shown exactly like a load failure, with no message.
        onGameLoadingError(null);
    }

    @Override
    public void onGameLoadingStarted() {
        // runOnUiThread keeps view changes on the UI thread whatever thread the callback arrives
        // on.
        runOnUiThread(() -> {
            view.setGameLoadingProgressVisibility(View.VISIBLE);
            view.hideLoadingError();
        });
    }

    @Override
    public void onGameLoadingFinished() {
        runOnUiThread(() -> {
            cancelGameLoadTimeout();
            // The view must implement JavascriptEvaluator, otherwise this cast throws
            // ClassCastException.
            inGameMilestoneReportingHelper.injectReportingJavascript((InGameMilestoneReportingHelper.JavascriptEvaluator) view);
            view.setGameLoadingProgressVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void onGameExit() {
        runOnUiThread(() -> view.setGameLoadingProgressVisibility(View.INVISIBLE));
    }

    @Override
    public void onGameLoadingError(String errorMessage) {
        runOnUiThread(() -> {
            // Cancelling here also stops the timeout from reporting a second error; sounds resume
            // now if the activity is resumed, otherwise the flag lets the base class resume them
            // later.
            setShouldResumeSounds(true);
            cancelGameLoadTimeout();
            resumeSoundsWhenActivityIsResumed();
            view.setGameLoadingProgressVisibility(View.INVISIBLE);
            view.showLoadingError();
            errorReporter.onErrorViewed(ErrorReporter.Type.GAME_LOADING_ERROR);
        });
    }

    @Override
    public HtmlGameViewWrapper getGameContainer() {
        return gameContainerProvider.getGameContainer();
    }

    @Override
    public void onGameCriticalError(Exception exception) {
        // Saves the exception to the crash manager under the "COCOONJS" tag, flags sounds for
        // resuming, then lets the subclass show its dialog.
        reportGameException(exception);
        setShouldResumeSounds(true);
        showCriticalErrorDialog();
    }

    abstract void showCriticalErrorDialog();

    /// OTHER
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so the helper's state is in the bundle that onCreate restores.
        lockedContentHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackButtonPressed() {
        // A launch carrying FLAG_ACTIVITY_CLEAR_TASK is treated as a deeplink; the lobby (or games
        // hub) is launched explicitly in portrait on phones before this activity finishes.
        if (isFromDeeplink()) {
            orientationHelper.changeToPortraitOnPhones(this);
            mainLobbyLauncher.startActivity(this, MainLobbyActivityExtras.builder()
                    .screen(getDeeplinkBackScreen())
                    .skipLoadingScreen(true)
                    .build());
        }
        // The click is tracked and the activity finished whether or not it came from a deeplink.
        clickTracker.trackClick(clickableFactory.getInAppBackButtonClickable());
        finish();
    }

    @Override
    protected boolean shouldResumeSounds() {
        return shouldResumeSounds;
    }

    /**
     * Called right after super.onCreate and before any injected field is read, so implementations
     * must populate the fields above.
     */
    abstract void injectDaggerComponent(C component);

    @Override
    public void onSignInPressed() {
        // Invoked from the auth error dialog's sign-in button.
        startTVEAuthFlow();
    }

    private void startTVEAuthFlow() {
        // With no game content in the model, pressing sign-in does nothing.
        if (model.getGameContent().isPresent()) {
            lockedContentHelper.unlockContent(model.getGameContent().get());
        }
    }

    private void checkTVEStatus() {
        // When the manager is not initialized yet, no check is made; the waiting flag stays set
        // and initializationCompleted later delivers the status.
        if (tveAuthManager.isInitialized()) {
            tveAuthManager.checkStatus();
        }
    }

    private void processSessionStatus(TVESubscriber tveSubscriber) {
        // Example: an auth-required game opens, startGame sets the flag, checkStatusCompleted
        // brings a logged-in subscriber, the flag is cleared, the token refresh succeeds, and
        // startFetchingGameUrl leads to onFetchGameUrlSuccess and loadGame.
        if (isWaitingForTVEStatus) {
            isWaitingForTVEStatus = false;
            if (tveSubscriber.isLoggedIn()) {
                tveAuthManager.refreshMediaToken(tveMediaTokenCallback);
            } else {
                // A logged-out user gets the auth dialog, whose sign-in button starts the unlock
                // flow.
                view.setGameLoadingProgressVisibility(View.INVISIBLE);
                tveAuthErrorDialogHelper.showTVEAuthErrorDialog();
            }
        }
    }

    private void startGame() {
        if (model.gameRequiresAuth()) {
            isWaitingForTVEStatus = true;
            checkTVEStatus();
        } else {
            startFetchingGameUrl();
        }
    }

    private void startFetchingGameUrl() {
        // The spinner is shown before the fetch; the finished, error and exit callbacks hide it.
        view.setGameLoadingProgressVisibility(View.VISIBLE);
        model.fetchGameUrl();
    }

    private void reportGameException(Exception exception) {
        crashManager.saveCaughtException(exception, "COCOONJS");
    }

    private void setShouldResumeSounds(boolean shouldResumeSounds) {
        this.shouldResumeSounds = shouldResumeSounds;
    }

    private void resumeSoundsWhenActivityIsResumed() {
        // isResumed comes from the base activity; when it is false, resuming is left to the
        // shouldResumeSounds flag.
        if (isResumed) {
            soundManager.resumeSounds();
        }
    }

    private void loadGame(String gameUrl, long loadTimeoutMillis) {
        // The timeout is posted before loading; with a delay of 30000 ms the runnable fires 30 s
        // later unless cancelled. With an empty URL nothing is loaded, so the timeout path is what
        // eventually reports the error.
        handler.postDelayed(gameLoadTimeoutRunnable, loadTimeoutMillis);
        inGameMilestoneReportingHelper.startTrackingMilestones();
        if (!TextUtils.isEmpty(gameUrl)) {
            view.loadUrl(gameUrl);
        }
    }

    private void cancelGameLoadTimeout() {
        // Removes every pending post of this runnable and has no effect when none is pending.
        handler.removeCallbacks(gameLoadTimeoutRunnable);
    }

    private void reportPageView() {
        // The page view is reported only when the model holds content, with the optional campaign
        // from the intent.
        Optional<NickContent> gameContentOptional = model.getGameContent();
        if (gameContentOptional.isPresent()) {
            gameReporter.onPageView(gameContentOptional.get(), getReportingCampaign());
        }
    }

    private Optional<String> getReportingCampaign() {
        // Absent when the launching intent had no "reportingCampaign" extra.
        return Optional.fromNullable(getIntent().getStringExtra("reportingCampaign"));
    }

    private boolean isFromDeeplink() {
        int flags = getIntent().getFlags();
        return (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    }

    private MainLobbyActivityExtras.Screen getDeeplinkBackScreen() {
        // The back target follows the games-hub setting: GAMES_HUB when it is enabled, MAIN_LOBBY
        // otherwise.
        if (model.isGamesHubEnabled()) {
            return MainLobbyActivityExtras.Screen.GAMES_HUB;
        } else {
            return MainLobbyActivityExtras.Screen.MAIN_LOBBY;
        }
    }

    private void showTVEAuthErrorDialog() {
        tveAuthErrorDialogHelper.showTVEAuthErrorDialog();
        errorReporter.onErrorViewed(ErrorReporter.Type.TVE_NOT_AUTHORIZED_ERROR);
    }

    private void showTVESomethingWentWrongDialog() {
        tveAuthErrorDialogHelper.showTVESomethingWrongErrorDialog();
        // Both TVE dialogs are reported under the same error type.
        errorReporter.onErrorViewed(ErrorReporter.Type.TVE_NOT_AUTHORIZED_ERROR);
    }

    private void handleTVEError(TVEException e) {
        // Only USER_NOT_AUTHORIZED_ERROR gets the sign-in dialog; every other code gets the
        // generic dialog.
        if (e.getCode() == TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
            showTVEAuthErrorDialog();
        } else {
            showTVESomethingWentWrongDialog();
        }
    }

    /**
     * Holds no state; starting goes through the builder's private method.
     */
    public static class Launcher {

        public void startActivity(IntentBuilder intentBuilder) {
            intentBuilder.startActivityWithIntent();
        }

        public static class IntentBuilder {
            private final Context context;
            /**
             * Defaults: empty URL, zero flags, no campaign and TVEResponse.NONE, so a plain
             * builder still writes a "tve.response" extra.
             */
            private String gameURL = "";
            private NickContent gameContent;
            private int flags;
            private String reportingCampaign;
            private TVEResponse tveResponse = TVEResponse.NONE;
            private boolean appIndexingDisabled;

            public IntentBuilder(Context context, NickContent gameContent) {
                this.context = context;
                this.gameContent = gameContent;
            }

            public IntentBuilder withFlags(int flags) {
                this.flags = flags;
                return this;
            }

            public IntentBuilder withAppIndexingDisabled(boolean appIndexingDisabled) {
                this.appIndexingDisabled = appIndexingDisabled;
                return this;
            }

            public IntentBuilder withReportingCampaign(String reportingCampaign) {
                this.reportingCampaign = reportingCampaign;
                return this;
            }

            public IntentBuilder withTVEResponse(TVEResponse tveResponse) {
                this.tveResponse = tveResponse;
                return this;
            }

            private void startActivityWithIntent() {
                Preconditions.checkNotNull(context);
                // Requires content or a non-empty URL, else IllegalArgumentException; the content
                // extra is written only when the URL is empty.
                Preconditions.checkArgument(gameContent != null || !gameURL.isEmpty());

                // Always targets GameActivity, whatever BaseGameActivity subclass the caller uses.
                Intent gameIntent = new Intent(context, GameActivity.class);
                if (gameURL.isEmpty()) {
                    gameIntent.putExtra("BaseGameActivityModel.gameContent", gameContent);
                } else {
                    gameIntent.putExtra("BaseGameActivityModel.gameUrl", gameURL);
                }

                Bundle appIndexArguments = new Bundle();
                AppIndexHelper.addArgumentsToBundle(appIndexArguments, appIndexingDisabled);
                gameIntent.putExtras(appIndexArguments);

                if (reportingCampaign != null) {
                    gameIntent.putExtra("reportingCampaign", reportingCampaign);
                }

                // A null response, set through withTVEResponse(null), omits the extra that
                // onCreate reads.
                if (tveResponse != null) {
                    gameIntent.putExtra("tve.response", tveResponse.name());
                }

                // Passing FLAG_ACTIVITY_CLEAR_TASK here makes onBackButtonPressed treat the launch
                // as a deeplink.
                gameIntent.addFlags(flags);
                context.startActivity(gameIntent);
            }
        }
    }

}
