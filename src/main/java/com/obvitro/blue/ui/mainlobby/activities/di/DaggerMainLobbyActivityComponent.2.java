package com.obvitro.blue.ui.mainlobby.activities.di;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideDialogQueueManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickBaseActivityFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickDialogManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTveDialogHelperFactory;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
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

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component for the main lobby activity. It draws bindings from two sources: the app-wide
 * NickAppComponent held by the builder, and the activity modules the builder holds. Every provider
 * wrapped in DoubleCheck lives as long as this component instance, so a new component gives new
 * instances of all of them.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  private com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue apiConfigReadyActionsQueueProvider;

  private com_obvitro_blue_application_di_NickAppComponent_applicationContext applicationContextProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bitmapUtils bitmapUtilsProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickTracker clickTrackerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickableFactory clickableFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_errorReporter errorReporterProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager flumpAvailableAnimationsManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration flumpConfigurationProvider;

  private com_obvitro_blue_application_di_NickAppComponent_flumpDataManager flumpDataManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher gameActivityLauncherProvider;

  private com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory gridPznUseCaseFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo grownupsArticleDataRepoProvider;

  private com_obvitro_blue_application_di_NickAppComponent_grownupsReporter grownupsReporterProvider;

  private com_obvitro_blue_application_di_NickAppComponent_handler handlerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo legalArticleDataRepoProvider;

  private com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher mainActivityLauncherProvider;

  private com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper newRelicWrapperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApiConfig nickApiConfigProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickApi nickApiProvider;

  private NickAppComponent nickAppComponent;

  private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager nickConnectivityManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickCrashManager nickCrashManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory nickDialogFragmentFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper nickImageSpecHelperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickSoundManager nickSoundManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager nickUserDataManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_paginationHelper paginationHelperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_privacyReporter privacyReporterProvider;

  private Provider<AgeGateDialogFragmentModule> provideAgeGateDialogFragmentModuleProvider;

  private Provider<BalaNotificationsManager> provideBalaNotificationsManagerProvider;

  private Provider<CCDialogFragmentModule> provideCCFragmentModuleProvider;

  private Provider<ChangeLanguageDialogFragmentModule> provideChangeLanguageDialogFragmentModuleProvider;

  private Provider<ContactUsDialogFragmentModule> provideContactUsFragmentModuleProvider;

  private Provider<BaseContentBlocksDialogFragment.Callback> provideContentBlocksDialogFragmentCallbackProvider;

  private Provider<ContentBlocksDialogFragmentModule> provideContentBlocksDialogFragmentModuleProvider;

  private Provider<CreateGamesHeaderTask> provideCreateGamesHeaderTaskProvider;

  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  private Provider<ErrorDialogFragmentModule> provideErrorDialogFragmentModuleProvider;

  private Provider<FeedErrorHelper> provideFeedErrorHelperProvider;

  private Provider<GamesHeaderSpannableStringCreator> provideGamesHeaderSpannableStringCreatorProvider;

  private Provider<GrownupsDialogFragmentModule> provideGrownupsFragmentModuleProvider;

  private Provider<LegalDialogFragmentModule> provideLegalFragmentModuleProvider;

  /**
   * Wires every provider field and must finish before any binding is requested. Order matters
   * throughout. Each Factory.create call captures the provider references it is given at that
   * moment. A provider assigned later in this method would reach that factory as null, and the
   * failure would only show on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck runs the wrapped factory on the first get() and returns that same object on
    // every later get(), even when calls race across threads. Two calls to this provider's get()
    // therefore mean one call into the module and one shared instance.
    this.provideNickBaseActivityProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideNickBaseActivityFactory.create(builder.mainLobbyActivityModule));
    // This is the one binding built from divisionMainLobbyActivityModule rather than
    // mainLobbyActivityModule, so both modules have to be set on the builder.
    this.provideAgeGateDialogFragmentModuleProvider =
                DoubleCheck.provider(DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory.create(builder.divisionMainLobbyActivityModule));
    // The app-component providers are not wrapped in DoubleCheck. Each get() goes back to
    // builder.nickAppComponent, so any sharing of those objects is decided there, not here.
    this.nickApiProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApi(builder.nickAppComponent);
    this.nickApiConfigProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApiConfig(
            builder.nickAppComponent);
    this.nickAppConfigProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickAppConfig(
            builder.nickAppComponent);
    // The activity model captures the API, API config and app config providers, so the three
    // assignments above must stay ahead of this line.
    this.provideMainLobbyActivityModelProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory.create(builder.mainLobbyActivityModule, nickApiProvider, nickApiConfigProvider, nickAppConfigProvider));
    this.nickImageSpecHelperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper(
            builder.nickAppComponent);
    // The animator, touch listener and aspect ratio feed the view holder presenter, and the
    // presenter feeds the property selector adapter. That chain has to be assigned in this order.
    this.providePropertySelectorViewHolderAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory.create(builder.mainLobbyActivityModule));
    this.nickSoundManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickSoundManager(
            builder.nickAppComponent);
    this.providePropertySelectorViewHolderTouchListenerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory.create(builder.mainLobbyActivityModule, nickSoundManagerProvider));
    this.providePropertySelectorItemAspectRatioProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory.create(builder.mainLobbyActivityModule));
    this.providePropertySelectorViewHolderPresenterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory.create(builder.mainLobbyActivityModule, nickApiConfigProvider, nickImageSpecHelperProvider, providePropertySelectorViewHolderAnimatorProvider, providePropertySelectorViewHolderTouchListenerProvider, providePropertySelectorItemAspectRatioProvider));
    this.providePropertySelectorAdapterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory.create(builder.mainLobbyActivityModule, providePropertySelectorViewHolderPresenterProvider));
    this.viewSettingsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_viewSettings(
            builder.nickAppComponent);
    // One positioner instance is shared by the view animator, the nav bar show animator and the
    // activity view, because all three capture this same DoubleCheck provider. Keep it ahead of
    // all three.
    this.provideMainLobbyNavBarPositionerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory.create(builder.mainLobbyActivityModule, viewSettingsProvider));
    this.viewUtilsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_viewUtils(builder.nickAppComponent);
    this.applicationContextProvider =
        new com_obvitro_blue_application_di_NickAppComponent_applicationContext(
            builder.nickAppComponent);
    // Games header chain: the spannable string creator feeds CreateGamesHeaderTask, which feeds
    // the main lobby view animator. Each must exist before the next is created.
    this.provideGamesHeaderSpannableStringCreatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory.create(builder.mainLobbyActivityModule, applicationContextProvider));
    this.schedulersWrapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper(
            builder.nickAppComponent);
    this.provideCreateGamesHeaderTaskProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory.create(builder.mainLobbyActivityModule, provideGamesHeaderSpannableStringCreatorProvider, schedulersWrapperProvider));
    this.provideMainLobbyViewAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyNavBarPositionerProvider, viewUtilsProvider, provideCreateGamesHeaderTaskProvider));
    this.provideMainLobbyNavBarShowAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyNavBarPositionerProvider, viewSettingsProvider, viewUtilsProvider));
    this.provideNotificationCountExtensionProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNotificationCountExtensionFactory.create(builder.mainLobbyActivityModule));
    // The activity view depends on the adapter, both animators, the positioner and the
    // notification count extension, so it comes after all of them. It is itself captured later by
    // the TVE display message processor and the property selector shift manager, and both must
    // stay below this line.
    this.provideMainLobbyActivityViewProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory.create(builder.mainLobbyActivityModule, providePropertySelectorAdapterProvider, provideMainLobbyViewAnimatorProvider, provideMainLobbyNavBarShowAnimatorProvider, provideMainLobbyNavBarPositionerProvider, provideNotificationCountExtensionProvider));
    // The app component is kept directly as well as through the per-binding providers below, which
    // are each built from it.
    this.nickAppComponent = builder.nickAppComponent;
    this.nickDialogFragmentFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory(
            builder.nickAppComponent);
    // The dialog manager is one shared instance for every dialog user in this component. That
    // covers the dialog queue manager, loading screen helper, Bala notifications manager and the
    // three TVE dialog helpers. All of them must be assigned below this line.
    this.provideNickDialogManagerProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideNickDialogManagerFactory.create(builder.mainLobbyActivityModule, nickDialogFragmentFactoryProvider));
    // The queue manager is passed on to the no-TVE-message strategy and the main lobby error
    // helper, so both depend on this ordering.
    this.provideDialogQueueManagerProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideDialogQueueManagerFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider));
    // The time travel client helper must exist before the time travel extension, which also needs
    // the API and the main activity launcher.
    this.provideTimeTravelServiceClientHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory.create(builder.mainLobbyActivityModule));
    this.mainActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher(
            builder.nickAppComponent);
    this.provideMainLobbyActivityTimeTravelExtensionProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory.create(builder.mainLobbyActivityModule, nickApiProvider, provideTimeTravelServiceClientHelperProvider, mainActivityLauncherProvider));
    // The loading screen helper is reused by the main lobby error helper and the loading screen
    // callback. Because it is wrapped in DoubleCheck, both see the same helper.
    this.provideLoadingScreenHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingScreenHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider, schedulersWrapperProvider));
    this.nickUserDataManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager(
            builder.nickAppComponent);
    this.provideBalaNotificationsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory.create(builder.mainLobbyActivityModule, nickApiProvider, provideNickDialogManagerProvider));
    this.tveAuthManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_tveAuthManager(
            builder.nickAppComponent);
    this.reportingDataMapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper(
            builder.nickAppComponent);
    this.reportDelegateProvider =
        new com_obvitro_blue_application_di_NickAppComponent_reportDelegate(
            builder.nickAppComponent);
    // The successful-login reporter needs the reporting data mapper and report delegate assigned
    // just above. It is then captured by the TVE display message processor.
    this.provideTVESuccessfulLoginReporterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory.create(builder.mainLobbyActivityModule, reportingDataMapperProvider, reportDelegateProvider));
    // The TVE display message processor captures the activity view, the app config, the TVE auth
    // manager and the login reporter, so all four must already be set.
    this.provideTVEDisplayMessageProcessorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyActivityViewProvider, nickAppConfigProvider, tveAuthManagerProvider, provideTVESuccessfulLoginReporterProvider));
    this.apiConfigReadyActionsQueueProvider =
        new com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue(
            builder.nickAppComponent);
    this.provideNoTveMessageAvailableStrategyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory.create(builder.mainLobbyActivityModule, provideDialogQueueManagerProvider, nickApiConfigProvider, apiConfigReadyActionsQueueProvider, tveAuthManagerProvider));
    this.provideTveCtaShowingStrategyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory.create(builder.mainLobbyActivityModule));
    this.provideTveLoginEventObserverProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTveLoginEventObserverFactory.create(builder.mainLobbyActivityModule));
    // The startup notifications manager sits deepest in the graph. It captures the user data
    // manager, the Bala notifications manager, the TVE display processor, the no-TVE strategy, the
    // CTA strategy and the login event observer, and every one of these has to be assigned above
    // it.
    this.provideMainLobbyStartupNotificationsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory.create(builder.mainLobbyActivityModule, nickUserDataManagerProvider, provideBalaNotificationsManagerProvider, provideTVEDisplayMessageProcessorProvider, provideNoTveMessageAvailableStrategyProvider, provideTveCtaShowingStrategyProvider, provideTveLoginEventObserverProvider));
    this.nickConnectivityManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager(
            builder.nickAppComponent);
    // The error helper combines the dialog queue, the loading screen helper and connectivity. The
    // feed error helper further down wraps this one, so this line must come first.
    this.provideMainLobbyErrorHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory.create(builder.mainLobbyActivityModule, provideDialogQueueManagerProvider, provideLoadingScreenHelperProvider, nickConnectivityManagerProvider));
    this.provideRegularPollDataHolderProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideRegularPollDataHolderFactory.create(builder.mainLobbyActivityModule));
    // The TVE dialog helper needs the response and message helpers. The message helper in turn
    // needs the bundle provider, which gives the order response helper, then bundle provider, then
    // message helper, then TVE dialog helper.
    this.provideTVEResponseDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider));
    this.provideTVEMessageDialogBundleProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory.create(builder.mainLobbyActivityModule));
    this.provideTVEMessageDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider, provideTVEMessageDialogBundleProvider));
    this.provideTveDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTveDialogHelperFactory.create(builder.mainLobbyActivityModule, tveAuthManagerProvider, provideNickDialogManagerProvider, provideTVEResponseDialogHelperProvider, provideTVEMessageDialogHelperProvider));
    this.provideUpdateManagerProxyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideUpdateManagerProxyFactory.create(builder.mainLobbyActivityModule));
    // The update manager captures the proxy and the app config, so the proxy must be assigned
    // first.
    this.provideNickUpdateManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNickUpdateManagerFactory.create(builder.mainLobbyActivityModule, provideUpdateManagerProxyProvider, nickAppConfigProvider));
    this.newRelicWrapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper(
            builder.nickAppComponent);
    this.provideNickUserMetricsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory.create(builder.mainLobbyActivityModule, nickAppConfigProvider, newRelicWrapperProvider));
    this.handlerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_handler(builder.nickAppComponent);
    this.voiceOverPlayerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer(
            builder.nickAppComponent);
    this.provideMainLobbySoundPlayerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory.create(builder.mainLobbyActivityModule, nickSoundManagerProvider, handlerProvider, voiceOverPlayerProvider));
    // The shift manager captures the activity view and relies on the same single instance the rest
    // of the component uses.
    this.providePropertySelectorShiftManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory.create(builder.mainLobbyActivityModule, provideMainLobbyActivityViewProvider));
    // The dialog fragment module providers below take only the activity module and no other
    // provider. Their order among themselves does not matter, and each yields one instance per
    // component.
    this.provideGrownupsFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideMoreEpisodesDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideUserNoAuthDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideContactUsFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideCCFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideCCFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLegalFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLegalFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideContentBlocksDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideErrorDialogFragmentModuleProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLoadingSequenceDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVEFirstLaunchDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVEGenericErrorDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLegalViewDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideChangeLanguageDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideRestartAppOnLanguageChangeDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVESignInSuccessDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    // None of the app-component providers from here to the end is passed to any create call in
    // this method. Only the two DoubleCheck providers among them capture earlier fields, so these
    // can be reordered freely within this stretch.
    this.grownupsArticleDataRepoProvider =
        new com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo(
            builder.nickAppComponent);
    this.bundleProvider =
        new com_obvitro_blue_application_di_NickAppComponent_bundle(
            builder.nickAppComponent);
    this.clickTrackerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_clickTracker(
            builder.nickAppComponent);
    this.clickableFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_clickableFactory(
            builder.nickAppComponent);
    this.grownupsReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_grownupsReporter(
            builder.nickAppComponent);
    this.legalArticleDataRepoProvider =
        new com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo(
            builder.nickAppComponent);
    this.nickApiAsyncCallsHelperFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory(
            builder.nickAppComponent);
    this.bitmapUtilsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_bitmapUtils(
            builder.nickAppComponent);
    // Wraps the main lobby error helper, so it must stay below the line that assigns that
    // provider.
    this.provideFeedErrorHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideFeedErrorHelperFactory.create(builder.mainLobbyActivityModule, provideMainLobbyErrorHelperProvider));
    this.paginationHelperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_paginationHelper(
            builder.nickAppComponent);
    this.errorReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_errorReporter(
            builder.nickAppComponent);
    this.videoActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher(
            builder.nickAppComponent);
    this.gameActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher(
            builder.nickAppComponent);
    this.flumpAvailableAnimationsManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager(
            builder.nickAppComponent);
    this.flumpDataManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpDataManager(
            builder.nickAppComponent);
    this.nickCrashManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickCrashManager(
            builder.nickAppComponent);
    this.gridPznUseCaseFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory(
            builder.nickAppComponent);
    this.provideContentBlocksDialogFragmentCallbackProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory.create(builder.mainLobbyActivityModule));
    this.flumpConfigurationProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration(
            builder.nickAppComponent);
    // The loading screen callback shares the loading screen helper instance already used by the
    // error helper.
    this.provideLoadingScreenCallbackProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory.create(builder.mainLobbyActivityModule, provideLoadingScreenHelperProvider));
    this.trackingOptOutStorageProvider =
        new com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage(
            builder.nickAppComponent);
    this.privacyReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_privacyReporter(
            builder.nickAppComponent);
  }
}
