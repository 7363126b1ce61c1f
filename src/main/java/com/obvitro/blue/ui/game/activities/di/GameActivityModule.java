/*
 * Supplies the objects the game activity's dependency graph needs, all built around the single
 * GameActivity instance passed to the constructor. Several providers feed each other: the game
 * activity model supplies the game content to the in-game milestone reporting helper and to the
 * action info provider, the action info provider in turn feeds the app index helper, and the
 * reporting factory builds both reporters. The activity's intent extras are read when the model
 * and the app index helper are built, so the activity must already have its intent at that point.
 */
package com.obvitro.blue.ui.game.activities.di;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.game.activities.GameSoundPlayer;
import com.obvitro.blue.ui.game.activities.InGameMilestoneReportingHelperImpl;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModel;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModelImpl;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityView;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityViewImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.tve.ShowTVEDisplayMessageProcessor;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import javax.inject.Provider;

public class GameActivityModule extends NickBaseActivityModule {

    /**
     * The one activity every provider here binds to; it is also passed to the base module.
     */
    private final GameActivity gameActivity;

    public GameActivityModule(GameActivity gameActivity) {
        super(gameActivity);
        this.gameActivity = gameActivity;
    }

    /**
     * Exposes the game activity under the plain Activity type for consumers that need only that.
     */
    public Activity provideActivity() {
        return gameActivity;
    }

    public OrientationHelper provideOrientationHelper() {
        return new OrientationHelper();
    }

    /**
     * Builds the model from the API's asynchronous module and the launching intent's extras; on
     * Android getExtras returns null when the intent carries none, so the model receives null in
     * that case.
     */
    public GameActivityModel provideGameActivityModel(
            NickApi nickApi,
            NickAppApiConfig nickAppApiConfig,
            UriParametersSticker uriParametersSticker) {
        return new GameActivityModelImpl(
                nickAppApiConfig,
                nickApi.asynchronousModule(),
                gameActivity,
                gameActivity.getIntent().getExtras(),
                uriParametersSticker);
    }

    public GameActivityView provideGameActivityView() {
        return new GameActivityViewImpl(gameActivity);
    }

    /**
     * Delegates creation to the reporting factory, combining the data mapper, delegate and
     * content-played tracker.
     */
    public GameReporter provideGameReporter(
            ReportingDataMapper dataMapper,
            ReportDelegate reportDelegate,
            ContentPlayedTracker contentPlayedTracker) {
        return ReportingFactory.createGameReporter(
                dataMapper,
                reportDelegate,
                contentPlayedTracker);
    }

    /**
     * Reads the game content from the model at build time, so the helper gets whatever content the
     * model holds then, or null when it holds none.
     */
    public InGameMilestoneReportingHelper provideInGameReportingHelper(
            GameActivityModel gameActivityModel,
            LocalBroadcastManager localBroadcastManager,
            GameReporter gameReporter) {
        return new InGameMilestoneReportingHelperImpl(
                gameActivity,
                localBroadcastManager,
                gameReporter,
                gameActivityModel.getGameContent().orNull());
    }

    /**
     * Binds the display message interface to ShowTVEDisplayMessageProcessor, wiring in the game
     * view, app config, auth manager and the login reporter supplied below.
     */
    public TVEDisplayMessageProcessor provideTVEDisplayMessageProcessor(
            GameActivityView gameActivityView,
            NickAppConfig nickAppConfig,
            TVEAuthManager tveAuthManager,
            TVESuccessfulLoginReporter sucessfulLoginReporter) {
        return new ShowTVEDisplayMessageProcessor(
                gameActivityView,
                nickAppConfig,
                tveAuthManager,
                sucessfulLoginReporter);
    }

    public TVESuccessfulLoginReporter provideTVESuccessfulLoginReporter(
            ReportingDataMapper dataMapper,
            ReportDelegate reportDelegate) {
        return ReportingFactory.createTVESuccessfulLoginReporter(dataMapper, reportDelegate);
    }

    /**
     * Builds the app-index action description from the game content, or null when the model has
     * none, with a fixed view-action type and the games deep-link prefix string resource.
     */
    public ActionInfoProvider provideActionInfoProvider(GameActivityModel gameActivityModel) {
        return ActionInfoProvider.fromNickContent(
                gameActivity.getResources(),
                gameActivityModel.getGameContent().orNull(),
                "http://schema.org/ViewAction",
                R.string.deeplink_content_prefix_games);
    }

    /**
     * Depends on the action info provider above, so building it also builds the model; the intent
     * extras are passed as read at this moment, and the GDPR state goes along with them.
     */
    public AppIndexHelper provideAppIndexHelper(
            NickAppConfig nickAppConfig,
            ActionInfoProvider actionInfoProvider,
            GDPRComplianceState gdprComplianceState) {
        return AppIndexHelper.create(
                gameActivity,
                nickAppConfig,
                actionInfoProvider,
                gameActivity.getIntent().getExtras(),
                gdprComplianceState);
    }

    /**
     * Combines the sound manager, handler and voice-over player into the game's sound player.
     */
    public GameSoundPlayer provideGameSoundPlayer(
            NickSoundManager soundManager, Handler handler, VoiceOverPlayer voiceOverPlayer) {
        return new GameSoundPlayer(soundManager, handler, voiceOverPlayer);
    }

    /**
     * Returns a fresh sub-module instance for the sign-in success dialog; the same pattern is used
     * for the auth error and more-episodes dialog modules below.
     */
    public TVESignInSuccessDialogFragmentModule provideTVESignInSuccessDialogFragmentModule() {
        return new TVESignInSuccessDialogFragmentModule();
    }

    /**
     * Assembles the locked-content helper with the more-episodes dialog as its locked-content flow
     * and this activity as host, and passes the bundle as a Provider, so the bundle is obtained
     * only when the helper calls get on it rather than at build time.
     */
    public LockedContentHelper provideLockedContentHelper(
            NickDialogManager dialogManager,
            TVEAuthManager tveAuthManager,
            ViewSettings viewSettings,
            LockedContentDialogArgumentsExtender argumentsExtender,
            Provider<Bundle> detailsBundle) {
        return new LockedContentHelper.Builder()
                .withDialogManager(dialogManager)
                .withLockedContentFlowNickDialog(NickAppDialogId.getMoreEpisodes().dialog())
                .withTVEAuthManager(tveAuthManager)
                .withViewSettings(viewSettings)
                .withHostActivity(gameActivity)
                .withArgumentsExtender(argumentsExtender)
                .withBundleProvider(detailsBundle)
                .build();
    }

    /**
     * Hands the dialog queue manager to the auth error dialog helper.
     */
    public TVEAuthErrorDialogHelper provideTVEAuthErrorDialogHelper(DialogQueueManager dialogQueueManager) {
        return new TVEAuthErrorDialogHelper(dialogQueueManager);
    }

    /**
     * Tags the locked-content dialog arguments with a fixed label naming this screen.
     */
    public LockedContentDialogArgumentsExtender provideLockedContentDialogArgumentsExtender() {
        return new LockedContentDialogArgumentsExtender("Game Activity");
    }

    public TVEAuthErrorDialogFragmentModule provideTVEAuthErrorDialogFragmentModule() {
        return new TVEAuthErrorDialogFragmentModule();
    }

    public MoreEpisodesDialogFragmentModule provideMoreEpisodeDialogFragmentModule() {
        return new MoreEpisodesDialogFragmentModule();
    }
}
