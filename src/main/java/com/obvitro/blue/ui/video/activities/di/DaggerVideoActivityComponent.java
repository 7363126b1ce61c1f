/*
 * Builds the object graph for the video screen and hands its parts to a VideoActivity and to the
 * dialog fragments that screen opens. The Builder takes a VideoActivityModule and the app-wide
 * NickAppComponent, and build() supplies default PlayerWrappersModule and
 * VideoPlayerAppNamePolicyModule instances. The constructor's initialize() then links module
 * factories into cached providers, in an order where each provider exists before anything that
 * depends on it. Objects owned by the app come from NickAppComponent through small Provider
 * adapters that look the value up again on each get(). inject(VideoActivity) reads these providers
 * to fill the activity's fields. Each plus() call builds a child component for one dialog fragment
 * type, which mixes its own cached providers with this component's shared ones.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.content.ContentResolver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.obvitro.blue.PlayerWrappersModule;
import com.obvitro.blue.PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory;
import com.obvitro.blue.PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory;
import com.obvitro.blue.PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory;
import com.obvitro.blue.PlayerWrappersModule_ProvideVideoErrorHelperFactory;
import com.obvitro.blue.PlayerWrappersModule_ProvideVideoSessionFactoryFactory;
import com.obvitro.blue.VideoPlayerAppNamePolicyModule;
import com.obvitro.blue.VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.common.content.RelatedTrayContentTypesAndPatternProvider;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment_MembersInjector;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideModelFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideViewFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;
import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.metrics.reporting.RelatedTrayParser;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.metrics.reporting.VideoReporter;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.activities.NickBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.ObviTroAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideDialogQueueManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickBaseActivityFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickDialogManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTveDialogHelperFactory;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment_MembersInjector;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModel;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentView;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule_ProvideAutoGeneratedBFragmentModelFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp.TVEAuthErrorDialogFragmentModel;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp.TVEAuthErrorDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.BaseMoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;
import com.obvitro.blue.ui.lowstorage.LowStorageNotificationsManager;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.LastRelatedTrayItemReachedPolicy;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.MediaControlsPznHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.TVEVideoViewErrorHelper;
import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;
import com.obvitro.blue.ui.video.VideoErrorHelper;
import com.obvitro.blue.ui.video.VideoRelatedItemSelectedHandler;
import com.obvitro.blue.ui.video.VideoSoundPlayer;
import com.obvitro.blue.ui.video.VideoVolumeControlsObserver;
import com.obvitro.blue.ui.video.activities.AdHelper;
import com.obvitro.blue.ui.video.activities.TVEVideoAuthorizationErrorHandler;
import com.obvitro.blue.ui.video.activities.VMNPlayerDelegateAds;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.blue.ui.video.activities.VideoActivityDeeplinkHandler;
import com.obvitro.blue.ui.video.activities.VideoActivity_MembersInjector;
import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityPresenter;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.blue.ui.video.activties.mvp.BaseVideoPlayerAppNamePolicy;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapterScroller;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.media.sound.NickAudioBecomingNoisyDetector;
import com.obvitro.olmec.media.sound.NickHeadsetPlugDetector;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.util.ErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoActivityComponent implements VideoActivityComponent {
  /**
   * Uncached adapter over nickAppComponent.nickAppConfig(). It feeds more factories than any other
   * field here: content types, query params, constraints, app name policy, session factory,
   * player, media controls helper, display message processor and app index helper.
   */
  private Provider<NickAppConfig> nickAppConfigProvider;

  /**
   * Kept for direct lookups in injectVideoActivity and in the four fragment component classes.
   * Factories never read this field. They receive the per-type adapter classes instead, which hold
   * their own reference to the same parent component.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Wrapped in Optional, so the type allows the controller to be absent. Built from the shared
   * player and the Freewheel plugin. Shared by the ad helper and the activity's own field.
   */
  private Provider<Optional<FreewheelPluginController>>
      provideFreewheelPluginControllerProvider;

  /**
   * VideoErrorHelper built on top of provideErrorHandlerProvider. Not to be confused with
   * provideVideoErrorHelperProvider further down, which holds a BaseVideoErrorReporterHelper. The
   * two fields are told apart by type, not by name.
   */
  private Provider<VideoErrorHelper> provideErrorHelperProvider;

  private Provider<TVEMessageDialogBundleProvider>
      provideTVEMessageDialogBundleProvider;

  private Provider<TVEMessageDialogHelper> provideTVEMessageDialogHelperProvider;

  private Provider<VideoAdTimeRemainingView> provideVideoAdTimeRemainingViewProvider;

  private Provider<AdHelper> provideAdHelperProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<ActionInfoProvider> provideActionInfoProvider;

  private Provider<ContentCollectionConstraintsProvider>
      provideRelatedTrayContentCollectionConstraintsProvider;

  private Provider<RelatedTrayContentTypesAndPatternProvider>
      provideRelatedTrayContentTypesAndPatternProvider;

  private Provider<VideoSoundPlayer> provideSoundPlayerProvider;

  /**
   * Cached module for the generic error dialog. errorFragmentModule() returns it, so repeated
   * calls give the same module instance. That module can then be passed to
   * plus(ErrorDialogFragmentModule).
   */
  private Provider<ErrorDialogFragmentModule> provideErrorDialogFragmentModuleProvider;

  /**
   * Policy read by the continuous-play helper. It is built from the activity module alone, so it
   * has no other providers to wait for.
   */
  private Provider<VideoContinuousPlayHelper.OnLastVideoReachedPolicy>
      provideOnLastVideoReachedPolicyProvider;

  /**
   * Base-typed helper whose factory takes the mobile media controls helper provider. It is read
   * only by the VMN player ads delegate provider.
   */
  private Provider<BaseVideoMediaControlsHelper>
      provideBaseVideoMediaControlsHelperProvider;

  private Provider<OrientationHelper> provideOrientationHelperProvider;

  private Provider<RelatedTrayAdapter> provideRelatedTrayAdapterProvider;

  private Provider<TVEAuthErrorDialogFragmentModule>
      provideTVEAuthErrorDialogFragmentModuleProvider;

  private Provider<TVEGenericErrorDialogFragmentModule>
      provideTVEGenericErrorDialogFragmentModuleProvider;

  private Provider<LowStorageNotificationsManager>
      provideLowStorageNotificationsManagerProvider;

  private Provider<LockedContentHelper> provideLockedContentHelperProvider;

  /**
   * The single player instance for this component. The closed-captions wrapper, mobile media
   * controls helper, Freewheel controller, personalization helper and the activity's videoPlayer
   * field all get it from this cached provider, so they operate on the same player.
   */
  private Provider<VMNVideoPlayerImpl> provideVMNVideoPlayerImplProvider;

  private Provider<TVEVideoViewErrorHelper> provideTveErrorHelperProvider;

  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  private Provider<TVEAuthErrorDialogHelper> provideTVEAuthErrorDialogHelperProvider;

  /**
   * Queue manager built over the shared NickDialogManager. The low-storage manager, the TVE auth
   * error dialog helper and the activity's base class all read the same cached instance, so their
   * dialogs pass through one queue.
   */
  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  private Provider<TVEDisplayMessageProcessor>
      provideTVEDisplayMessageProcessorProvider;

  private Provider<VideoActivityView> provideVideoActivityViewProvider;

  private Provider<ControlsRootViewIdProvider> provideControlsRootViewIdProvider;

  /**
   * Holds the PlayerControlsWrapper from PlayerWrappersModule's closed-captions factory. This is
   * the value the activity receives through injectPlayerControlsWrapper. The mobile media controls
   * helper also reads it.
   */
  private Provider<PlayerControlsWrapper> provideClosedCaptionsWrapperProvider;

  private Provider<VideoActivityViewAdapter>
      provideVideoActivityViewAdapterProvider;

  private Provider<VMNPlayerDelegateAds> provideVMNPlayerDelegateAdsProvider;

  private Provider<MoreEpisodesDialogFragmentModule>
      provideMoreEpisodesDialogFragmentModuleProvider;

  private Provider<VideoActivityViewAdapterScroller>
      provideVideoActivityViewAdapterScrollerProvider;

  private Provider<MobileVideoMediaControlsHelper>
      provideVideoMediaControlsHelperProvider;

  /**
   * Video reporter combining the reporting mapper, report delegate, content-played tracker and
   * related-tray parser. The first three come from the parent component.
   */
  private Provider<VideoReporter> provideVideoReporterProvider;

  private Provider<DelegateManager> provideDelegateManagerProvider;

  private Provider<TVESuccessfulLoginReporter>
      provideTVESuccessfulLoginReporterProvider;

  private Provider<TVESignInSuccessDialogFragmentModule>
      provideTVESignInSuccessDialogFragmentModuleProvider;

  /**
   * Presenter built from the activity module alone. Its only consumer here is the view factory, so
   * one presenter is bound to the single cached view.
   */
  private Provider<VideoActivityPresenter> provideVideoActivityPresenterProvider;

  private Provider<LowStorageNotificationsReporter>
      provideVideoLowStorageNotificationsReporterProvider;

  private Provider<LockedContentDialogArgumentsExtender>
      provideLockedContentDialogArgumentsExtenderProvider;

  private Provider<MediaControlsPznHelper> provideMediaControlsPznHelperProvider;

  /**
   * Central model for the screen. The continuous-play helper, related-item handler, last-tray-item
   * policy, low-storage reporter and personalization helper each hold this same cached instance,
   * together with the activity's base model field.
   */
  private Provider<VideoActivityModel> provideVideoActivityModelProvider;

  /**
   * BaseVideoErrorReporterHelper from PlayerWrappersModule, built on the parent's ErrorReporter.
   * The activity receives it as videoErrorReporterHelper, next to the separate VideoErrorHelper in
   * provideErrorHelperProvider.
   */
  private Provider<BaseVideoErrorReporterHelper>
      provideVideoErrorHelperProvider;

  private Provider<AppIndexHelper> provideAppIndexHelperProvider;

  private Provider<NickBaseActivity> provideNickBaseActivityProvider;

  private Provider<NickAudioBecomingNoisyDetector>
      provideNickAudioBecomingNoisyDetectorProvider;

  private Provider<UserNoAuthDialogFragmentModule>
      provideUserNoAuthDialogFragmentModuleProvider;

  /**
   * TVE dialog helper combining auth manager, dialog manager, response helper and message helper.
   * It is read only when a MoreEpisodesDialogFragment is injected, so it is built the first time
   * that fragment is created.
   */
  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  private Provider<RelatedTrayParser> provideRelatedTrayParserProvider;

  private Provider<TVEVideoAuthorizationErrorHandler>
      provideTveVideoAuthorizationErrorHandlerProvider;

  private Provider<VideoContinuousPlayHelper> provideContinuousPlayHelperProvider;

  private Provider<VideoRelatedItemSelectedHandler>
      provideVideoRelatedItemSelectedHandlerProvider;

  private Provider<LastRelatedTrayItemReachedPolicy>
      provideLastRelatedTrayItemReachedPolicyProvider;

  private Provider<NickHeadsetPlugDetector> provideNickHeadsetPlugDetectorProvider;

  private Provider<VideoVolumeControlsObserver>
      provideVideoVolumeControlsObserverProvider;

  private Provider<BaseVideoPlayerAppNamePolicy>
      provideVideoPlayerAppNamePolicyProvider;

  private Provider<VideoSessionFactory> provideVideoSessionFactoryProvider;

  private Provider<ContentCollectionQueryParamsProvider>
      provideRelatedTrayContentCollectionQueryParamsProvider;

  private Provider<VideoActivityDeeplinkHandler>
      provideVideoActivityDeeplinkHandlerProvider;

  /**
   * The fields from here to audioManagerProvider are adapters over NickAppComponent. They are not
   * wrapped in DoubleCheck, so every get() asks the parent component again. Whether repeated calls
   * return one instance is decided by the parent component.
   */
  private AndroidPlayerContextProvider androidPlayerContextProvider;

  private BundleProvider bundleProvider;

  private NickSoundManagerProvider nickSoundManagerProvider;

  private NickApiProvider nickApiProvider;

  private GdprComplianceStateProvider gdprComplianceStateProvider;

  private LowStorageNotificationsModuleProvider lowStorageNotificationsModuleProvider;

  private ReportDelegateProvider reportDelegateProvider;

  private TveAuthManagerProvider tveAuthManagerProvider;

  private NickApiAsyncCallsHelperFactoryProvider nickApiAsyncCallsHelperFactoryProvider;

  private LocaleCodeProviderProvider localeCodeProvider;

  private FreewheelPluginProvider freewheelPluginProvider;

  private NickDialogFragmentFactoryProvider nickDialogFragmentFactoryProvider;

  private DeviceProvider deviceProvider;

  private NickApiConfigProvider nickApiConfigProvider;

  private ViewSettingsProvider viewSettingsProvider;

  private ContentPlayedTrackerProvider contentPlayedTrackerProvider;

  private ContentResolverProvider contentResolverProvider;

  private NickImageSpecHelperProvider nickImageSpecHelperProvider;

  private VoiceOverPlayerProvider voiceOverPlayerProvider;

  private HandlerProvider handlerProvider;

  private UiContentHelperProvider uiContentHelperProvider;

  private VideoPlaybackPznUseCaseProvider videoPlaybackPznUseCaseProvider;

  private ErrorReporterProvider errorReporterProvider;

  private ReportingDataMapperProvider reportingDataMapperProvider;

  private MainActivityLauncherProvider mainActivityLauncherProvider;

  private AudioManagerProvider audioManagerProvider;

  /**
   * Dialog manager shared across scopes. The four fragment component classes read this outer field
   * directly, so every dialog fragment injected through this component gets the same manager as
   * the activity.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  /**
   * Private, so the only route in is Builder.build(), which has already rejected a missing
   * VideoActivityModule or NickAppComponent before this runs.
   */
  private DaggerVideoActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts the required call order: builder(), then the two required setters, then build(), then
   * inject() or plus().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory create() receives the current value of the provider fields passed to it. A field
   * read before its own assignment would hand the factory null instead of a provider. Statements
   * here therefore follow dependency order, and moving one above the assignment of something it
   * takes changes behaviour. Wrapping with DoubleCheck.provider makes each object lazy and cached:
   * built on the first get(), then reused for this component's lifetime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These seven providers depend only on the activity module, so they come first with no
    // ordering constraint among them.
    this.provideNickBaseActivityProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideNickBaseActivityFactory.create(
                builder.videoActivityModule));

    this.provideMoreEpisodesDialogFragmentModuleProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    this.provideUserNoAuthDialogFragmentModuleProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    this.provideErrorDialogFragmentModuleProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    this.provideTVEAuthErrorDialogFragmentModuleProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    this.provideTVEGenericErrorDialogFragmentModuleProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    this.provideTVESignInSuccessDialogFragmentModuleProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory.create(
                builder.videoActivityModule));

    // The adapters are created right before the first factory that takes them. Their constructors
    // only store the parent component, so creating them does not reach into the parent yet.
    this.nickApiProvider = new NickApiProvider(builder.nickAppComponent);
    this.nickAppConfigProvider = new NickAppConfigProvider(builder.nickAppComponent);
    this.nickApiConfigProvider = new NickApiConfigProvider(builder.nickAppComponent);
    // Content types and pattern come from both the app config and the API config. This provider
    // must be assigned before the query-params factory below, which takes it as an input.
    this.provideRelatedTrayContentTypesAndPatternProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideRelatedTrayContentTypesAndPatternProviderFactory.create(
                builder.videoActivityModule, nickAppConfigProvider, nickApiConfigProvider));

    // Query params depend on the content-types provider just assigned. Together with the
    // constraints below, they shape the related-tray content requests handled by the model.
    this.provideRelatedTrayContentCollectionQueryParamsProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideRelatedTrayContentCollectionQueryParamsProviderFactory
                .create(
                    builder.videoActivityModule,
                    nickAppConfigProvider,
                    provideRelatedTrayContentTypesAndPatternProvider));

    this.provideRelatedTrayContentCollectionConstraintsProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideRelatedTrayContentCollectionConstraintsProviderFactory
                .create(
                    builder.videoActivityModule, nickAppConfigProvider, nickApiConfigProvider));

    this.nickApiAsyncCallsHelperFactoryProvider =
        new NickApiAsyncCallsHelperFactoryProvider(builder.nickAppComponent);

    this.androidPlayerContextProvider = new AndroidPlayerContextProvider(builder.nickAppComponent);
    // App name policy from its own module. The Builder defaults that module when none is given.
    // Assigned here because the session factory on the next statement takes it.
    this.provideVideoPlayerAppNamePolicyProvider = DoubleCheck.provider(
        VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory.create(
            builder.videoPlayerAppNamePolicyModule, nickAppConfigProvider));

    this.localeCodeProvider = new LocaleCodeProviderProvider(builder.nickAppComponent);
    // Session factory combining both configs, player context, app name policy and locale code.
    // Every one of these inputs is assigned above this point. The model factory below then takes
    // this provider.
    this.provideVideoSessionFactoryProvider =
        DoubleCheck.provider(
            PlayerWrappersModule_ProvideVideoSessionFactoryFactory.create(
                builder.playerWrappersModule,
                nickAppConfigProvider,
                nickApiConfigProvider,
                androidPlayerContextProvider,
                provideVideoPlayerAppNamePolicyProvider,
                localeCodeProvider));

    // All five model inputs exist at this point. The model is still built lazily, on the first
    // get() from the activity injector or from any dependent helper.
    this.provideVideoActivityModelProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideVideoActivityModelFactory.create(
                builder.videoActivityModule,
                nickApiProvider,
                provideRelatedTrayContentCollectionQueryParamsProvider,
                provideRelatedTrayContentCollectionConstraintsProvider,
                nickApiAsyncCallsHelperFactoryProvider,
                provideVideoSessionFactoryProvider));

    this.nickImageSpecHelperProvider = new NickImageSpecHelperProvider(builder.nickAppComponent);
    // Related tray adapter from the API config and image spec helper. One cached adapter is shared
    // by the view, the view adapter, the scroller and the related-item handler, so they all see
    // the same list state.
    this.provideRelatedTrayAdapterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideRelatedTrayAdapterFactory.create(
                builder.videoActivityModule, nickApiConfigProvider, nickImageSpecHelperProvider));

    this.provideVideoActivityPresenterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoActivityPresenterFactory.create(
                builder.videoActivityModule));

    // Root view id for the player controls, from PlayerWrappersModule. It has to exist before the
    // view factory that follows.
    this.provideControlsRootViewIdProvider =
        DoubleCheck.provider(
                PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory.create(
                    builder.playerWrappersModule));
    // The view needs the related tray adapter, presenter and controls root view id, all assigned
    // just above. Many later providers take this view, so it sits early in the sequence.
    this.provideVideoActivityViewProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoActivityViewFactory.create(
                builder.videoActivityModule,
                provideRelatedTrayAdapterProvider,
                provideVideoActivityPresenterProvider,
                provideControlsRootViewIdProvider));

    // The field is set midway through initialize, but it is read only by the inject methods and
    // the fragment components. Those run after construction, so the position here does not affect
    // any factory.
    this.nickAppComponent = builder.nickAppComponent;
    this.nickDialogFragmentFactoryProvider =
        new NickDialogFragmentFactoryProvider(builder.nickAppComponent);

    // Dialog manager built from the parent's dialog fragment factory. It must be assigned before
    // the queue manager, the TVE response and message helpers, the locked-content helper and every
    // fragment injector that reads it.
    this.provideNickDialogManagerProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideNickDialogManagerFactory.create(
                builder.videoActivityModule, nickDialogFragmentFactoryProvider));

    this.provideDialogQueueManagerProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideDialogQueueManagerFactory.create(
                builder.videoActivityModule, provideNickDialogManagerProvider));

    // Player built from app config and player context. Assigned before the closed-captions
    // wrapper, media controls helper, Freewheel controller and personalization helper, which each
    // take it.
    this.provideVMNVideoPlayerImplProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVMNVideoPlayerImplFactory.create(
                builder.videoActivityModule, nickAppConfigProvider, androidPlayerContextProvider));

    // Controls wrapper built on the player context and the cached player, so it controls the same
    // player the activity holds.
    this.provideClosedCaptionsWrapperProvider =
        DoubleCheck.provider(
            PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory.create(
                builder.playerWrappersModule,
                androidPlayerContextProvider,
                provideVMNVideoPlayerImplProvider));

    this.handlerProvider = new HandlerProvider(builder.nickAppComponent);
    // Mobile media controls helper. Its six inputs, including the handler adapter created just
    // before, are all in place. The ad helper, personalization helper, base controls helper and
    // TVE view error helper are built later because they take this provider.
    this.provideVideoMediaControlsHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoMediaControlsHelperFactory.create(
                builder.videoActivityModule,
                provideClosedCaptionsWrapperProvider,
                androidPlayerContextProvider,
                provideVMNVideoPlayerImplProvider,
                provideVideoActivityViewProvider,
                nickAppConfigProvider,
                handlerProvider));
    this.audioManagerProvider = new AudioManagerProvider(builder.nickAppComponent);
    this.contentResolverProvider = new ContentResolverProvider(builder.nickAppComponent);

    // Volume observer built over the system AudioManager, the ContentResolver, the view and the
    // handler, each supplied by the parent component except the view.
    this.provideVideoVolumeControlsObserverProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoVolumeControlsObserverFactory.create(
                builder.videoActivityModule,
                audioManagerProvider,
                contentResolverProvider,
                provideVideoActivityViewProvider,
                handlerProvider));

    this.uiContentHelperProvider = new UiContentHelperProvider(builder.nickAppComponent);
    // The scroller is assigned before the view adapter because the view adapter factory takes it
    // as its last argument.
    this.provideVideoActivityViewAdapterScrollerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory.create(
                builder.videoActivityModule,
                provideRelatedTrayAdapterProvider,
                provideVideoActivityViewProvider));

    this.provideVideoActivityViewAdapterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoActivityViewAdapterFactory.create(
                builder.videoActivityModule,
                provideRelatedTrayAdapterProvider,
                provideVideoActivityViewProvider,
                uiContentHelperProvider,
                provideVideoActivityViewAdapterScrollerProvider));

    // Delegate manager from the activity module alone. Shared by the personalization helper and
    // the activity's delegateManager field.
    this.provideDelegateManagerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideDelegateManagerFactory.create(
                builder.videoActivityModule));

    this.provideOnLastVideoReachedPolicyProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideOnLastVideoReachedPolicyFactory.create(
                builder.videoActivityModule));

    // Continuous-play helper combining the shared model with the last-video policy assigned just
    // above.
    this.provideContinuousPlayHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideContinuousPlayHelperFactory.create(
                builder.videoActivityModule,
                provideVideoActivityModelProvider,
                provideOnLastVideoReachedPolicyProvider));

    this.tveAuthManagerProvider = new TveAuthManagerProvider(builder.nickAppComponent);
    this.viewSettingsProvider = new ViewSettingsProvider(builder.nickAppComponent);
    // Extender has no inputs. It must be assigned before the locked-content helper, which takes
    // it.
    this.provideLockedContentDialogArgumentsExtenderProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory.create(
                builder.videoActivityModule));

    this.bundleProvider = new BundleProvider(builder.nickAppComponent);
    // Locked-content helper combining the dialog manager, auth manager, view settings, arguments
    // extender and a Bundle from the parent component.
    this.provideLockedContentHelperProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideLockedContentHelperFactory.create(
                builder.videoActivityModule,
                provideNickDialogManagerProvider,
                tveAuthManagerProvider,
                viewSettingsProvider,
                provideLockedContentDialogArgumentsExtenderProvider,
                bundleProvider));

    this.reportingDataMapperProvider = new ReportingDataMapperProvider(builder.nickAppComponent);
    this.reportDelegateProvider = new ReportDelegateProvider(builder.nickAppComponent);
    this.contentPlayedTrackerProvider = new ContentPlayedTrackerProvider(builder.nickAppComponent);
    // Related-tray parser, assigned here so the video reporter factory on the next statement can
    // take it.
    this.provideRelatedTrayParserProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideRelatedTrayParserFactory.create(
                builder.videoActivityModule));

    this.provideVideoReporterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoReporterFactory.create(
                builder.videoActivityModule,
                reportingDataMapperProvider,
                reportDelegateProvider,
                contentPlayedTrackerProvider,
                provideRelatedTrayParserProvider));

    this.errorReporterProvider = new ErrorReporterProvider(builder.nickAppComponent);
    // Error reporter helper built from PlayerWrappersModule and the parent's ErrorReporter.
    this.provideVideoErrorHelperProvider =
        DoubleCheck.provider(
            PlayerWrappersModule_ProvideVideoErrorHelperFactory.create(
                builder.playerWrappersModule, errorReporterProvider));

    this.nickSoundManagerProvider = new NickSoundManagerProvider(builder.nickAppComponent);
    this.voiceOverPlayerProvider = new VoiceOverPlayerProvider(builder.nickAppComponent);
    // Sound player combining the sound manager, handler and voice-over player, all from the parent
    // component.
    this.provideSoundPlayerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideSoundPlayerFactory.create(
                builder.videoActivityModule,
                nickSoundManagerProvider,
                handlerProvider,
                voiceOverPlayerProvider));

    // TVE auth error dialog helper routes its dialogs through the shared queue manager rather than
    // the dialog manager directly.
    this.provideTVEAuthErrorDialogHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTVEAuthErrorDialogHelperFactory.create(
                builder.videoActivityModule, provideDialogQueueManagerProvider));

    this.freewheelPluginProvider = new FreewheelPluginProvider(builder.nickAppComponent);
    // Takes the cached player and the Freewheel plugin adapter. That adapter is the one adapter
    // that skips the null check.
    this.provideFreewheelPluginControllerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideFreewheelPluginControllerFactory.create(
                builder.videoActivityModule,
                provideVMNVideoPlayerImplProvider,
                freewheelPluginProvider));

    // Noisy-audio and headset-plug detectors come from the activity module alone and have no
    // ordering constraint.
    this.provideNickAudioBecomingNoisyDetectorProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideNickAudioBecomingNoisyDetectorFactory.create(
                builder.videoActivityModule));

    this.provideNickHeadsetPlugDetectorProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideNickHeadsetPlugDetectorFactory.create(
                builder.videoActivityModule));

    this.mainActivityLauncherProvider = new MainActivityLauncherProvider(builder.nickAppComponent);
    // Deeplink handler built on the main lobby launcher taken from the parent component.
    this.provideVideoActivityDeeplinkHandlerProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideVideoActivityDeeplinkHandlerFactory.create(
                builder.videoActivityModule, mainActivityLauncherProvider));

    // Related-item handler over the same model and related tray adapter that the view uses.
    this.provideVideoRelatedItemSelectedHandlerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoRelatedItemSelectedHandlerFactory.create(
                builder.videoActivityModule,
                provideVideoActivityModelProvider,
                provideRelatedTrayAdapterProvider));

    // Successful-login reporter, assigned before the display message processor that takes it on
    // the next statement.
    this.provideTVESuccessfulLoginReporterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTVESuccessfulLoginReporterFactory.create(
                builder.videoActivityModule, reportingDataMapperProvider, reportDelegateProvider));

    // Display message processor combining view, app config, auth manager and the login reporter.
    this.provideTVEDisplayMessageProcessorProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTVEDisplayMessageProcessorFactory.create(
                builder.videoActivityModule,
                provideVideoActivityViewProvider,
                nickAppConfigProvider,
                tveAuthManagerProvider,
                provideTVESuccessfulLoginReporterProvider));

    // Last-tray-item policy reads the shared model.
    this.provideLastRelatedTrayItemReachedPolicyProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideLastRelatedTrayItemReachedPolicyFactory.create(
                builder.videoActivityModule, provideVideoActivityModelProvider));

    this.lowStorageNotificationsModuleProvider =
        new LowStorageNotificationsModuleProvider(builder.nickAppComponent);
    // Low-storage reporter built from the reporting mapper, report delegate and shared model.
    // Assigned before the manager below, which takes it.
    this.provideVideoLowStorageNotificationsReporterProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoLowStorageNotificationsReporterFactory.create(
                builder.videoActivityModule,
                reportingDataMapperProvider,
                reportDelegateProvider,
                provideVideoActivityModelProvider));

    this.deviceProvider = new DeviceProvider(builder.nickAppComponent);
    // Low-storage manager combining the parent's low-storage module, the queue manager, API, API
    // config, the reporter above and the device adapter.
    this.provideLowStorageNotificationsManagerProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideLowStorageNotificationsManagerFactory.create(
                builder.videoActivityModule,
                lowStorageNotificationsModuleProvider,
                provideDialogQueueManagerProvider,
                nickApiProvider,
                nickApiConfigProvider,
                provideVideoLowStorageNotificationsReporterProvider,
                deviceProvider));

    this.provideActionInfoProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideActionInfoProviderFactory.create(
                builder.videoActivityModule));

    this.gdprComplianceStateProvider =
        new GdprComplianceStateProvider(builder.nickAppComponent);
    // App index helper combining app config, the action info provider just assigned and GDPR
    // compliance state.
    this.provideAppIndexHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideAppIndexHelperFactory.create(
                builder.videoActivityModule,
                nickAppConfigProvider,
                provideActionInfoProvider,
                gdprComplianceStateProvider));

    // Ad time-remaining view derived from the shared view. Assigned before the ad helper, which
    // takes it.
    this.provideVideoAdTimeRemainingViewProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideVideoAdTimeRemainingViewFactory.create(
                builder.videoActivityModule, provideVideoActivityViewProvider));

    // Ad helper combining the Optional Freewheel controller, the time-remaining view and the
    // mobile media controls helper.
    this.provideAdHelperProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideAdHelperFactory.create(
                builder.videoActivityModule,
                provideFreewheelPluginControllerProvider,
                provideVideoAdTimeRemainingViewProvider,
                provideVideoMediaControlsHelperProvider));

    // Error handler built on the player context. The VideoErrorHelper on the next statement is
    // built on top of it, so this must come first.
    this.provideErrorHandlerProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideErrorHandlerFactory.create(
                builder.videoActivityModule, androidPlayerContextProvider));

    this.provideErrorHelperProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideErrorHelperFactory.create(
                builder.videoActivityModule, provideErrorHandlerProvider));

    this.videoPlaybackPznUseCaseProvider =
        new VideoPlaybackPznUseCaseProvider(builder.nickAppComponent);
    // Personalization helper combining the player, personalization use case, model, media controls
    // helper and delegate manager. All five are assigned above.
    this.provideMediaControlsPznHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideMediaControlsPznHelperFactory.create(
                builder.videoActivityModule,
                provideVMNVideoPlayerImplProvider,
                videoPlaybackPznUseCaseProvider,
                provideVideoActivityModelProvider,
                provideVideoMediaControlsHelperProvider,
                provideDelegateManagerProvider));

    this.provideBaseVideoMediaControlsHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideBaseVideoMediaControlsHelperFactory.create(
                builder.videoActivityModule, provideVideoMediaControlsHelperProvider));

    // Ads delegate takes the base controls helper assigned just above, which is why the two appear
    // in this order.
    this.provideVMNPlayerDelegateAdsProvider =
        DoubleCheck.provider(
            PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory.create(
                builder.playerWrappersModule, provideBaseVideoMediaControlsHelperProvider));

    // TVE view error helper built over the view and the mobile media controls helper.
    this.provideTveErrorHelperProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTveErrorHelperFactory.create(
                builder.videoActivityModule,
                provideVideoActivityViewProvider,
                provideVideoMediaControlsHelperProvider));

    this.provideTveVideoAuthorizationErrorHandlerProvider =
        DoubleCheck.provider(
            BaseVideoActivityModule_ProvideTveVideoAuthorizationErrorHandlerFactory.create(
                builder.videoActivityModule, tveAuthManagerProvider));

    // Response dialog helper over the dialog manager. The activity and MoreEpisodesDialogFragment
    // read this same cached instance.
    this.provideTVEResponseDialogHelperProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory.create(
                builder.videoActivityModule, provideNickDialogManagerProvider));

    this.provideOrientationHelperProvider =
        DoubleCheck.provider(
            VideoActivityModule_ProvideOrientationHelperFactory.create(
                builder.videoActivityModule));

    this.provideTVEMessageDialogBundleProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory.create(
                builder.videoActivityModule));

    // Message helper needs the message bundle provider assigned just above and the shared dialog
    // manager.
    this.provideTVEMessageDialogHelperProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory.create(
                builder.videoActivityModule,
                provideNickDialogManagerProvider,
                provideTVEMessageDialogBundleProvider));

    // Last provider assigned because it takes the response and message helpers above it. It is
    // read only by the MoreEpisodes fragment injector.
    this.provideTveDialogHelperProvider =
        DoubleCheck.provider(
            NickBaseActivityModule_ProvideTveDialogHelperFactory.create(
                builder.videoActivityModule,
                tveAuthManagerProvider,
                provideNickDialogManagerProvider,
                provideTVEResponseDialogHelperProvider,
                provideTVEMessageDialogHelperProvider));

  }

  /**
   * Returns the cached module. A caller can pass it to plus(MoreEpisodesDialogFragmentModule) to
   * get a child component for that fragment.
   */
  @Override
  public MoreEpisodesDialogFragmentModule tveFragmentModule() {
    return provideMoreEpisodesDialogFragmentModuleProvider.get();
  }

  @Override
  public ErrorDialogFragmentModule errorFragmentModule() {
    return provideErrorDialogFragmentModuleProvider.get();
  }

  @Override
  public TVEAuthErrorDialogFragmentModule tveAuthErrorDialogFragmentModule() {
    return provideTVEAuthErrorDialogFragmentModuleProvider.get();
  }

  @Override
  public TVESignInSuccessDialogFragmentModule tveSignInSuccessDialogFragmentModule() {
    return provideTVESignInSuccessDialogFragmentModuleProvider.get();
  }

  /**
   * Fills the activity's fields and discards the returned reference, because the fields are set in
   * place on the given instance.
   */
  @Override
  public void inject(VideoActivity videoActivity) {
    injectVideoActivity(videoActivity);
  }

  /**
   * Each call builds a fresh child with its own cached fragment model, view, reporter and fragment
   * manager. Two calls therefore give two separate sets of these objects, while the dialog manager
   * and TVE helpers still come from this component and are shared.
   */
  @Override
  public MoreEpisodesDialogFragmentComponent plus(
      MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModule) {
    return new MoreEpisodesDialogFragmentComponentImpl(moreEpisodesDialogFragmentModule);
  }

  /**
   * New child per call. Its model and view are cached per child, not per activity.
   */
  @Override
  public ErrorDialogFragmentComponent plus(ErrorDialogFragmentModule errorDialogFragmentModule) {
    return new ErrorDialogFragmentComponentImpl(errorDialogFragmentModule);
  }

  /**
   * New child per call, so each TVE auth error dialog gets its own model and view.
   */
  @Override
  public TVEAuthErrorDialogFragmentComponent plus(
      TVEAuthErrorDialogFragmentModule tveAuthErrorDialogFragmentModule) {
    return new TVEAuthErrorDialogFragmentComponentImpl(tveAuthErrorDialogFragmentModule);
  }

  /**
   * New child per call. The provider logo helper inside reads this component's auth manager
   * adapter.
   */
  @Override
  public TVESignInSuccessDialogFragmentComponent plus(
      TVESignInSuccessDialogFragmentModule tveSignInSuccessDialogFragmentModule) {
    return new TVESignInSuccessDialogFragmentComponentImpl(
        tveSignInSuccessDialogFragmentModule);
  }

  /**
   * Calling get() on a scoped provider builds that object and everything it depends on on first
   * use, and returns the same instance afterwards. Injecting a second VideoActivity through this
   * component therefore hands it the same model, view, player and helpers as the first. Members
   * from NickBaseActivity, ObviTroAppBaseActivity and NickAppBaseActivity are set before those
   * declared by VideoActivity. Every value passed here is non-null or a NullPointerException is
   * thrown before the activity sees it.
   */
  private VideoActivity injectVideoActivity(VideoActivity instance) {

    // The first get() on the model builds its whole chain: session factory, app name policy, query
    // params, constraints and their config lookups. If any lookup along that chain throws, no
    // field of the activity has been set yet.
    NickBaseActivity_MembersInjector.injectModel(
        instance, provideVideoActivityModelProvider.get());
    NickBaseActivity_MembersInjector.injectView(
        instance, provideVideoActivityViewProvider.get());
    // Component values are checked one at a time, in this order. A null at any step throws after
    // the earlier fields are already set, which leaves the activity partly injected.
    NickBaseActivity_MembersInjector.injectConnectivityManager(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.nickConnectivityManager(),
            "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectConnectivityEventBus(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.connectivityEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickTracker(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.clickTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // Read straight from the parent component rather than through nickSoundManagerProvider. Both
    // perform the same lookup, nickAppComponent.nickSoundManager().
    NickBaseActivity_MembersInjector.injectSoundManager(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.nickSoundManager(),
            "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickableFactory(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.clickableFactory(),
            "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectTveAuthManager(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.tveAuthManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Same queue manager instance that the low-storage manager and the TVE auth error dialog
    // helper use.
    ObviTroAppBaseActivity_MembersInjector.injectDialogQueueManager(
        instance, provideDialogQueueManagerProvider.get());
    ObviTroAppBaseActivity_MembersInjector.injectSessionStateHelper(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.sessionStateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectInternetConnectionRegainedReporter(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.internetConnectionRegainedReporter(),
            "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectOrientationChangeReporter(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.orientationChangeReporter(),
            "Cannot return null from a non-@Nullable component method"));
    // Same dialog manager instance that the queue manager, the locked-content helper and every
    // fragment injected through plus() receive.
    NickAppBaseActivity_MembersInjector.injectDialogManager(
        instance, provideNickDialogManagerProvider.get());
    VideoActivity_MembersInjector.injectVideoMediaControlsHelper(
        instance, provideVideoMediaControlsHelperProvider.get());
    VideoActivity_MembersInjector.injectVideoVolumeControlsObserver(
        instance, provideVideoVolumeControlsObserverProvider.get());
    VideoActivity_MembersInjector.injectViewAdapter(
        instance, provideVideoActivityViewAdapterProvider.get());
    // Looked up directly on the parent. The player, error handler and controls wrapper get their
    // player context through AndroidPlayerContextProvider's own call, so whether they share this
    // exact instance depends on the parent component.
    VideoActivity_MembersInjector.injectPlayerContext(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.androidPlayerContext(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the cached player, the same object the controls wrapper, media controls helper,
    // Freewheel controller and personalization helper were built with.
    VideoActivity_MembersInjector.injectVideoPlayer(
        instance, provideVMNVideoPlayerImplProvider.get());
    VideoActivity_MembersInjector.injectDelegateManager(
        instance, provideDelegateManagerProvider.get());
    // Continuous-play helper over the same model the activity received at the start of injection.
    VideoActivity_MembersInjector.injectContinuousPlayHelper(
        instance, provideContinuousPlayHelperProvider.get());
    VideoActivity_MembersInjector.injectLockedContentHelper(
        instance, provideLockedContentHelperProvider.get());
    // Direct parent lookup of the app config. It is not cached here, so a parent that returns a
    // new config per call would give the activity a different object than the factories saw.
    VideoActivity_MembersInjector.injectAppConfig(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.nickAppConfig(),
            "Cannot return null from a non-@Nullable component method"));
    VideoActivity_MembersInjector.injectVideoReporter(
        instance, provideVideoReporterProvider.get());
    VideoActivity_MembersInjector.injectVideoErrorReporterHelper(
        instance, provideVideoErrorHelperProvider.get());
    VideoActivity_MembersInjector.injectSoundPlayer(
        instance, provideSoundPlayerProvider.get());
    // Sends TVE auth error dialogs through the shared queue manager set above.
    VideoActivity_MembersInjector.injectTveAuthErrorDialogHelper(
        instance, provideTVEAuthErrorDialogHelperProvider.get());
    VideoActivity_MembersInjector.injectErrorReporter(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.errorReporter(),
            "Cannot return null from a non-@Nullable component method"));
    // Gets the Optional controller. Its content depends on the plugin the parent component
    // returned, passed through without a null check.
    VideoActivity_MembersInjector.injectFreewheelPluginController(
        instance, provideFreewheelPluginControllerProvider.get());
    VideoActivity_MembersInjector.injectAudioBecomingNoisyDetector(
        instance, provideNickAudioBecomingNoisyDetectorProvider.get());
    VideoActivity_MembersInjector.injectHeadsetPlugDetector(
        instance, provideNickHeadsetPlugDetectorProvider.get());
    VideoActivity_MembersInjector.injectDeeplinkHandler(
        instance, provideVideoActivityDeeplinkHandlerProvider.get());
    VideoActivity_MembersInjector.injectRelatedItemSelectedHandler(
        instance, provideVideoRelatedItemSelectedHandlerProvider.get());
    VideoActivity_MembersInjector.injectTveDisplayMessageProcessor(
        instance, provideTVEDisplayMessageProcessorProvider.get());
    VideoActivity_MembersInjector.injectLastRelatedTrayItemReachedPolicy(
        instance, provideLastRelatedTrayItemReachedPolicyProvider.get());
    // The first get() here also builds the low-storage reporter and reads the API, API config,
    // device and queue manager.
    VideoActivity_MembersInjector.injectLowStorageNotificationsManager(
        instance, provideLowStorageNotificationsManagerProvider.get());
    VideoActivity_MembersInjector.injectAppIndexHelper(
        instance, provideAppIndexHelperProvider.get());
    // Holds the wrapper from the closed-captions factory, over the same player injected above.
    VideoActivity_MembersInjector.injectPlayerControlsWrapper(
        instance, provideClosedCaptionsWrapperProvider.get());
    // Gets the ad helper, which builds the time-remaining view and reuses the already cached media
    // controls helper and Freewheel controller.
    VideoActivity_MembersInjector.injectAdHelper(instance, provideAdHelperProvider.get());
    // VideoErrorHelper from the error-handler chain, distinct from the reporter helper set a few
    // lines above.
    VideoActivity_MembersInjector.injectVideoErrorHelper(
        instance, provideErrorHelperProvider.get());
    VideoActivity_MembersInjector.injectVideoPlaybackPznUseCase(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.videoPlaybackPznUseCase(),
            "Cannot return null from a non-@Nullable component method"));
    VideoActivity_MembersInjector.injectMediaControlsPznHelper(
        instance, provideMediaControlsPznHelperProvider.get());
    // Ads delegate built through the base controls helper, whose factory wraps the mobile helper
    // set at the start of the VideoActivity-specific fields.
    VideoActivity_MembersInjector.injectPlayerDelegateAds(
        instance, provideVMNPlayerDelegateAdsProvider.get());
    VideoActivity_MembersInjector.injectBreadcrumbs(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.breadcrumbs(),
            "Cannot return null from a non-@Nullable component method"));
    VideoActivity_MembersInjector.injectTveVideoViewErrorHelper(
        instance, provideTveErrorHelperProvider.get());
    VideoActivity_MembersInjector.injectTveVideoAuthorizationErrorHandler(
        instance, provideTveVideoAuthorizationErrorHandlerProvider.get());
    VideoActivity_MembersInjector.injectAdvertisementIdProvider(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.advertisementIdProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The activity and MoreEpisodesDialogFragment receive this same cached response helper.
    VideoActivity_MembersInjector.injectTveResponseDialogHelper(
        instance, provideTVEResponseDialogHelperProvider.get());
    VideoActivity_MembersInjector.injectTveOriginTracker(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.tveOriginTracker(),
            "Cannot return null from a non-@Nullable component method"));
    VideoActivity_MembersInjector.injectOrientationHelper(
        instance, provideOrientationHelperProvider.get());
    VideoActivity_MembersInjector.injectTveRelatedTrayContentReportingHelper(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.tveRelatedTrayContentReportingHelper(),
            "Cannot return null from a non-@Nullable component method"));
    VideoActivity_MembersInjector.injectPageNameProvider(
        instance,
        Preconditions.checkNotNull(
            nickAppComponent.pageNameProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the same object it was given. Only inject(VideoActivity) calls this, and it ignores
    // the result.
    return instance;
  }

  /**
   * Collects inputs before the graph is built. A setter called twice keeps the later value, and
   * nothing here is read until build().
   */
  public static final class Builder {
    private VideoActivityModule videoActivityModule;

    private PlayerWrappersModule playerWrappersModule;

    private VideoPlayerAppNamePolicyModule videoPlayerAppNamePolicyModule;

    private NickAppComponent nickAppComponent;

    private Builder() {}

    /**
     * VideoActivityModule and NickAppComponent are required and cause an IllegalStateException
     * naming the missing type. The other two modules are filled with defaults. Each build() call
     * makes a new component with its own cache, so two components built from one Builder share no
     * scoped objects.
     */
    public VideoActivityComponent build() {
      if (videoActivityModule == null) {
        throw new IllegalStateException(VideoActivityModule.class.getCanonicalName()
            + " must be set");
      }
      // The Builder has no setter for PlayerWrappersModule or VideoPlayerAppNamePolicyModule, so
      // both fields are null at build() and receive these default instances.
      if (playerWrappersModule == null) {
        this.playerWrappersModule = new PlayerWrappersModule();
      }
      if (videoPlayerAppNamePolicyModule == null) {
        this.videoPlayerAppNamePolicyModule = new VideoPlayerAppNamePolicyModule();
      }
      if (nickAppComponent == null) {
        throw new IllegalStateException(NickAppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerVideoActivityComponent(this);
    }

    /**
     * A null argument fails here, at the call site, rather than later inside build().
     */
    public Builder videoActivityModule(VideoActivityModule videoActivityModule) {
      this.videoActivityModule = Preconditions.checkNotNull(videoActivityModule);
      return this;
    }

    public Builder nickAppComponent(NickAppComponent nickAppComponent) {
      this.nickAppComponent = Preconditions.checkNotNull(nickAppComponent);
      return this;
    }
  }

  /**
   * Unlike the other adapters, this one returns the parent's value without a null check, so a null
   * plugin reaches the Freewheel controller factory as is.
   */
  private static class FreewheelPluginProvider implements Provider<FreewheelPlugin> {
    private final NickAppComponent nickAppComponent;

    FreewheelPluginProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public FreewheelPlugin get() {
      return nickAppComponent.freewheelPlugin();
    }
  }

  /**
   * Feeds the personalization helper. The activity's own field is filled by a separate direct
   * lookup of the same method.
   */
  private static class VideoPlaybackPznUseCaseProvider
      implements Provider<VideoPlaybackPznUseCase> {
    private final NickAppComponent nickAppComponent;

    VideoPlaybackPznUseCaseProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public VideoPlaybackPznUseCase get() {
      return Preconditions.checkNotNull(
          nickAppComponent.videoPlaybackPznUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the locked-content helper, display message processor, TVE authorization error handler,
   * TVE dialog helper and, through the sign-in success component, the provider logo helper.
   */
  private static class TveAuthManagerProvider implements Provider<TVEAuthManager> {
    private final NickAppComponent nickAppComponent;

    TveAuthManagerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public TVEAuthManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.tveAuthManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the main lobby launcher to the deeplink handler factory.
   */
  private static class MainActivityLauncherProvider
      implements Provider<BaseMainLobbyActivity.Launcher> {
    private final NickAppComponent nickAppComponent;

    MainActivityLauncherProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public BaseMainLobbyActivity.Launcher get() {
      return Preconditions.checkNotNull(
          nickAppComponent.mainActivityLauncher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Bundle comes from the parent component and is passed to the locked-content helper.
   */
  private static class BundleProvider implements Provider<Bundle> {
    private final NickAppComponent nickAppComponent;

    BundleProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Bundle get() {
      return Preconditions.checkNotNull(
          nickAppComponent.bundle(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * API config for the content-types, constraints, session-factory, related-tray-adapter and
   * low-storage-manager factories.
   */
  private static class NickApiConfigProvider implements Provider<NickAppApiConfig> {
    private final NickAppComponent nickAppComponent;

    NickApiConfigProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickAppApiConfig get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickApiConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * System AudioManager for the volume controls observer.
   */
  private static class AudioManagerProvider implements Provider<AudioManager> {
    private final NickAppComponent nickAppComponent;

    AudioManagerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public AudioManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.audioManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * GDPR state read by the app index helper factory.
   */
  private static class GdprComplianceStateProvider implements Provider<GDPRComplianceState> {
    private final NickAppComponent nickAppComponent;

    GdprComplianceStateProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public GDPRComplianceState get() {
      return Preconditions.checkNotNull(
          nickAppComponent.gdprComplianceState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mapper shared by the video reporter, login reporter, low-storage reporter and the MoreEpisodes
   * sign-in flow reporter. The last of these is built in a child component that reads this outer
   * field.
   */
  private static class ReportingDataMapperProvider implements Provider<ReportingDataMapper> {
    private final NickAppComponent nickAppComponent;

    ReportingDataMapperProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportingDataMapper get() {
      return Preconditions.checkNotNull(
          nickAppComponent.reportingDataMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * View settings consumed by the locked-content helper.
   */
  private static class ViewSettingsProvider implements Provider<ViewSettings> {
    private final NickAppComponent nickAppComponent;

    ViewSettingsProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ViewSettings get() {
      return Preconditions.checkNotNull(
          nickAppComponent.viewSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Low-storage module from the parent, consumed only by the low-storage notifications manager.
   */
  private static class LowStorageNotificationsModuleProvider
      implements Provider<LowStorageNotificationsModule> {
    private final NickAppComponent nickAppComponent;

    LowStorageNotificationsModuleProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public LowStorageNotificationsModule get() {
      return Preconditions.checkNotNull(
          nickAppComponent.lowStorageNotificationsModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * API client for the model and the low-storage manager.
   */
  private static class NickApiProvider implements Provider<NickApi> {
    private final NickAppComponent nickAppComponent;

    NickApiProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickApi get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Report delegate paired with the reporting mapper in each reporter factory listed above.
   */
  private static class ReportDelegateProvider implements Provider<ReportDelegate> {
    private final NickAppComponent nickAppComponent;

    ReportDelegateProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportDelegate get() {
      return Preconditions.checkNotNull(
          nickAppComponent.reportDelegate(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the nickAppConfigProvider field. A null config throws on the first get() made by a
   * dependent factory, not at construction.
   */
  private static class NickAppConfigProvider implements Provider<NickAppConfig> {
    private final NickAppComponent nickAppComponent;

    NickAppConfigProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickAppConfig get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickAppConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ContentResolver for the volume controls observer.
   */
  private static class ContentResolverProvider implements Provider<ContentResolver> {
    private final NickAppComponent nickAppComponent;

    ContentResolverProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ContentResolver get() {
      return Preconditions.checkNotNull(
          nickAppComponent.contentResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Tracker consumed only by the video reporter factory.
   */
  private static class ContentPlayedTrackerProvider implements Provider<ContentPlayedTracker> {
    private final NickAppComponent nickAppComponent;

    ContentPlayedTrackerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ContentPlayedTracker get() {
      return Preconditions.checkNotNull(
          nickAppComponent.contentPlayedTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Async-call helper factory consumed by the model factory.
   */
  private static class NickApiAsyncCallsHelperFactoryProvider
      implements Provider<NickApiAsyncCallsHelperFactory> {
    private final NickAppComponent nickAppComponent;

    NickApiAsyncCallsHelperFactoryProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickApiAsyncCallsHelperFactory get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickApiAsyncCallsHelperFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UI content helper consumed by the view adapter factory.
   */
  private static class UiContentHelperProvider implements Provider<UIContentHelper> {
    private final NickAppComponent nickAppComponent;

    UiContentHelperProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public UIContentHelper get() {
      return Preconditions.checkNotNull(
          nickAppComponent.uiContentHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Image spec helper consumed by the related tray adapter factory.
   */
  private static class NickImageSpecHelperProvider implements Provider<NickImageSpecHelper> {
    private final NickAppComponent nickAppComponent;

    NickImageSpecHelperProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickImageSpecHelper get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickImageSpecHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Sound manager for the sound player factory.
   */
  private static class NickSoundManagerProvider implements Provider<NickSoundManager> {
    private final NickAppComponent nickAppComponent;

    NickSoundManagerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickSoundManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickSoundManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Locale code provider for the video session factory.
   */
  private static class LocaleCodeProviderProvider implements Provider<LocaleCodeProvider> {
    private final NickAppComponent nickAppComponent;

    LocaleCodeProviderProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public LocaleCodeProvider get() {
      return Preconditions.checkNotNull(
          nickAppComponent.localeCodeProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Device info for the low-storage notifications manager.
   */
  private static class DeviceProvider implements Provider<Device> {
    private final NickAppComponent nickAppComponent;

    DeviceProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Device get() {
      return Preconditions.checkNotNull(
          nickAppComponent.device(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handler shared by the media controls helper, volume observer and sound player factories.
   */
  private static class HandlerProvider implements Provider<Handler> {
    private final NickAppComponent nickAppComponent;

    HandlerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Handler get() {
      return Preconditions.checkNotNull(
          nickAppComponent.handler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Player context for the session factory, player, controls wrapper, media controls helper and
   * error handler.
   */
  private static class AndroidPlayerContextProvider implements Provider<AndroidPlayerContext> {
    private final NickAppComponent nickAppComponent;

    AndroidPlayerContextProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public AndroidPlayerContext get() {
      return Preconditions.checkNotNull(
          nickAppComponent.androidPlayerContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Dialog fragment factory behind the shared NickDialogManager.
   */
  private static class NickDialogFragmentFactoryProvider
      implements Provider<NickDialogFragmentFactory> {
    private final NickAppComponent nickAppComponent;

    NickDialogFragmentFactoryProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickDialogFragmentFactory get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickDialogFragmentFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ErrorReporter behind the video error reporter helper. The activity's errorReporter field comes
   * from a separate direct lookup.
   */
  private static class ErrorReporterProvider implements Provider<ErrorReporter> {
    private final NickAppComponent nickAppComponent;

    ErrorReporterProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ErrorReporter get() {
      return Preconditions.checkNotNull(
          nickAppComponent.errorReporter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Voice-over player consumed by the sound player factory.
   */
  private static class VoiceOverPlayerProvider implements Provider<VoiceOverPlayer> {
    private final NickAppComponent nickAppComponent;

    VoiceOverPlayerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public VoiceOverPlayer get() {
      return Preconditions.checkNotNull(
          nickAppComponent.voiceOverPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A non-static inner class, so its injector reads the outer component's dialog manager, TVE
   * dialog helper, response helper and reporting adapters. These stay shared with the activity.
   */
  private final class MoreEpisodesDialogFragmentComponentImpl
      implements MoreEpisodesDialogFragmentComponent {
    private Provider<MoreEpisodesDialogFragmentModel>
        provideTVEFragmentModelProvider;

    private Provider<MoreEpisodesDialogFragmentView>
        provideTVEFragmentViewProvider;

    private MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModule;

    private Provider<TVESignInFlowStartReporter>
        provideTVESignInFlowStartReporterProvider;

    private Provider<FragmentManager> provideChildFragmentManagerProvider;

    private MoreEpisodesDialogFragmentComponentImpl(
        MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {
      initialize(moreEpisodesDialogFragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {

      // A null module fails here, before any of this child's providers are created.
      this.moreEpisodesDialogFragmentModule =
          Preconditions.checkNotNull(moreEpisodesDialogFragmentModuleParam);
      this.provideTVEFragmentModelProvider =
          DoubleCheck.provider(
              MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory.create(
                  moreEpisodesDialogFragmentModuleParam));

      this.provideTVEFragmentViewProvider =
          DoubleCheck.provider(
              MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory.create(
                  moreEpisodesDialogFragmentModuleParam));

      // Sign-in flow start reporter built from this child's module plus the outer reporting mapper
      // and delegate adapters.
      this.provideTVESignInFlowStartReporterProvider =
          DoubleCheck.provider(
              MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory.create(
                  moreEpisodesDialogFragmentModuleParam,
                  reportingDataMapperProvider,
                  reportDelegateProvider));

      this.provideChildFragmentManagerProvider =
          DoubleCheck.provider(
              MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory.create(
                  moreEpisodesDialogFragmentModuleParam));
    }

    @Override
    public void inject(MoreEpisodesDialogFragment moreEpisodesDialogFragment) {
      injectMoreEpisodesDialogFragment(moreEpisodesDialogFragment);
    }

    /**
     * Sets fields from the most general base class to the most specific: dialog fragment base
     * first, then BaseMoreEpisodes, then MoreEpisodes. A null from any parent lookup stops
     * injection partway through.
     */
    private MoreEpisodesDialogFragment injectMoreEpisodesDialogFragment(
        MoreEpisodesDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideTVEFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideTVEFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveAuthManager(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tveAuthManager(),
              "Cannot return null from a non-@Nullable component method"));
      // Outer cached helper, so every MoreEpisodes fragment shares one TVE dialog helper with the
      // others.
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveDialogHelper(
          instance, provideTveDialogHelperProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectGrownupsReporter(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.grownupsReporter(),
              "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectSignInFlowStartReporter(
          instance, provideTVESignInFlowStartReporterProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectChildFragmentManager(
          instance, provideChildFragmentManagerProvider.get());
      // Uses the parent component's soundPlayer(), not the activity scope's VideoSoundPlayer.
      MoreEpisodesDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      // Same response dialog helper instance the activity received.
      MoreEpisodesDialogFragment_MembersInjector.injectTveResponseDialogHelper(
          instance, provideTVEResponseDialogHelperProvider.get());
      MoreEpisodesDialogFragment_MembersInjector.injectTveReporter(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tveReporter(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Child for ErrorDialogFragment. Its model and view are cached per child, while the dialog
   * manager comes from the outer component.
   */
  private final class ErrorDialogFragmentComponentImpl implements ErrorDialogFragmentComponent {
    private Provider<ErrorDialogFragmentModel> provideErrorFragmentModelProvider;

    private Provider<ErrorDialogFragmentView> provideErrorFragmentViewProvider;

    private ErrorDialogFragmentModule errorDialogFragmentModule;

    private ErrorDialogFragmentComponentImpl(
        ErrorDialogFragmentModule errorDialogFragmentModuleParam) {
      initialize(errorDialogFragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ErrorDialogFragmentModule errorDialogFragmentModuleParam) {

      // The module is checked for null before the factories receive it.
      this.errorDialogFragmentModule = Preconditions.checkNotNull(errorDialogFragmentModuleParam);
      this.provideErrorFragmentModelProvider =
          DoubleCheck.provider(
              ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory.create(
                  errorDialogFragmentModuleParam));

      this.provideErrorFragmentViewProvider =
          DoubleCheck.provider(
              ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory.create(
                  errorDialogFragmentModuleParam));
    }

    @Override
    public void inject(ErrorDialogFragment errorDialogFragment) {
      injectErrorDialogFragment(errorDialogFragment);
    }

    /**
     * Fills the common dialog fragment fields, then the sound player from the parent component.
     */
    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideErrorFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideErrorFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      ErrorDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Child for TVEAuthErrorDialogFragment. It sets only the common dialog fragment fields, with its
   * own model and view.
   */
  private final class TVEAuthErrorDialogFragmentComponentImpl
      implements TVEAuthErrorDialogFragmentComponent {
    private Provider<TVEAuthErrorDialogFragmentModel>
        provideAutoGeneratedBFragmentModelProvider;

    private Provider<TVEAuthErrorDialogFragmentView>
        provideTVEAuthErrorDialogFragmentViewProvider;

    private TVEAuthErrorDialogFragmentModule tVEAuthErrorDialogFragmentModule;

    private TVEAuthErrorDialogFragmentComponentImpl(
        TVEAuthErrorDialogFragmentModule tVEAuthErrorDialogFragmentModuleParam) {
      initialize(tVEAuthErrorDialogFragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TVEAuthErrorDialogFragmentModule tVEAuthErrorDialogFragmentModuleParam) {

      this.tVEAuthErrorDialogFragmentModule =
          Preconditions.checkNotNull(tVEAuthErrorDialogFragmentModuleParam);
      // Model and view each depend only on this child's module, so their order relative to each
      // other does not matter.
      this.provideAutoGeneratedBFragmentModelProvider =
          DoubleCheck.provider(
              TVEAuthErrorDialogFragmentModule_ProvideAutoGeneratedBFragmentModelFactory.create(
                  tVEAuthErrorDialogFragmentModuleParam));

      this.provideTVEAuthErrorDialogFragmentViewProvider =
          DoubleCheck.provider(
              TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory.create(
                  tVEAuthErrorDialogFragmentModuleParam));
    }

    @Override
    public void inject(
        TVEAuthErrorDialogFragment tVEAuthErrorDialogFragment) {
      injectTVEAuthErrorDialogFragment(tVEAuthErrorDialogFragment);
    }

    private TVEAuthErrorDialogFragment injectTVEAuthErrorDialogFragment(
        TVEAuthErrorDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideAutoGeneratedBFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideTVEAuthErrorDialogFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Child for TVESignInSuccessDialogFragment. Its providers depend on one another, so their
   * assignment order matters.
   */
  private final class TVESignInSuccessDialogFragmentComponentImpl
      implements TVESignInSuccessDialogFragmentComponent {
    private TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModule;

    private Provider<TVESignInSuccessDialogFragmentModel>
        provideModelProvider;

    private Provider<TVESignInSuccessDialogFragmentView>
        provideViewProvider;

    private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

    private TVESignInSuccessDialogFragmentComponentImpl(
        TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {
      initialize(tVESignInSuccessDialogFragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {

      this.tVESignInSuccessDialogFragmentModule =
          Preconditions.checkNotNull(tVESignInSuccessDialogFragmentModuleParam);
      // The view is assigned first because the logo helper below takes this provider.
      this.provideViewProvider =
          DoubleCheck.provider(
              TVESignInSuccessDialogFragmentModule_ProvideViewFactory.create(
                  tVESignInSuccessDialogFragmentModuleParam));

      // The logo helper uses the outer auth manager adapter and the view above. It must exist
      // before the model, which takes it.
      this.provideProviderLogoHelperProvider =
          DoubleCheck.provider(
              TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory.create(
                  tVESignInSuccessDialogFragmentModuleParam,
                  tveAuthManagerProvider,
                  provideViewProvider));

      // Assigned last because it depends on the logo helper. Getting the model therefore builds
      // the logo helper and the view it wraps.
      this.provideModelProvider =
          DoubleCheck.provider(
              TVESignInSuccessDialogFragmentModule_ProvideModelFactory.create(
                  tVESignInSuccessDialogFragmentModuleParam,
                  provideProviderLogoHelperProvider));
    }

    @Override
    public void inject(
        TVESignInSuccessDialogFragment tVESignInSuccessDialogFragment) {
      injectTVESignInSuccessDialogFragment(tVESignInSuccessDialogFragment);
    }

    /**
     * The view provider's cache means the view injected here is the same one the logo helper was
     * built with.
     */
    private TVESignInSuccessDialogFragment injectTVESignInSuccessDialogFragment(
        TVESignInSuccessDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // Schedulers come straight from the parent component and are null-checked like the other
      // direct lookups.
      TVESignInSuccessDialogFragment_MembersInjector.injectSchedulers(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.schedulersWrapper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
