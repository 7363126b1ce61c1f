/*
 * Entry screen for incoming deeplinks: it shows a delayed splash, turns the launching intent into
 * a Deeplink and lets the Router call back into routeHandler. Home links open the main lobby at
 * once, while series, game and video links first ask the model to fetch a property or content
 * item, and the model answers through the onFetch callbacks. Each launch helper closes the splash,
 * starts the next activity and finishes this one. The TVE response from routing is kept in a field
 * so every later launch carries it.
 */
package com.obvitro.blue.ui.deeplink.activities;

import android.content.Intent;
import android.os.Bundle;

import com.obvitro.blue.common.deeplinks.Deeplink;
import com.obvitro.blue.common.deeplinks.DeeplinkFactory;
import com.obvitro.blue.common.deeplinks.RouteHandler;
import com.obvitro.blue.common.deeplinks.Router;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.personalization.DeeplinkPznUseCase;
import com.obvitro.blue.metrics.reporting.DeeplinkReporter;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity;
import com.obvitro.blue.ui.deeplink.di.DaggerDeeplinkActivityComponent;
import com.obvitro.blue.ui.deeplink.di.DeeplinkActivityComponent;
import com.obvitro.blue.ui.deeplink.di.DeeplinkActivityModule;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityModel;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityPresenter;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityView;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;
import com.obvitro.blue.ui.game.activities.BaseGameActivity;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivityExtras;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickProperty;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeeplinkActivity
        extends NickAppBaseActivity<DeeplinkActivityModel, DeeplinkActivityView, DeeplinkActivityComponent>
        implements DeeplinkActivityModel.Callback, DeeplinkActivityPresenter {

    @Inject DeeplinkFactory deeplinkFactory;
    @Inject Router router;
    @Inject NickAppConfig nickAppConfig;
    @Inject DeeplinkPznUseCase deeplinkPznUseCase;
    @Inject TVEDialogHelper tveDialogHelper;
    @Inject DeeplinkSplashScreenHelper deeplinkSplashScreenHelper;
    @Inject DeeplinkReporter deeplinkReporter;
    @Inject BaseMainLobbyActivity.Launcher mainLobbyLauncher;
    @Inject VideoActivity.Launcher videoActivityLauncher;
    @Inject GameActivity.Launcher gameActivityLauncher;
    /**
     * Stays NONE unless a routeHandler method runs and overwrites it before a launch reads it.
     */
    private TVEResponse tveResponse = TVEResponse.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the injected fields below; until then they are all
        // null.
        getDaggerComponent().inject(this);
        view.setContentView(this);
        deeplinkSplashScreenHelper.showSplashScreenAfter(800, TimeUnit.MILLISECONDS);

        // The deeplink is built from the intent that started this activity.
        Deeplink deeplink = deeplinkFactory.create(getIntent());

        // Routing answers through routeHandler, which is a field initializer and so already set
        // when onCreate runs.
        router.route(deeplink, routeHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tveDialogHelper.stopListeningToTVEEvents();
        // Paired with the pause in onPause, so the model's result callbacks are bracketed by the
        // resumed state.
        model.resumeCallbackInvocations();
    }

    @Override
    protected void onPause() {
        super.onPause();
        model.pauseCallbackInvocations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.cleanup();
    }

    @Override
    public void onFetchContentSuccess(NickContent nickContent,
                                      NickProperty nickProperty,
                                      String reportingCampaignName) {
        // VIDEO and EPISODE both open the video screen, GAME opens the game screen, and any other
        // type falls back to the main lobby as if the fetch had failed.
        switch (nickContent.type()) {
            case VIDEO:
            case EPISODE:
                // Passing false means app indexing is not disabled and the personalization data is
                // built from nickContent instead of null.
                startVideoAndFinish(nickContent, nickProperty, reportingCampaignName,
                        /* disablePersonalizationOfVideo */ false);
                break;
            case GAME:
                startGameAndFinish(nickContent, reportingCampaignName, false);
                break;
            default:
                onFetchContentFailed();
        }
    }

    @Override
    public void onFetchPropertySuccess(NickProperty nickProperty, String reportingCampaignName) {
        // We don't actually use reportingCampaignName here.
        startPropertySpaceAndFinish(nickProperty);
    }

    @Override
    public void onFetchContentFailed() {
        startMainLobbyAndFinish();
    }

    private final RouteHandler routeHandler = new RouteHandler() {

        @Override
        public void goToSeries(String seriesId, String reportingCampaign, TVEResponse tveResponse) {
            // Each handler stores its TVE response first, so the launch that follows, whether
            // direct or after a fetch, passes it on.
            DeeplinkActivity.this.tveResponse = tveResponse;

            // Success arrives in onFetchPropertySuccess and opens the property page.
            model.fetchProperty(seriesId, reportingCampaign);
        }

        @Override
        public void goToHome(String reportingCampaign, TVEResponse tveResponse) {

            DeeplinkActivity.this.tveResponse = tveResponse;
            // Home needs no fetch and launches the main lobby at once.
            startMainLobbyAndFinish();
        }

        @Override
        public void goToGame(String gameId, String reportingCampaign, TVEResponse tveResponse) {
            DeeplinkActivity.this.tveResponse = tveResponse;

            model.fetchContent(NickContentType.GAME, gameId, reportingCampaign);
        }

        @Override
        public void goToVideo(String videoId, String reportingCampaign, TVEResponse tveResponse) {

            DeeplinkActivity.this.tveResponse = tveResponse;

            model.fetchContent(NickContentType.VIDEO, videoId, reportingCampaign);
        }
    };

    @Override
    protected DeeplinkActivityComponent onBuildDaggerComponent() {
        // Combines the app-level component with a module that wraps this activity.
        return DaggerDeeplinkActivityComponent.builder()
                .nickAppComponent(getDaggerAppComponent())
                .deeplinkActivityModule(new DeeplinkActivityModule(this))
                .build();
    }

    private void startPropertySpaceAndFinish(NickProperty nickProperty) {
        deeplinkReporter.reportSeriesDeeplink(nickProperty);
        deeplinkSplashScreenHelper.closeSplashScreen();

        // Opens the property page directly, skipping both the loading screen and the main lobby
        // screen.
        mainLobbyLauncher.startActivity(
                this,
                MainLobbyActivityExtras.builder()
                        .screen(MainLobbyActivityExtras.Screen.PROPERTY_PAGE)
                        .nickProperty(nickProperty)
                        .skipLoadingScreen(true)
                        .skipMainLobby(true)
                        .tveResponse(tveResponse)
                        .build());

        // Finishing removes the deeplink screen, so going back does not return to it.
        finish();
    }

    private void startMainLobbyAndFinish() {
        deeplinkReporter.reportMainLobbyDeeplink();
        deeplinkSplashScreenHelper.closeSplashScreen();

        mainLobbyLauncher.startActivity(
                this,
                MainLobbyActivityExtras.builder()
                        .screen(MainLobbyActivityExtras.Screen.MAIN_LOBBY)
                        .skipLoadingScreen(true)
                        .tveResponse(tveResponse)
                        .build());

        finish();
    }

    private void startVideoAndFinish(NickContent nickContent,
                                     NickProperty nickProperty,
                                     String reportingCampaignName,
                                     boolean disableAppIndexing) {
        deeplinkReporter.reportVideoDeeplink(nickContent, reportingCampaignName);
        deeplinkSplashScreenHelper.closeSplashScreen();

        // NEW_TASK together with CLEAR_TASK starts the video in a fresh task with nothing beneath
        // it.
        videoActivityLauncher.startActivity(new VideoActivity.Launcher.IntentBuilder(this, nickContent)
                .withNickProperty(nickProperty)
                .withReportingCampaign(reportingCampaignName)
                .withAppIndexingDisabled(disableAppIndexing && nickAppConfig.isAppIndexingEnabled())
                .withFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withPznData(deeplinkPznUseCase.getEventData(disableAppIndexing ? null : nickContent))
                        .withTVEResponse(tveResponse));

        finish();
    }

    /**
     * Unlike the other launch paths, this one sends no deeplink report.
     */
    private void startGameAndFinish(NickContent nickContent, String reportingCampaignName, boolean disableAppIndexing) {
        deeplinkSplashScreenHelper.closeSplashScreen();

        gameActivityLauncher.startActivity(new BaseGameActivity.Launcher.IntentBuilder(this, nickContent)
                .withReportingCampaign(reportingCampaignName)
                .withFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .withAppIndexingDisabled(disableAppIndexing && nickAppConfig.isAppIndexingEnabled())
                                .withTVEResponse(tveResponse));

        finish();
    }
}
