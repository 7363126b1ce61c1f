package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;
import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di.ContactUsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimator;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderPresenter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListener;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.blue.ui.tve.TveLoginEventObserver;
import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;
import com.obvitro.olmec.common.distribution.UpdateManagerProxy;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import javax.inject.Provider;

/**
 * Wires the main lobby activity's object graph and exposes it through MainLobbyActivityComponent.
 * The constructor is private, so an instance can only come from builder(). No field is final or
 * set where it is declared, so each one stays null until it is assigned during construction.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Each dependency owned by this component is held as a javax.inject.Provider, so consumers call
   * get() when they need the object rather than receiving it once up front. Whether get() returns
   * the same instance every time is not decided by these declarations.
   */
  private Provider<MainLobbyActivityModel> provideMainLobbyActivityModelProvider;

  private Provider<MainLobbyActivityView> provideMainLobbyActivityViewProvider;

  private Provider<PropertySelectorViewHolderAnimator>
      providePropertySelectorViewHolderAnimatorProvider;

  private Provider<PropertySelectorViewHolderPresenter>
      providePropertySelectorViewHolderPresenterProvider;

  private Provider<PropertySelectorViewHolderTouchListener>
      providePropertySelectorViewHolderTouchListenerProvider;

  /**
   * The name says regular poll, but the provided type is SharedPollDataHolder.
   */
  private Provider<SharedPollDataHolder> provideRegularPollDataHolderProvider;

  private Provider<BalaNotificationsManager> provideBalaNotificationsManagerProvider;

  private Provider<PropertySelectorAdapter> providePropertySelectorAdapterProvider;

  private Provider<NickImageAspectRatio> providePropertySelectorItemAspectRatioProvider;

  /**
   * The field name says view animator, but the type is the nav bar hide animator. It is the
   * counterpart of the show animator and positioner declared just below.
   */
  private Provider<MainLobbyNavBarHideAnimator> provideMainLobbyViewAnimatorProvider;

  private Provider<MainLobbyNavBarShowAnimator> provideMainLobbyNavBarShowAnimatorProvider;

  private Provider<MainLobbyNavBarPositioner> provideMainLobbyNavBarPositionerProvider;

  private Provider<PropertySelectorShiftManager> providePropertySelectorShiftManagerProvider;

  /**
   * Dialog fragment modules such as this one are themselves provided as values. They are handed
   * out through Providers like any other dependency rather than only being used to configure this
   * component.
   */
  private Provider<AgeGateDialogFragmentModule> provideAgeGateDialogFragmentModuleProvider;

  private Provider<MainLobbySoundPlayer> provideMainLobbySoundPlayerProvider;

  private Provider<MainLobbyStartupNotificationsManager> provideMainLobbyStartupNotificationsManagerProvider;

  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  private Provider<TVEGenericErrorDialogFragmentModule> provideTVEGenericErrorDialogFragmentModuleProvider;

  private Provider<TVEFirstLaunchDialogFragmentModule> provideTVEFirstLaunchDialogFragmentModuleProvider;

  private Provider<NickUpdateManager> provideNickUpdateManagerProvider;

  private Provider<TVESuccessfulLoginReporter> provideTVESuccessfulLoginReporterProvider;

  private Provider<TVEDisplayMessageProcessor> provideTVEDisplayMessageProcessorProvider;

  private Provider<UpdateManagerProxy> provideUpdateManagerProxyProvider;

  private Provider<TveCtaShowingStrategy> provideTveCtaShowingStrategyProvider;

  /**
   * The hosting activity is exposed under its NickBaseActivity type, so dependencies that ask for
   * a NickBaseActivity receive it through this Provider.
   */
  private Provider<NickBaseActivity> provideNickBaseActivityProvider;

  private Provider<TveLoginEventObserver> provideTveLoginEventObserverProvider;

  /**
   * This field's name ends in "Provider" only once because the provided type,
   * TVEMessageDialogBundleProvider, already ends in Provider. Calling get() on it returns that
   * bundle provider, not a bundle.
   */
  private Provider<TVEMessageDialogBundleProvider> provideTVEMessageDialogBundleProvider;

  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  private Provider<TVEMessageDialogHelper> provideTVEMessageDialogHelperProvider;

  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  private Provider<CreateGamesHeaderTask> provideCreateGamesHeaderTaskProvider;

  private Provider<ContentBlocksDialogFragmentModule> provideContentBlocksDialogFragmentModuleProvider;

  private Provider<BaseContentBlocksDialogFragment.Callback>
      provideContentBlocksDialogFragmentCallbackProvider;

  private Provider<LoadingScreenCallback> provideLoadingScreenCallbackProvider;

  private Provider<LoadingScreenHelper> provideLoadingScreenHelperProvider;

  private Provider<GrownupsDialogFragmentModule> provideGrownupsFragmentModuleProvider;

  private Provider<ContactUsDialogFragmentModule> provideContactUsFragmentModuleProvider;

  private Provider<LegalDialogFragmentModule> provideLegalFragmentModuleProvider;

  /**
   * The name says legal view, but the type is SettingsArticleDialogFragmentModule. It is a
   * separate field from provideLegalFragmentModuleProvider, which supplies
   * LegalDialogFragmentModule.
   */
  private Provider<SettingsArticleDialogFragmentModule> provideLegalViewDialogFragmentModuleProvider;

  private Provider<ChangeLanguageDialogFragmentModule> provideChangeLanguageDialogFragmentModuleProvider;

  private Provider<CCDialogFragmentModule> provideCCFragmentModuleProvider;

  private Provider<RestartAppOnLanguageChangeDialogFragmentModule> provideRestartAppOnLanguageChangeDialogFragmentModuleProvider;

  private Provider<UserNoAuthDialogFragmentModule> provideUserNoAuthDialogFragmentModuleProvider;

  private Provider<MoreEpisodesDialogFragmentModule> provideMoreEpisodesDialogFragmentModuleProvider;

  private Provider<LoadingSequenceDialogFragmentModule> provideLoadingSequenceDialogFragmentModuleProvider;

  private Provider<ErrorDialogFragmentModule> provideErrorDialogFragmentModuleProvider;

  private Provider<TVESignInSuccessDialogFragmentModule> provideTVESignInSuccessDialogFragmentModuleProvider;

  private Provider<FeedErrorHelper> provideFeedErrorHelperProvider;

  /**
   * The name says error helper, but the type is BaseMainLobbyActivityFetchHelper. Look up usages
   * by the type rather than by this name.
   */
  private Provider<BaseMainLobbyActivityFetchHelper> provideMainLobbyErrorHelperProvider;

  /**
   * Nested strategy and extension types, such as this one and NotificationCountExtension below,
   * are provided under their nested names. Moving them out of the enclosing class changes the type
   * being requested.
   */
  private Provider<MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy>
      provideNoTveMessageAvailableStrategyProvider;

  private Provider<NickUserMetricsManager> provideNickUserMetricsManagerProvider;

  private Provider<BaseMainLobbyActivityView.NotificationCountExtension>
      provideNotificationCountExtensionProvider;

  private Provider<NickApiTimeTravelServiceClientHelper> provideTimeTravelServiceClientHelperProvider;

  private Provider<MainLobbyActivityTimeTravelExtension> provideMainLobbyActivityTimeTravelExtensionProvider;

  private Provider<GamesHeaderSpannableStringCreator> provideGamesHeaderSpannableStringCreatorProvider;

  /**
   * Reference to the parent application component. The fields below are typed by names that pair
   * NickAppComponent with a single dependency each, one field per dependency taken from it.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Each parent-derived field has its own distinct type. Adding or removing a dependency taken
   * from NickAppComponent therefore means adding or removing both a field and its matching type.
   */
  private com_obvitro_blue_application_di_NickAppComponent_applicationContext applicationContextProvider;

  private com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper newRelicWrapperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickSoundManager nickSoundManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_tveAuthManager tveAuthManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo grownupsArticleDataRepoProvider;

  private com_obvitro_blue_application_di_NickAppComponent_grownupsReporter grownupsReporterProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickableFactory clickableFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickTracker clickTrackerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper nickImageSpecHelperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager nickUserDataManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bitmapUtils bitmapUtilsProvider;

  private com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher gameActivityLauncherProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickCrashManager nickCrashManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_errorReporter errorReporterProvider;

  private com_obvitro_blue_application_di_NickAppComponent_handler handlerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_paginationHelper paginationHelperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher mainActivityLauncherProvider;

  private com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher videoActivityLauncherProvider;

  private com_obvitro_blue_application_di_NickAppComponent_viewSettings viewSettingsProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration flumpConfigurationProvider;

  private com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue apiConfigReadyActionsQueueProvider;

  private com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo legalArticleDataRepoProvider;

  private com_obvitro_blue_application_di_NickAppComponent_viewUtils viewUtilsProvider;

  private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;

  private com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage trackingOptOutStorageProvider;

  private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApiConfig nickApiConfigProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApi nickApiProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpDataManager flumpDataManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper schedulersWrapperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory gridPznUseCaseFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory nickDialogFragmentFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_privacyReporter privacyReporterProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager flumpAvailableAnimationsManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer voiceOverPlayerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager nickConnectivityManagerProvider;

  /**
   * Construction goes only through the Builder. All wiring happens inside initialize, so no field
   * is usable before initialize returns.
   */
  private DaggerMainLobbyActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on every call, so separate activities each build their own component
   * instance.
   */
  public static Builder builder() {
    return new Builder();
  }
}
