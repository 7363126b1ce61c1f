/*
 * Binds the video screen's collaborators for Dagger, building several of them around the
 * VideoActivity handed to the constructor. Some bindings feed others: the VideoActivityModel made
 * here is the input to the related-tray policy, and the ErrorHandler taken from the player context
 * is the input to VideoErrorHelper. Methods that need NickApi pass its asynchronousModule rather
 * than the API object itself. The locked-content helper is tied to the more-episodes dialog, and
 * two dialog fragment modules are supplied as plain new instances.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.os.Bundle;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;
import com.obvitro.blue.ui.lowstorage.LowStorageNotificationsManager;
import com.obvitro.blue.ui.lowstorage.LowStorageNotificationsManagerImpl;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.LastRelatedTrayItemReachedPolicy;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;
import com.obvitro.blue.ui.video.VideoErrorHelper;
import com.obvitro.blue.ui.video.activities.AdHelper;
import com.obvitro.blue.ui.video.activities.AdHelperImpl;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.blue.ui.video.activities.VideoActivityDeeplinkHandler;
import com.obvitro.blue.ui.video.activities.VideoActivityDeeplinkHandlerImpl;
import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.obvitro.blue.ui.video.activities.VideoErrorHelperImpl;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModelImpl;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.functional.Optional;
import com.quadafen.util.ErrorHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

@Module
public class VideoActivityModule extends BaseVideoActivityModule {

    /**
     * The activity goes to the base module, and the provider methods below then read it as
     * videoActivity.
     */
    public VideoActivityModule(VideoActivity videoActivity) {
        super(videoActivity);
    }

    @Provides
    public VideoActivityModel provideVideoActivityModel(
            NickApi nickApi,
            ContentCollectionQueryParamsProvider contentCollectionQueryParamsProvider,
            ContentCollectionConstraintsProvider contentCollectionConstraintsProvider,
            NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory,
            VideoSessionFactory videoSessionFactory) {
        // The model receives the async API module, a helper from
        // nickApiAsyncCallsHelperFactory.create(), the activity itself, both content-collection
        // providers and the session factory. create() is invoked on every call of this method.
        return new VideoActivityModelImpl(
                nickApi.asynchronousModule(),
                nickApiAsyncCallsHelperFactory.create(),
                videoActivity,
                contentCollectionQueryParamsProvider,
                contentCollectionConstraintsProvider,
                videoSessionFactory);
    }

    @Provides
    public OrientationHelper provideOrientationHelper() {
        // No scope annotation is present, so each injection point may receive its own
        // OrientationHelper.
        return new OrientationHelper();
    }

    @Provides
    public VideoContinuousPlayHelper.OnLastVideoReachedPolicy provideOnLastVideoReachedPolicy() {
        // Picks the PlayFromBeginningOnLastVideoReachedPolicy implementation. Changing the class
        // here changes the policy for every consumer of OnLastVideoReachedPolicy.
        return new VideoContinuousPlayHelper.PlayFromBeginningOnLastVideoReachedPolicy();
    }

    @Provides
    public LastRelatedTrayItemReachedPolicy provideLastRelatedTrayItemReachedPolicy(VideoActivityModel videoActivityModel) {
        // The policy wraps the VideoActivityModel binding above, so building it first requires
        // provideVideoActivityModel to succeed.
        return new LastRelatedTrayItemReachedPolicy.FetchMoreRelatedContent(videoActivityModel);
    }

    @Provides
    public VideoActivityDeeplinkHandler provideVideoActivityDeeplinkHandler(BaseMainLobbyActivity.Launcher launcher) {
        // Pairs the injected lobby launcher with the activity from the constructor.
        return new VideoActivityDeeplinkHandlerImpl(launcher, videoActivity);
    }

    @Provides
    public LowStorageNotificationsManager provideLowStorageNotificationsManager(
            LowStorageNotificationsModule lowStorageNotificationsModule,
            DialogQueueManager dialogQueueManager,
            NickApi nickApi,
            NickAppApiConfig nickAppApiConfig,
            LowStorageNotificationsReporter lowStorageNotificationsReporter,
            Device device) {
        // Forwards the dependencies unchanged, except NickApi, which is narrowed to its
        // asynchronousModule, as in provideVideoActivityModel.
        return new LowStorageNotificationsManagerImpl(
                lowStorageNotificationsModule,
                dialogQueueManager,
                nickApi.asynchronousModule(),
                nickAppApiConfig,
                lowStorageNotificationsReporter,
                device);
    }

    @Provides
    public LockedContentHelper provideLockedContentHelper(
            NickDialogManager nickDialogManager,
            TVEAuthManager tveAuthManager,
            ViewSettings viewSettings,
            LockedContentDialogArgumentsExtender dialogArgumentsExtender,
            Provider<Bundle> newArgumentBundle) {

        // The dialog for the locked-content flow is fixed to the more-episodes dialog, looked up
        // through NickAppDialogId.
        NickDialog moreEpisodesNickDialog = NickAppDialogId.getMoreEpisodes().dialog();

        // The builder gets the Bundle provider itself rather than a resolved bundle. The helper
        // can therefore obtain bundles later instead of holding one created now.
        return new LockedContentHelper.Builder()
                .withDialogManager(nickDialogManager)
                .withLockedContentFlowNickDialog(moreEpisodesNickDialog)
                .withTVEAuthManager(tveAuthManager)
                .withViewSettings(viewSettings)
                .withHostActivity(videoActivity)
                .withArgumentsExtender(dialogArgumentsExtender)
                .withBundleProvider(newArgumentBundle)
                .build();
    }

    @Provides
    public AdHelper provideAdHelper(
            Optional<FreewheelPluginController> freewheelPluginControllerOptional,
            VideoAdTimeRemainingView videoAdTimeRemainingView,
            MobileVideoMediaControlsHelper videoMediaControlsHelper) {
        // The returned AdHelperImpl is constructed with the media controls helper only.
        return new AdHelperImpl(videoMediaControlsHelper);
    }

    @Provides
    public ErrorHandler provideErrorHandler(AndroidPlayerContext playerContext) {
        // Returns the handler exposed by the player context. If getErrorHandler returns null, the
        // factory's null check throws.
        return playerContext.getErrorHandler();
    }

    @Provides
    public VideoErrorHelper provideErrorHelper(ErrorHandler errorHandler) {
        // Wraps the ErrorHandler binding above, so the helper uses whatever handler the player
        // context provides.
        return new VideoErrorHelperImpl(errorHandler);
    }

    @Provides
    public UserNoAuthDialogFragmentModule provideUserNoAuthDialogFragmentModule() {
        // Returns a new default module object on every call.
        return new UserNoAuthDialogFragmentModule();
    }

    @Provides
    public TVESignInSuccessDialogFragmentModule provideTVESignInSuccessDialogFragmentModule() {
        // Returns a new default module object on every call.
        return new TVESignInSuccessDialogFragmentModule();
    }
}
