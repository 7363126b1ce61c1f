/*
 * Builds and holds the application's object graph. A Builder collects module instances, build()
 * fills in defaults for the optional ones and calls the constructor, and the constructor wires
 * every provider field in two passes, initialize and then initialize2. Most providers are wrapped
 * in DoubleCheck, so each object is created on its first get() and then shared by every later
 * caller and by every provider that depends on it. The public accessors hand out objects from
 * these providers, and inject(NickApplication) pushes a fixed set of them into the application's
 * fields. Each factory captures the provider fields as they stand when it is created, so a
 * provider must be assigned before any line that passes it on.
 */
package com.obvitro.blue.application.di;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.obvitro.blue.application.NickAppStartupInitializer;
import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.application.NickApplication_MembersInjector;
import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.application.di.contentportability.ContentPortabilityModule;
import com.obvitro.blue.application.di.contentportability.ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory;
import com.obvitro.blue.application.di.contentportability.ContentPortabilityModule_ProvideNickApiCacheManagerFactory;
import com.obvitro.blue.application.di.contentportability.ContentPortabilityModule_ProvidesContentPortabilityManagerFactory;
import com.obvitro.blue.application.di.gdpr.GDPRModule;
import com.obvitro.blue.application.di.gdpr.GDPRModule_ProvideGDPRComplianceStateFactory;
import com.obvitro.blue.application.di.gdpr.GDPRModule_ProvideGDPRHelperFactory;
import com.obvitro.blue.application.di.gdpr.GDPRModule_ProvideVIMNGDPRComplianceStateFactory;
import com.obvitro.blue.application.di.location.LocationModule;
import com.obvitro.blue.application.di.location.LocationModule_ProvideIsHomeAllowedFactory;
import com.obvitro.blue.application.di.location.LocationModule_ProvideLocaleCacheStrategyOnInitFactory;
import com.obvitro.blue.application.di.location.LocationModule_ProvideLocaleCodeConfigFactory;
import com.obvitro.blue.application.di.location.LocationModule_ProvideLocaleCodeProviderFactory;
import com.obvitro.blue.application.di.location.LocationModule_ProvidesHomeStorageFactory;
import com.obvitro.blue.application.di.location.LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory;
import com.obvitro.blue.application.di.reporting.ReportingHelperModule;
import com.obvitro.blue.application.di.reporting.ReportingHelperModule_ProvideReportingParamHelperFactory;
import com.obvitro.blue.application.di.user.NickUserModule;
import com.obvitro.blue.application.di.user.NickUserModule_ProvidesNickUserFactory;
import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.common.ads.AdvertisingIdClientWrapper;
import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.blue.common.time.Clock;
import com.obvitro.blue.common.time.di.TimeModule;
import com.obvitro.blue.common.time.di.TimeModule_ProvideClockFactory;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.contentportability.LocaleCodeCacheTimeoutPolicy;
import com.obvitro.blue.contentportability.NickApiCacheManager;
import com.obvitro.blue.data.di.ArticleDataModule;
import com.obvitro.blue.data.di.ArticleDataModule_ProvideGrownupsArticleDataRepoFactory;
import com.obvitro.blue.data.di.ArticleDataModule_ProvideLegalArticleDataRepoFactory;
import com.obvitro.blue.data.di.VoiceOverModule;
import com.obvitro.blue.data.di.VoiceOverModule_ProvideVoiceOverCacheFactory;
import com.obvitro.blue.data.di.VoiceOverModule_ProvideVoiceOverPlayerFactory;
import com.obvitro.blue.data.di.VoiceOverModule_ProvideVoiceOverProviderFactory;
import com.obvitro.blue.data.di.VoiceOverModule_ProvideVoiceOverProviderStrategyFactory;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.gdpr.GDPRHelper;
import com.obvitro.blue.gdpr.VIMNGDPRComplianceState;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;
import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.TapAwayClickState;
import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.metrics.clicks.TapAwayManager;
import com.obvitro.blue.metrics.crashes.AppStateManager;
import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.metrics.personalization.DeeplinkPznUseCase;
import com.obvitro.blue.metrics.personalization.EpisodesHubSelectionPznUseCase;
import com.obvitro.blue.metrics.personalization.GamesHubSelectionPznUseCase;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.MainNavigationPznUseCase;
import com.obvitro.blue.metrics.personalization.PropertySelectionPznUseCase;
import com.obvitro.blue.metrics.personalization.PznDelegate;
import com.obvitro.blue.metrics.personalization.PznModule;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideDeeplinkPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideDelegateFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideDelegateFactoryFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideEpisodesHubPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideGamesHubPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideGamesHubSelectionPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideGridPznUseCaseFactoryFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideMainLobbyPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideMainNavigationPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvidePropertySelectionUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvidePropertySpacePznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvidePznTimerFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideSimulcastSelectionPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideVideoPageViewUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideVideoPlaybackPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.PznModule_ProvideVideoStateUseCaseFactory;
import com.obvitro.blue.metrics.personalization.SimulcastHubSelectionPznUseCase;
import com.obvitro.blue.metrics.personalization.VideoPageViewPznUseCase;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.personalization.VideoStatePznUseCase;
import com.obvitro.blue.metrics.reporting.AppVersionFormatter;
import com.obvitro.blue.metrics.reporting.BrandDelegate;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.CrashReporter;
import com.obvitro.blue.metrics.reporting.DeviceHelper;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.ErrorStateHelper;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.InternetConnectionRegainedReporter;
import com.obvitro.blue.metrics.reporting.LastSessionHelper;
import com.obvitro.blue.metrics.reporting.LaunchReporter;
import com.obvitro.blue.metrics.reporting.NavIdHelper;
import com.obvitro.blue.metrics.reporting.OrientationChangeReporter;
import com.obvitro.blue.metrics.reporting.PageNameHolder;
import com.obvitro.blue.metrics.reporting.PageNameProvider;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.metrics.reporting.ReportingSettings;
import com.obvitro.blue.metrics.reporting.ReportingTrigger;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.metrics.reporting.TVEContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.metrics.reporting.TVEOriginUpdater;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.metrics.reporting.TVESourceProvider;
import com.obvitro.blue.metrics.reporting.di.TrackingModule;
import com.obvitro.blue.metrics.reporting.di.TrackingModule_ProvideBrandDelegateFactory;
import com.obvitro.blue.metrics.reporting.di.TrackingModule_ProvideEnableReportingFactory;
import com.obvitro.blue.metrics.reporting.di.TrackingModule_ProvideReportingTriggerFactory;
import com.obvitro.blue.support.ContactUsFeatureFlag;
import com.obvitro.blue.support.NickHelpshiftConfigProvider;
import com.obvitro.blue.support.NickHelpshiftManager;
import com.obvitro.blue.support.UserSupportInitializer;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.support.UserSupportTveErrorHelper;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.support.customdata.HelpshiftCustomDataCollector;
import com.obvitro.blue.support.di.UserSupportModule;
import com.obvitro.blue.support.di.UserSupportModule_ProvideBreadcrumbsFactory;
import com.obvitro.blue.support.di.UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory;
import com.obvitro.blue.support.di.UserSupportModule_ProvideNickHelpshiftConfigProviderFactory;
import com.obvitro.blue.support.di.UserSupportModule_ProvideNickHelpshiftManagerFactory;
import com.obvitro.blue.support.di.UserSupportModule_ProvideUserSupportInitializerFactory;
import com.obvitro.blue.support.di.UserSupportModule_ProvideUserSupportManagerFactory;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthStatus;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.ui.common.utils.KeyboardState;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.bala.BalaNotifierDataRepo;
import com.obvitro.olmec.bala.BalaNotifierUtil;
import com.obvitro.olmec.common.distribution.NewRelicProxy;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.obvitro.olmec.http.InternetConnectionStatus;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickSoundConfig;
import com.obvitro.olmec.media.sound.NickSoundFader;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;
import com.obvitro.olmec.personalization.UserIdentity;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.bala.BalaNotificationsAsyncTaskManager;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.cache.CacheHolder;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;
import com.obvitro.olmec.rest.cache.NickApiCacheModuleConfiguration;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;
import com.obvitro.olmec.rest.di.NickApiCallModule;
import com.obvitro.olmec.rest.di.NickApiCallModule_ProvideNickApiConfigCacheModuleFactory;
import com.obvitro.olmec.rest.di.NickApiCallModule_ProvideNickApiSynchronousModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideAsyncTaskFactoryFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideAsyncTaskManagerFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideBalaNotificationsModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideBalaNotifierDataRepoFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideBalaNotifierUtilFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideCacheHolderFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideConverterFactoryFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideLegalParserFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiAsynchronousModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiCacheModuleConfigurationFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiCacheModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiHttpPoliciesFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiRetryPolicyFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideNickApiTimeTravelModuleFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideOkHttpClientFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideParserFactoryFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvidePropertyItemsOverflowHolderFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideRequestInterceptorFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideSharedAttributesFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideTimeTravelDataRepoFactory;
import com.obvitro.olmec.rest.di.NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;
import com.obvitro.olmec.rest.http.RequestInterceptor;
import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.obvitro.olmec.rest.http.di.HttpModule;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideApiKeyInterceptorFactory;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideConfigurationParserFactory;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideImageSpecParserFactory;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideInterceptorInjectorFactory;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideOkHttpClientFactory;
import com.obvitro.olmec.rest.http.di.HttpModule_ProvideVoiceOverOkHttpClientFactory;
import com.obvitro.olmec.rest.http.location.Home;
import com.obvitro.olmec.rest.http.location.IsHomeAllowed;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;
import com.obvitro.olmec.rest.http.location.cache.CacheStrategyOnInit;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.ImageSpecParser;
import com.obvitro.olmec.rest.http.parsers.LegalParser;
import com.obvitro.olmec.rest.http.parsers.ParserFactory;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;
import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;
import com.obvitro.olmec.rest.utils.NickImageAspectRatioResolver;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;
import com.squareup.okhttp.OkHttpClient;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.controls.MediaControlsPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Each component instance creates its own DoubleCheck wrappers in initialize and initialize2.
 * Singleton scope therefore lasts for one component: two components built from one Builder cache
 * separately, even though they share that Builder's module objects.
 */
public final class DaggerNickAppComponent implements NickAppComponent {
  /**
   * Assigned on the first line of initialize because most Android-facing providers take it as a
   * dependency, including shared prefs, connectivity, Flump caches, audio and the image helpers.
   * If it were assigned later, those factories would capture a null field.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<NickAppConfig> provideNickAppConfigProvider;
  /**
   * Held as the concrete factory and not wrapped in DoubleCheck, so nothing is cached here. Every
   * get() goes back to the NickUserModule provision with the cached LocaleCodeProvider and
   * NickApi. Consumers such as the Helpshift data collector, the GDPR helper, BrandDelegate,
   * LaunchReporter and the advertising-id wrapper all capture this same factory.
   */
  private NickUserModule_ProvidesNickUserFactory providesNickUserProvider;
  private Provider<Device> provideDeviceProvider;
  private Provider<NickSharedPrefManager> provideNickSharedPrefManagerProvider;
  private Provider<NickApiCacheModuleConfiguration> provideNickApiCacheModuleConfigurationProvider;
  private Provider<CacheHolder> provideCacheHolderProvider;
  private Provider<NickApiCacheModule> provideNickApiCacheModuleProvider;
  /**
   * This provider is unscoped, like the other fields typed as a concrete factory.
   * NickApiTimeTravelModule and FlumpDataManager both capture it, and each get() runs the module
   * provision again instead of returning a cached repo.
   */
  private NickApiModule_ProvideTimeTravelDataRepoFactory provideTimeTravelDataRepoProvider;
  private Provider<NickApiTimeTravelModule> provideNickApiTimeTravelModuleProvider;
  private Provider<NickExecutorService> provideNickExecutorServiceProvider;
  private Provider<AsyncTaskManager> provideAsyncTaskManagerProvider;
  private Provider<NickAppApiConfig> provideNickAppApiConfigProvider;
  private Provider<AsyncTaskFactory> provideAsyncTaskFactoryProvider;
  /**
   * This is the first of three OkHttpClient providers. It comes from NickApiModule, is built over
   * the cached CacheHolder and feeds SharedAttributes. provideOkHttpClientProvider2 and
   * provideVoiceOverOkHttpClientProvider are separate clients from HttpModule.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;
  private Provider<LocaleCodeProviderConfig> provideLocaleCodeConfigProvider;
  /**
   * The two LocaleCodeCache providers are separate shared-prefs caches, both created from the
   * application context. This one feeds the locale strategy. The "physical" one also takes
   * NickAppConfig and feeds the physical strategy, and LocaleCodeProvider combines both.
   */
  private Provider<LocaleCodeCache> provideCountryCodeSharedPrefCacheProvider;
  private Provider<CacheStrategyOnInit> provideLocaleCacheStrategyOnInitProvider;
  private Provider<LocaleCodeCache> providePhysicalCountryCodeSharedPrefCacheProvider;
  private Provider<CacheStrategyOnInit> providesPhysicalCacheStrategyOnInitProvider;
  private Provider<IsHomeAllowed> provideIsHomeAllowedProvider;
  private Provider<Home> providesHomeStorageProvider;
  private Provider<LocaleCodeProvider> provideLocaleCodeProvider;
  private Provider<ApiKeyInterceptor> provideApiKeyInterceptorProvider;
  private Provider<InterceptorInjector> provideInterceptorInjectorProvider;
  private Provider<ImageSpecParser> provideImageSpecParserProvider;
  private Provider<PropertyItemsOverflowHolder> providePropertyItemsOverflowHolderProvider;
  private Provider<ParserFactory> provideParserFactoryProvider;
  private Provider<LegalParser> provideLegalParserProvider;
  private Provider<ConfigurationParser> provideConfigurationParserProvider;
  private Provider<ConverterFactory> provideConverterFactoryProvider;
  private Provider<SharedAttributes> provideSharedAttributesProvider;
  private Provider<BalaNotifierDataRepo> provideBalaNotifierDataRepoProvider;
  private Provider<BalaNotifierUtil> provideBalaNotifierUtilProvider;
  private Provider<BalaNotificationsAsyncTaskManager> provideBalaNotificationsAsyncTaskManagerProvider;
  private Provider<NickApiBalaNotificationsModule> provideBalaNotificationsModuleProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  /**
   * The same cached EventBus goes to the InternetConnectionStatus change notifier and is handed
   * out by connectivityEventBus(). Callers of that accessor therefore see the bus the notifier
   * uses.
   */
  private Provider<EventBus> provideNickConnectivityEventBusProvider;
  private Provider<InternetConnectionStatus.ChangeNotifier> provideInternetConnectionStatusChangeNotifierProvider;
  private Provider<NickConnectivityManager> provideNickConnectivityManagerProvider;
  private Provider<NickApiRetryPolicy> provideNickApiRetryPolicyProvider;
  private Provider<NickApiHttpPolicies> provideNickApiHttpPoliciesProvider;
  private Provider<NickApiSettingsSynchronousModule> provideNickApiSettingsSynchronousModuleProvider;
  private Provider<NickApiConfigCacheModule> provideNickApiConfigCacheModuleProvider;
  private Provider<NickApiSynchronousModule> provideNickApiSynchronousModuleProvider;
  private Provider<UpdateApiConfigAsyncManager> provideUpdateApiConfigAsyncManagerProvider;
  private Provider<NickApiSettingsAsynchronousModule> provideNickApiSettingsAsynchronousModuleProvider;
  private Provider<NickApiAsynchronousModule> provideNickApiAsynchronousModuleProvider;
  private Provider<NickApi> provideNickApiProvider;
  private Provider<ReportingApplicationLifecycleObserver> provideApplicationLifecycleObserverProvider;
  private Provider<LastSessionHelper> provideLastSessionHelperProvider;
  private Provider<NavIdHelper> provideNavIdHelperProvider;
  private Provider<SessionStateHelper> provideSessionStateHelperProvider;
  private Provider<DeviceHelper> provideDeviceHelperProvider;
  private Provider<PageNameHolder> providePageNameHolderProvider;
  /**
   * Despite its name, this field holds an AppVersionFormatter built from NickAppConfig.
   * ReportingParamsHelper and CrashReporter both capture it, so they share one formatter instance.
   */
  private Provider<AppVersionFormatter> appIdProvider;
  private Provider<ReportingParamsHelper> provideReportingParamsHelperProvider;
  private Provider<ReportingDataMapper> provideReportingDataMapperProvider;
  private Provider<NewRelicProxy> provideNewRelicProxyProvider;
  private Provider<NewRelicWrapper> provideNewRelicWrapperProvider;
  private Provider<NickCrashManager> provideNickCrashManagerProvider;
  private Provider<ReportingParamHelper> provideReportingParamHelperProvider;
  private Provider<TrackingOptOutStorage> provideOptOutStorageProvider;
  private Provider<ReportingSettings> provideEnableReportingProvider;
  private Provider<ReportDelegate> provideReportDelegateProvider;
  private Provider<TVEOriginUpdater> provideTVEOriginUpdaterProvider;
  private Provider<TVEOriginManager> provideTVEOriginManagerProvider;
  private Provider<TVEReporter> provideTVEReporterProvider;
  private Provider<Breadcrumbs> provideBreadcrumbsProvider;
  private Provider<UserSupportTveErrorHelper> provideUserSupportTveErrorHelperProvider;
  private Provider<TVEAuthManager> provideTVEAuthManagerProvider;
  private Provider<VIMNGDPRComplianceState> provideVIMNGDPRComplianceStateProvider;
  /**
   * Unscoped, and captured only by the AndroidPlayerContextWrapper provider. gdprComplianceState()
   * does not use it: that accessor calls the module provision directly with the cached VIMN state.
   */
  private GDPRModule_ProvideGDPRComplianceStateFactory provideGDPRComplianceStateProvider;
  private Provider<AndroidPlayerContextWrapper> provideAndroidPlayerContextWrapperProvider;
  private Provider<AndroidPlayerContext> provideAndroidPlayerContextProvider;
  /**
   * Kept because getUserSupportInitializer() and userSupportManager() call the module's provisions
   * directly on each call instead of going through a cached provider.
   */
  private UserSupportModule userSupportModule;
  private Provider<Clock> provideClockProvider;
  private Provider<HelpshiftCustomDataCollector> provideHelpshiftCustomDataCollectorProvider;
  private Provider<NickHelpshiftConfigProvider> provideNickHelpshiftConfigProvider;
  /**
   * Unscoped factory over the cached TVEOriginManager. Only GrownupsReporter's provider captures
   * it, and it receives a fresh result from the module on each get().
   */
  private NickBaseAppModule_ProvideTVEOriginProviderFactory provideTVEOriginProvider;
  /**
   * Unscoped and without dependencies. TVEContentReportingHelper's cached provider captures it, so
   * in practice it is asked once, when that helper is first built.
   */
  private NickBaseAppModule_ProvideContentBlockCalculatorFactory provideContentBlockCalculatorProvider;
  private Provider<TVEContentReportingHelper> provideTVEContentReportingHelperProvider;
  private Provider<PageNameProvider> providePageNameProvider;
  private Provider<TVERelatedTrayContentReportingHelper> provideTVERelatedTrayContentReportingHelperProvider;
  private Provider<TVESourceProvider> provideTVESourceProvider;
  private Provider<GrownupsReporter> provideGrownupsReporterProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<SchedulersWrapper> provideSchedulersWrapperProvider;
  private Provider<NickHelpshiftManager> provideNickHelpshiftManagerProvider;
  private Provider<FileUtils> provideFileUtilsProvider;
  private Provider<FileCache> provideFlumpFileCacheProvider;
  private Provider<FlumpAnimationCache> provideFlumpAnimationCacheProvider;
  private Provider<FlumpAnimationBundle> provideFlumpAnimationBundleProvider;
  /**
   * The second OkHttpClient, from HttpModule and configured with the ApiKeyInterceptor.
   * FlumpDataManager is its only consumer here. It is a different client from the NickApiModule
   * one used for API calls.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider2;
  private Provider<FlumpDataManager> provideFlumpDataManagerProvider;
  private Provider<FlumpAvailableAnimationsManager> provideFlumpAvailableAnimationsManagerProvider;
  private Provider<FlumpConfiguration> provideFlumpConfigurationProvider;
  private Provider provideDelegateFactoryProvider;
  private Provider<PznDelegate> provideDelegateProvider;
  private Provider<CrashReporter> provideCrashReporterProvider;
  private Provider<AppStateManager> provideAppStateManagerProvider;
  private Provider<Handler> provideHandlerProvider;
  private Provider<ApiConfigReadyActionsQueue> provideApiConfigReadyActionsQueueProvider;
  private Provider<TVEInitializer> provideTVEInitializerProvider;
  private Provider<TVEAuthStatus> provideTVEAuthStatusProvider;
  private Provider<ReportingTrigger> provideReportingTriggerProvider;
  private Provider<ABTestManager<Object>> providesAbTestManagerProvider;
  private Provider<VoiceOverCache> provideVoiceOverCacheProvider;
  /**
   * The third OkHttpClient, built by HttpModule with no dependencies and used only by the external
   * voice-over provider, so voice-over downloads do not go through the API-key interceptor client.
   */
  private Provider<OkHttpClient> provideVoiceOverOkHttpClientProvider;
  private Provider<ExternalVoiceOverProvider> provideVoiceOverProvider;
  private Provider<VoiceOverProviderStrategy> provideVoiceOverProviderStrategyProvider;
  private Provider<NickAppStartupInitializer> provideNickAppStartupInitializerProvider;
  private Provider<UserIdentity> provideUserIdentityProvider;
  private Provider<GDPRHelper> provideGDPRHelperProvider;
  private Provider<NickApiCacheManager> provideNickApiCacheManagerProvider;
  private Provider<LocaleCodeCacheTimeoutPolicy> provideLocaleCodeCacheTimeoutPolicyProvider;
  private Provider<ContentPortability> providesContentPortabilityManagerProvider;
  private Provider<NickApplication> provideNickApplicationProvider;
  private Provider<NickApiAsyncCallsHelperFactory> provideNickApiAsyncCallsHelperFactoryProvider;
  private Provider<NickUserDataManager> provideNickUserDataManagerProvider;
  private Provider<NickDialogFragmentFactory> provideNickDialogFragmentFactoryProvider;
  private Provider<NickImageAspectRatioResolver> provideNickImageAspectRatioResolverProvider;
  private Provider<NickSoundConfig> provideSoundConfigProvider;
  private Provider<AudioManager> provideAudioManagerProvider;
  private Provider<NickSoundFader> provideSoundFaderProvider;
  private Provider<NickMediaPlayerFactory> provideNickMediaPlayerFactoryProvider;
  private Provider<NickSoundManager> provideSoundManagerProvider;
  /**
   * Kept for accessors that call NickBaseAppModule provisions directly on each call: bundle(),
   * clickTracker(), paginationHelper(), keyboardState() and tveOriginTracker(). Their results are
   * not cached by the component.
   */
  private NickBaseAppModule nickBaseAppModule;
  private Provider<MediaControlsPlugin> provideMediaControlsPluginProvider;
  private Provider<FreewheelPlugin> provideFreewheelPluginProvider;
  private Provider<ContentResolver> provideContentResolverProvider;
  private Provider<BitmapUtils> provideBitmapUtilsProvider;
  private Provider<ViewUtils> provideViewUtilsProvider;
  private Provider<ImagePipeline> provideImagePipelineProvider;
  private Provider<PrivacyReporter> providePrivacyReporterProvider;
  private Provider<LowStorageNotificationsModule> provideLowStorageNotificationsModuleProvider;
  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
  private Provider<ClickableFactory> provideClickableFactoryProvider;
  private Provider<ViewSettings> provideViewSettingsProvider;
  private Provider<NickContentHttpDeepLinkProvider> provideNickContentHttpDeepLinkProvider;
  /**
   * The four grid use-case providers are raw Providers, each built from the same cached deep-link
   * provider. All four feed GridPznUseCaseFactory and nothing else here.
   */
  private Provider provideMainLobbyPznUseCaseProvider;
  private Provider provideGamesHubPznUseCaseProvider;
  private Provider provideEpisodesHubPznUseCaseProvider;
  private Provider providePropertySpacePznUseCaseProvider;
  private Provider<GridPznUseCaseFactory> provideGridPznUseCaseFactoryProvider;
  private Provider<DeeplinkPznUseCase> provideDeeplinkPznUseCaseProvider;
  private Provider<PropertySelectionPznUseCase> providePropertySelectionUseCaseProvider;
  private Provider<GamesHubSelectionPznUseCase> provideGamesHubSelectionPznUseCaseProvider;
  private Provider<EpisodesHubSelectionPznUseCase> provideEpisodesHubSelectionPznUseCaseProvider;
  private Provider<SimulcastHubSelectionPznUseCase> provideSimulcastSelectionPznUseCaseProvider;
  /**
   * Unscoped. The main-navigation and video-playback use cases both capture it, and each get()
   * runs the PznModule timer provision again.
   */
  private PznModule_ProvidePznTimerFactory providePznTimerProvider;
  private Provider<MainNavigationPznUseCase> provideMainNavigationPznUseCaseProvider;
  private Provider<VideoPageViewPznUseCase> provideVideoPageViewUseCaseProvider;
  private Provider<VideoStatePznUseCase> provideVideoStateUseCaseProvider;
  private Provider<VideoPlaybackPznUseCase> provideVideoPlaybackPznUseCaseProvider;
  private Provider<BrandDelegate> provideBrandDelegateProvider;
  private Provider<LaunchReporter> provideLaunchTimeReporterProvider;
  private Provider<LaunchManager> provideLaunchManagerProvider;
  private Provider<UriParametersSticker> provideUriParametersStickerProvider;
  private Provider<NickImageSpecHelper> provideNickImageSpecHelperProvider;
  private Provider<InternetConnectionRegainedReporter> provideInternetConnectionRegainedReporterProvider;
  private Provider<AdvertisingIdClientWrapper> provideAdvertisingIdClientWrapperProvider;
  private Provider<AdvertisementIdProvider> provideAdvertisementIdProvider;
  /**
   * Kept for gdprComplianceState(), which calls the GDPRModule provision directly on every call.
   */
  private GDPRModule gDPRModule;
  /**
   * Unscoped factory over the cached NavIdHelper. TapAwayManager's provider captures it.
   * clickTracker() ignores it and calls the module directly.
   */
  private NickBaseAppModule_ProvideClickTrackerFactory provideClickTrackerProvider;
  private Provider<TapAwayManager> provideTapAwayManagerProvider;
  private Provider<TapAwayClickTracker> provideTapAwayClickTrackerProvider;
  private Provider<TapAwayClickState> provideTapAwayClickStateProvider;
  private Provider<ErrorStateHelper> provideErrorStateHelperProvider;
  private Provider<ContentPlayedTracker> providesContentPlayedTrackerProvider;
  private Provider<ErrorReporter> provideErrorReporterProvider;
  private Provider<ContactUsFeatureFlag> provideContactUsFeatureFlagProvider;
  private NickApiModule nickApiModule;
  private Provider<BaseMainLobbyActivity.Launcher> provideMainActivityLauncherProvider;
  private Provider<VideoActivity.Launcher> provideVideoActivityLauncherProvider;
  private Provider<GameActivity.Launcher> provideGameActivityLauncherProvider;
  /**
   * One ContentBlocksDialogFragment.ConfigFactory instance, shared by both dialog-fragment
   * factories below.
   */
  private Provider<ContentBlocksDialogFragment.ConfigFactory> provideConfigFactoryProvider;
  private Provider<BaseContentBlocksDialogFragment.Factory> provideContentBlocksDialogFragmentFactoryProvider;
  /**
   * This field and the one above hold the same type but come from different NickAppModule
   * provisions, one for content blocks and one for games content blocks. Each has its own cached
   * instance.
   */
  private Provider<BaseContentBlocksDialogFragment.Factory> provideGamesContentBlocksDialogFragmentFactoryProvider;
  private Provider<UIContentHelper> provideUiContentHelperProvider;
  /**
   * Unscoped. ContentBlocksCache's provider captures it, and bundle() bypasses it by calling the
   * module provision itself.
   */
  private NickBaseAppModule_ProvideBundleFactory provideBundleProvider;
  private Provider<ContentBlocksCache> provideContentBlocksCacheProvider;
  private Provider<LegalArticleDataRepo> provideLegalArticleDataRepoProvider;
  private Provider<GrownupsArticleDataRepo> provideGrownupsArticleDataRepoProvider;
  private Provider<VoiceOverPlayer> provideVoiceOverPlayerProvider;
  private Provider<SoundPlayer> provideSoundPlayerProvider;
  private Provider<OrientationChangeReporter> provideOrientationChangeReporterProvider;

  /**
   * initialize must run before initialize2, because the second pass passes fields set by the first
   * into its factories, for example the reporting data mapper, report delegate, NickAppConfig and
   * TVE auth manager. If the order were swapped, those factories would capture nulls. Construction
   * only creates providers; no dependency object is built until something calls get().
   */
  private DaggerNickAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only entry point, since the constructor is private. Callers must at least supply
   * nickBaseAppModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new UserSupportInitializer on every call from the stored module and the cached
   * NickHelpshiftManager. The first call builds the Helpshift chain: the config provider, custom
   * data collector, grownups reporter, notification manager, crash manager and schedulers.
   */
  private UserSupportInitializer getUserSupportInitializer() {
    return UserSupportModule_ProvideUserSupportInitializerFactory.proxyProvideUserSupportInitializer(userSupportModule, provideNickHelpshiftManagerProvider.get());
  }

  /**
   * Unchecked warnings are suppressed because raw Provider fields, such as the delegate factory,
   * are passed into typed factory create methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every other factory that needs a Context captures this field, so it has to be assigned
    // before them.
    this.provideApplicationContextProvider = DoubleCheck.provider(NickBaseAppModule_ProvideApplicationContextFactory.create(builder.nickBaseAppModule));
    this.provideDeviceProvider = DoubleCheck.provider(NickBaseAppModule_ProvideDeviceFactory.create(builder.nickBaseAppModule));
    this.provideNickSharedPrefManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickSharedPrefManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    // NickAppConfig depends on context, device and shared prefs. The three lines above must stay
    // above this one, and most later providers take this config provider.
    this.provideNickAppConfigProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickAppConfigFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideDeviceProvider, provideNickSharedPrefManagerProvider));
    // Cache chain: configuration from NickAppConfig, then CacheHolder from context plus that
    // configuration, then NickApiCacheModule over the holder. The same CacheHolder also backs the
    // API OkHttpClient on the line that builds provideOkHttpClientProvider.
    this.provideNickApiCacheModuleConfigurationProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiCacheModuleConfigurationFactory.create(builder.nickApiModule, provideNickAppConfigProvider));
    this.provideCacheHolderProvider = DoubleCheck.provider(NickApiModule_ProvideCacheHolderFactory.create(builder.nickApiModule, provideApplicationContextProvider, provideNickApiCacheModuleConfigurationProvider));
    this.provideNickApiCacheModuleProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiCacheModuleFactory.create(builder.nickApiModule, provideCacheHolderProvider));
    // Assigned without DoubleCheck. The time-travel module captures this factory, and because the
    // module itself is cached, it asks the factory only once.
    this.provideTimeTravelDataRepoProvider = NickApiModule_ProvideTimeTravelDataRepoFactory.create(builder.nickApiModule, provideNickSharedPrefManagerProvider);
    this.provideNickApiTimeTravelModuleProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiTimeTravelModuleFactory.create(builder.nickApiModule, provideTimeTravelDataRepoProvider));
    // One executor service, shared by AsyncTaskManager and FlumpDataManager.
    this.provideNickExecutorServiceProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickExecutorServiceFactory.create(builder.nickBaseAppModule));
    this.provideAsyncTaskManagerProvider = DoubleCheck.provider(NickApiModule_ProvideAsyncTaskManagerFactory.create(builder.nickApiModule, provideNickExecutorServiceProvider));
    // NickAppApiConfig is derived from the cached NickAppConfig. The async task factory,
    // interceptors, parsers, shared attributes and several later providers depend on it.
    this.provideNickAppApiConfigProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickAppApiConfigFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider));
    this.provideAsyncTaskFactoryProvider = DoubleCheck.provider(NickApiModule_ProvideAsyncTaskFactoryFactory.create(builder.nickApiModule, provideNickAppApiConfigProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NickApiModule_ProvideOkHttpClientFactory.create(builder.nickApiModule, provideCacheHolderProvider));
    // The request interceptor reads from the time-travel module. InterceptorInjector later pairs
    // it with the API-key interceptor.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(NickApiModule_ProvideRequestInterceptorFactory.create(builder.nickApiModule, provideNickApiTimeTravelModuleProvider));
    this.provideLocaleCodeConfigProvider = DoubleCheck.provider(LocationModule_ProvideLocaleCodeConfigFactory.create(builder.locationModule, provideNickAppConfigProvider));
    // The locale-code cache chain is assigned in dependency order: locale config, country-code
    // cache, its init strategy, physical cache, its init strategy, home-allowed flag and home
    // storage. LocaleCodeProvider, on the line after that chain, takes all five resulting
    // providers.
    this.provideCountryCodeSharedPrefCacheProvider = DoubleCheck.provider(NickBaseAppModule_ProvideCountryCodeSharedPrefCacheFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideLocaleCacheStrategyOnInitProvider = DoubleCheck.provider(LocationModule_ProvideLocaleCacheStrategyOnInitFactory.create(builder.locationModule, provideCountryCodeSharedPrefCacheProvider));
    this.providePhysicalCountryCodeSharedPrefCacheProvider = DoubleCheck.provider(NickBaseAppModule_ProvidePhysicalCountryCodeSharedPrefCacheFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideNickAppConfigProvider));
    this.providesPhysicalCacheStrategyOnInitProvider = DoubleCheck.provider(LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory.create(builder.locationModule, providePhysicalCountryCodeSharedPrefCacheProvider));
    // IsHomeAllowed comes from LocationModule alone, with no dependencies.
    this.provideIsHomeAllowedProvider = DoubleCheck.provider(LocationModule_ProvideIsHomeAllowedFactory.create(builder.locationModule));
    this.providesHomeStorageProvider = DoubleCheck.provider(LocationModule_ProvidesHomeStorageFactory.create(builder.locationModule, provideNickSharedPrefManagerProvider));
    // LocaleCodeProvider is cached once and reused by the API-key interceptor, the NickUser
    // factory, TVEInitializer, UriParametersSticker and localeCodeProvider().
    this.provideLocaleCodeProvider = DoubleCheck.provider(LocationModule_ProvideLocaleCodeProviderFactory.create(builder.locationModule, provideLocaleCodeConfigProvider, provideLocaleCacheStrategyOnInitProvider, providesPhysicalCacheStrategyOnInitProvider, provideIsHomeAllowedProvider, providesHomeStorageProvider));
    // The API-key interceptor depends on the locale code provider, so the locale chain above must
    // be complete before this line. The interceptor is shared by InterceptorInjector and the
    // second OkHttpClient.
    this.provideApiKeyInterceptorProvider = DoubleCheck.provider(HttpModule_ProvideApiKeyInterceptorFactory.create(builder.httpModule, provideLocaleCodeProvider, provideNickAppApiConfigProvider));
    this.provideInterceptorInjectorProvider = DoubleCheck.provider(HttpModule_ProvideInterceptorInjectorFactory.create(builder.httpModule, provideRequestInterceptorProvider, provideApiKeyInterceptorProvider));
    this.provideImageSpecParserProvider = DoubleCheck.provider(HttpModule_ProvideImageSpecParserFactory.create(builder.httpModule, provideNickAppApiConfigProvider));
    // One PropertyItemsOverflowHolder is passed to both ParserFactory and ConverterFactory.
    // Because it is cached, the two see the same holder state.
    this.providePropertyItemsOverflowHolderProvider = DoubleCheck.provider(NickApiModule_ProvidePropertyItemsOverflowHolderFactory.create(builder.nickApiModule));
    this.provideParserFactoryProvider = DoubleCheck.provider(NickApiModule_ProvideParserFactoryFactory.create(builder.nickApiModule, provideNickAppApiConfigProvider, provideImageSpecParserProvider, providePropertyItemsOverflowHolderProvider));
    this.provideLegalParserProvider = DoubleCheck.provider(NickApiModule_ProvideLegalParserFactory.create(builder.nickApiModule));
    this.provideConfigurationParserProvider = DoubleCheck.provider(HttpModule_ProvideConfigurationParserFactory.create(builder.httpModule));
    // ConverterFactory gathers the parser factory, legal parser, configuration parser and overflow
    // holder.
    this.provideConverterFactoryProvider = DoubleCheck.provider(NickApiModule_ProvideConverterFactoryFactory.create(builder.nickApiModule, provideParserFactoryProvider, provideLegalParserProvider, provideConfigurationParserProvider, providePropertyItemsOverflowHolderProvider));
    // SharedAttributes combines the API OkHttpClient, API config, interceptor injector and
    // converter factory. The Bala task manager and both synchronous API modules are built on it.
    this.provideSharedAttributesProvider = DoubleCheck.provider(NickApiModule_ProvideSharedAttributesFactory.create(builder.nickApiModule, provideOkHttpClientProvider, provideNickAppApiConfigProvider, provideInterceptorInjectorProvider, provideConverterFactoryProvider));
    // Bala notifications chain: the data repo reads shared prefs, the util wraps the repo, the
    // task manager adds async task plumbing and SharedAttributes, and the module wraps the
    // manager.
    this.provideBalaNotifierDataRepoProvider = DoubleCheck.provider(NickApiModule_ProvideBalaNotifierDataRepoFactory.create(builder.nickApiModule, provideNickSharedPrefManagerProvider));
    this.provideBalaNotifierUtilProvider = DoubleCheck.provider(NickApiModule_ProvideBalaNotifierUtilFactory.create(builder.nickApiModule, provideBalaNotifierDataRepoProvider));
    this.provideBalaNotificationsAsyncTaskManagerProvider = DoubleCheck.provider(NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory.create(builder.nickApiModule, provideAsyncTaskManagerProvider, provideAsyncTaskFactoryProvider, provideSharedAttributesProvider, provideBalaNotifierUtilProvider));
    this.provideBalaNotificationsModuleProvider = DoubleCheck.provider(NickApiModule_ProvideBalaNotificationsModuleFactory.create(builder.nickApiModule, provideBalaNotificationsAsyncTaskManagerProvider));
    // Connectivity chain: the system ConnectivityManager from context, the connectivity EventBus,
    // a change notifier over that bus, and NickConnectivityManager combining context, system
    // manager and notifier.
    this.provideConnectivityManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideConnectivityManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideNickConnectivityEventBusProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickConnectivityEventBusFactory.create(builder.nickBaseAppModule));
    this.provideInternetConnectionStatusChangeNotifierProvider = DoubleCheck.provider(NickBaseAppModule_ProvideInternetConnectionStatusChangeNotifierFactory.create(builder.nickBaseAppModule, provideNickConnectivityEventBusProvider));
    this.provideNickConnectivityManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickConnectivityManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideConnectivityManagerProvider, provideInternetConnectionStatusChangeNotifierProvider));
    // The retry policy depends on NickConnectivityManager. The HTTP policies wrap it with
    // NickAppConfig, and both settings and synchronous API modules use those policies.
    this.provideNickApiRetryPolicyProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiRetryPolicyFactory.create(builder.nickApiModule, provideNickConnectivityManagerProvider));
    this.provideNickApiHttpPoliciesProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiHttpPoliciesFactory.create(builder.nickApiModule, provideNickAppConfigProvider, provideNickApiRetryPolicyProvider));
    this.provideNickApiSettingsSynchronousModuleProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory.create(builder.nickApiModule, provideSharedAttributesProvider, provideNickApiHttpPoliciesProvider));
    // The config cache module from NickApiCallModule has no dependencies. The synchronous API
    // module and NickApiCacheManager both capture this one provider.
    this.provideNickApiConfigCacheModuleProvider = DoubleCheck.provider(NickApiCallModule_ProvideNickApiConfigCacheModuleFactory.create(builder.nickApiCallModule));
    this.provideNickApiSynchronousModuleProvider = DoubleCheck.provider(NickApiCallModule_ProvideNickApiSynchronousModuleFactory.create(builder.nickApiCallModule, provideSharedAttributesProvider, provideNickApiHttpPoliciesProvider, provideNickApiConfigCacheModuleProvider));
    // UpdateApiConfigAsyncManager must follow the synchronous API module, because it takes that
    // module's provider. Both asynchronous modules depend on this manager.
    this.provideUpdateApiConfigAsyncManagerProvider = DoubleCheck.provider(NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory.create(builder.nickApiModule, provideAsyncTaskManagerProvider, provideAsyncTaskFactoryProvider, provideNickApiSynchronousModuleProvider));
    this.provideNickApiSettingsAsynchronousModuleProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory.create(builder.nickApiModule, provideNickApiSettingsSynchronousModuleProvider, provideAsyncTaskManagerProvider, provideUpdateApiConfigAsyncManagerProvider, provideAsyncTaskFactoryProvider));
    this.provideNickApiAsynchronousModuleProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiAsynchronousModuleFactory.create(builder.nickApiModule, provideAsyncTaskManagerProvider, provideAsyncTaskFactoryProvider, provideUpdateApiConfigAsyncManagerProvider, provideNickApiSynchronousModuleProvider));
    // NickApi takes ten providers assembled above. Its first get() can therefore trigger
    // construction of the cache, time-travel, Bala, async, settings and API modules along with
    // their HTTP, parser and connectivity dependencies.
    this.provideNickApiProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiFactory.create(builder.nickApiModule, provideNickApiCacheModuleProvider, provideNickApiTimeTravelModuleProvider, provideBalaNotificationsModuleProvider, provideAsyncTaskManagerProvider, provideAsyncTaskFactoryProvider, provideNickApiSettingsSynchronousModuleProvider, provideNickApiSettingsAsynchronousModuleProvider, provideUpdateApiConfigAsyncManagerProvider, provideNickApiSynchronousModuleProvider, provideNickApiAsynchronousModuleProvider));
    // Reporting chain: the lifecycle observer and session helpers read shared prefs.
    // DeviceHelper's factory takes only the context provider, with no module instance.
    this.provideApplicationLifecycleObserverProvider = DoubleCheck.provider(NickBaseAppModule_ProvideApplicationLifecycleObserverFactory.create(builder.nickBaseAppModule, provideNickSharedPrefManagerProvider));
    this.provideLastSessionHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideLastSessionHelperFactory.create(builder.nickBaseAppModule, provideApplicationLifecycleObserverProvider, provideNickSharedPrefManagerProvider));
    this.provideNavIdHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNavIdHelperFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider));
    this.provideSessionStateHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSessionStateHelperFactory.create(builder.nickBaseAppModule, provideNickSharedPrefManagerProvider));
    this.provideDeviceHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideDeviceHelperFactory.create(provideApplicationContextProvider));
    this.providePageNameHolderProvider = DoubleCheck.provider(NickBaseAppModule_ProvidePageNameHolderFactory.create(builder.nickBaseAppModule));
    this.appIdProvider = DoubleCheck.provider(NickBaseAppModule_AppIdProviderFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider));
    this.provideReportingParamsHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideReportingParamsHelperFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideNickAppConfigProvider, provideDeviceProvider, provideDeviceHelperProvider, appIdProvider));
    // ReportingDataMapper takes seven providers. Crash, TVE, grownups, privacy, launch, error,
    // orientation and connection-regained reporters all share this one cached mapper.
    this.provideReportingDataMapperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideReportingDataMapperFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider, provideLastSessionHelperProvider, provideNavIdHelperProvider, provideSessionStateHelperProvider, provideDeviceHelperProvider, providePageNameHolderProvider, provideReportingParamsHelperProvider));
    // NewRelicProxy feeds NewRelicWrapper, which NickCrashManager takes along with NickAppConfig.
    // NickCrashManager reaches ReportDelegate and the Helpshift manager.
    this.provideNewRelicProxyProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNewRelicProxyFactory.create(builder.nickBaseAppModule));
    this.provideNewRelicWrapperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNewRelicWrapperFactory.create(builder.nickBaseAppModule, provideNewRelicProxyProvider));
    this.provideNickCrashManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickCrashManagerFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider, provideNewRelicWrapperProvider));
    this.provideReportingParamHelperProvider = DoubleCheck.provider(ReportingHelperModule_ProvideReportingParamHelperFactory.create(builder.reportingHelperModule, provideNickAppConfigProvider));
    // Opt-out storage is combined with NickAppConfig into ReportingSettings. This is the only path
    // by which the opt-out flag reaches ReportDelegate in this wiring.
    this.provideOptOutStorageProvider = DoubleCheck.provider(NickBaseAppModule_ProvideOptOutStorageFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideEnableReportingProvider = DoubleCheck.provider(TrackingModule_ProvideEnableReportingFactory.create(builder.trackingModule, provideNickAppConfigProvider, provideOptOutStorageProvider));
    // ReportDelegate combines the crash manager, the reporting parameter helper and the reporting
    // settings. Most reporters below take it together with the data mapper.
    this.provideReportDelegateProvider = DoubleCheck.provider(NickBaseAppModule_ProvideReportDelegateFactory.create(builder.nickBaseAppModule, provideNickCrashManagerProvider, provideReportingParamHelperProvider, provideEnableReportingProvider));
    // TVE chain: origin updater, then origin manager, then TVEReporter with mapper, delegate and
    // params helper. Breadcrumbs feed the TVE error helper, and TVEAuthManager takes the reporter
    // and that helper.
    this.provideTVEOriginUpdaterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEOriginUpdaterFactory.create(builder.nickBaseAppModule));
    this.provideTVEOriginManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEOriginManagerFactory.create(builder.nickBaseAppModule, provideTVEOriginUpdaterProvider));
    this.provideTVEReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, provideReportingParamsHelperProvider, provideTVEOriginManagerProvider));
    this.provideBreadcrumbsProvider = DoubleCheck.provider(UserSupportModule_ProvideBreadcrumbsFactory.create(builder.userSupportModule, provideNickSharedPrefManagerProvider));
    this.provideUserSupportTveErrorHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideUserSupportTveErrorHelperFactory.create(builder.nickBaseAppModule, provideBreadcrumbsProvider));
    this.provideTVEAuthManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEAuthManagerFactory.create(builder.nickBaseAppModule, provideTVEReporterProvider, provideUserSupportTveErrorHelperProvider));
    // The VIMN compliance state is cached. The GDPR compliance state over it is unscoped, so it is
    // re-derived each time the factory is asked.
    this.provideVIMNGDPRComplianceStateProvider = DoubleCheck.provider(GDPRModule_ProvideVIMNGDPRComplianceStateFactory.create(builder.gDPRModule, provideNickSharedPrefManagerProvider));
    this.provideGDPRComplianceStateProvider = GDPRModule_ProvideGDPRComplianceStateFactory.create(builder.gDPRModule, provideVIMNGDPRComplianceStateProvider);
    // The player-context wrapper needs config, TVE auth, report delegate and GDPR state. The
    // player context, MediaControlsPlugin and FreewheelPlugin providers all capture this wrapper.
    this.provideAndroidPlayerContextWrapperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAndroidPlayerContextWrapperFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider, provideTVEAuthManagerProvider, provideReportDelegateProvider, provideGDPRComplianceStateProvider));
    this.provideAndroidPlayerContextProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAndroidPlayerContextFactory.create(builder.nickBaseAppModule, provideAndroidPlayerContextWrapperProvider));
    // Stored here so the direct-call accessors can reach the module after construction, because
    // the Builder is not kept.
    this.userSupportModule = builder.userSupportModule;
    this.provideClockProvider = DoubleCheck.provider(TimeModule_ProvideClockFactory.create(builder.timeModule));
    // Placed after the locale and NickApi providers it captures, and before the Helpshift data
    // collector that captures it.
    this.providesNickUserProvider = NickUserModule_ProvidesNickUserFactory.create(builder.nickUserModule, provideLocaleCodeProvider, provideNickApiProvider);
    // The Helpshift custom data collector reads TVE auth, clock, breadcrumbs, NickUser and config.
    // The config provider wraps it, and the Helpshift manager wraps that config.
    this.provideHelpshiftCustomDataCollectorProvider = DoubleCheck.provider(UserSupportModule_ProvideHelpshiftCustomDataCollectorFactory.create(builder.userSupportModule, provideTVEAuthManagerProvider, provideClockProvider, provideBreadcrumbsProvider, providesNickUserProvider, provideNickAppConfigProvider));
    this.provideNickHelpshiftConfigProvider = DoubleCheck.provider(UserSupportModule_ProvideNickHelpshiftConfigProviderFactory.create(builder.userSupportModule, provideNickAppConfigProvider, provideHelpshiftCustomDataCollectorProvider));
    this.provideTVEOriginProvider = NickBaseAppModule_ProvideTVEOriginProviderFactory.create(builder.nickBaseAppModule, provideTVEOriginManagerProvider);
    this.provideContentBlockCalculatorProvider = NickBaseAppModule_ProvideContentBlockCalculatorFactory.create(builder.nickBaseAppModule);
    // Content reporting helper, page-name provider and related-tray helper are combined into
    // TVESourceProvider. GrownupsReporter takes that source with the unscoped origin factory.
    this.provideTVEContentReportingHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEContentReportingHelperFactory.create(builder.nickBaseAppModule, provideContentBlockCalculatorProvider));
    // PageNameProvider is built over the same cached PageNameHolder that ReportingDataMapper
    // reads, so both see one holder.
    this.providePageNameProvider = DoubleCheck.provider(NickBaseAppModule_ProvidePageNameProviderFactory.create(builder.nickBaseAppModule, providePageNameHolderProvider));
    this.provideTVERelatedTrayContentReportingHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVERelatedTrayContentReportingHelperFactory.create(builder.nickBaseAppModule));
    this.provideTVESourceProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVESourceProviderFactory.create(builder.nickBaseAppModule, provideTVEContentReportingHelperProvider, providePageNameProvider, provideTVERelatedTrayContentReportingHelperProvider));
    this.provideGrownupsReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideGrownupsReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, provideTVEOriginProvider, provideTVESourceProvider, provideNickAppConfigProvider));
    this.provideNotificationManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNotificationManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideSchedulersWrapperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSchedulersWrapperFactory.create(builder.nickBaseAppModule));
    // NickHelpshiftManager takes six providers. It is what getUserSupportInitializer() and
    // userSupportManager() wrap.
    this.provideNickHelpshiftManagerProvider = DoubleCheck.provider(UserSupportModule_ProvideNickHelpshiftManagerFactory.create(builder.userSupportModule, provideNickHelpshiftConfigProvider, provideGrownupsReporterProvider, provideNotificationManagerProvider, provideNickCrashManagerProvider, provideSchedulersWrapperProvider, providesNickUserProvider));
    // Flump chain: FileUtils, then a file cache from context and utils, then an animation cache
    // over both, then an animation bundle. FlumpDataManager adds the executor, the API-key
    // OkHttpClient, connectivity and the time-travel repo factory.
    this.provideFileUtilsProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFileUtilsFactory.create(builder.nickBaseAppModule));
    this.provideFlumpFileCacheProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpFileCacheFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideFileUtilsProvider));
    this.provideFlumpAnimationCacheProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpAnimationCacheFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideFileUtilsProvider, provideFlumpFileCacheProvider));
    this.provideFlumpAnimationBundleProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpAnimationBundleFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideFlumpAnimationCacheProvider));
    this.provideOkHttpClientProvider2 = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule, provideApiKeyInterceptorProvider));
    this.provideFlumpDataManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpDataManagerFactory.create(builder.nickBaseAppModule, provideNickExecutorServiceProvider, provideFlumpAnimationCacheProvider, provideFlumpAnimationBundleProvider, provideOkHttpClientProvider2, provideNickConnectivityManagerProvider, provideTimeTravelDataRepoProvider));
    // The available-animations manager wraps the cached FlumpDataManager, so both accessors and
    // the application injection share one data manager.
    this.provideFlumpAvailableAnimationsManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpAvailableAnimationsManagerFactory.create(builder.nickBaseAppModule, provideFlumpDataManagerProvider));
    this.provideFlumpConfigurationProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFlumpConfigurationFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider));
    // The PznDelegate is built from the raw delegate-factory provider. It is the last assignment
    // in this pass, and initialize2 passes it to six use-case providers.
    this.provideDelegateFactoryProvider = DoubleCheck.provider(PznModule_ProvideDelegateFactoryFactory.create(builder.pznModule, provideNickAppConfigProvider));
    this.provideDelegateProvider = DoubleCheck.provider(PznModule_ProvideDelegateFactory.create(builder.pznModule, provideDelegateFactoryProvider));
  }

  /**
   * Second pass. Every provider field used here but not assigned here must already be set by
   * initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // CrashReporter reuses the mapper, delegate and version formatter from the first pass.
    // AppStateManager combines it with the session-state helper.
    this.provideCrashReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideCrashReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, appIdProvider));
    this.provideAppStateManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAppStateManagerFactory.create(builder.nickBaseAppModule, provideCrashReporterProvider, provideSessionStateHelperProvider));
    this.provideHandlerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideHandlerFactory.create(builder.nickBaseAppModule));
    // ApiConfigReadyActionsQueue pairs the API config with the cached Handler. TVEInitializer and
    // the voice-over strategy both take this one queue.
    this.provideApiConfigReadyActionsQueueProvider = DoubleCheck.provider(NickBaseAppModule_ProvideApiConfigReadyActionsQueueFactory.create(builder.nickBaseAppModule, provideNickAppApiConfigProvider, provideHandlerProvider));
    // TVEInitializer gathers the auth manager, both configs, the locale code provider and the
    // ready-actions queue. Content portability and the application injection both receive this
    // cached instance.
    this.provideTVEInitializerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEInitializerFactory.create(builder.nickBaseAppModule, provideTVEAuthManagerProvider, provideNickAppApiConfigProvider, provideNickAppConfigProvider, provideLocaleCodeProvider, provideApiConfigReadyActionsQueueProvider));
    this.provideTVEAuthStatusProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTVEAuthStatusFactory.create(builder.nickBaseAppModule, provideTVEAuthManagerProvider));
    // ReportingTrigger depends on API config and TVEAuthStatus, so TVEAuthStatus must be assigned
    // first.
    this.provideReportingTriggerProvider = DoubleCheck.provider(TrackingModule_ProvideReportingTriggerFactory.create(builder.trackingModule, provideNickAppApiConfigProvider, provideTVEAuthStatusProvider));
    // The A/B test manager comes from ABTestModule with no dependencies. It reaches LaunchManager
    // and the application injection.
    this.providesAbTestManagerProvider = DoubleCheck.provider(ABTestModule_ProvidesAbTestManagerFactory.create(builder.aBTestModule));
    // Voice-over chain: the cache from FileUtils and context, the provider from config, cache and
    // the dependency-free OkHttpClient, and the strategy from API config, schedulers, provider and
    // the ready-actions queue.
    this.provideVoiceOverCacheProvider = DoubleCheck.provider(VoiceOverModule_ProvideVoiceOverCacheFactory.create(builder.voiceOverModule, provideFileUtilsProvider, provideApplicationContextProvider));
    this.provideVoiceOverOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideVoiceOverOkHttpClientFactory.create(builder.httpModule));
    this.provideVoiceOverProvider = DoubleCheck.provider(VoiceOverModule_ProvideVoiceOverProviderFactory.create(builder.voiceOverModule, provideNickAppConfigProvider, provideVoiceOverCacheProvider, provideVoiceOverOkHttpClientProvider));
    this.provideVoiceOverProviderStrategyProvider = DoubleCheck.provider(VoiceOverModule_ProvideVoiceOverProviderStrategyFactory.create(builder.voiceOverModule, provideNickAppApiConfigProvider, provideSchedulersWrapperProvider, provideVoiceOverProvider, provideApiConfigReadyActionsQueueProvider));
    // NickAppStartupInitializer depends only on the voice-over strategy.
    this.provideNickAppStartupInitializerProvider = DoubleCheck.provider(NickAppModule_ProvideNickAppStartupInitializerFactory.create(builder.nickAppModule, provideVoiceOverProviderStrategyProvider));
    this.provideUserIdentityProvider = DoubleCheck.provider(NickBaseAppModule_ProvideUserIdentityFactory.create(builder.nickBaseAppModule, provideNickSharedPrefManagerProvider));
    // GDPRHelper reuses the cached VIMN compliance state from the first pass and captures the
    // unscoped NickUser factory.
    this.provideGDPRHelperProvider = DoubleCheck.provider(GDPRModule_ProvideGDPRHelperFactory.create(builder.gDPRModule, providesNickUserProvider, provideVIMNGDPRComplianceStateProvider, provideSchedulersWrapperProvider));
    this.provideNickApiCacheManagerProvider = DoubleCheck.provider(ContentPortabilityModule_ProvideNickApiCacheManagerFactory.create(builder.contentPortabilityModule, provideNickApiProvider, provideNickApiConfigCacheModuleProvider));
    this.provideLocaleCodeCacheTimeoutPolicyProvider = DoubleCheck.provider(ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory.create(builder.contentPortabilityModule, provideNickAppConfigProvider, provideNickSharedPrefManagerProvider));
    // Content portability takes eight providers: TVE auth, home storage, NickUser, the API cache
    // manager, config, TVEInitializer, schedulers and the locale timeout policy. The timeout
    // policy and API cache manager are assigned just above it.
    this.providesContentPortabilityManagerProvider = DoubleCheck.provider(ContentPortabilityModule_ProvidesContentPortabilityManagerFactory.create(builder.contentPortabilityModule, provideTVEAuthManagerProvider, providesHomeStorageProvider, providesNickUserProvider, provideNickApiCacheManagerProvider, provideNickAppConfigProvider, provideTVEInitializerProvider, provideSchedulersWrapperProvider, provideLocaleCodeCacheTimeoutPolicyProvider));
    this.provideResourcesProvider = DoubleCheck.provider(NickBaseAppModule_ProvideResourcesFactory.create(builder.nickBaseAppModule));
    this.provideNickApplicationProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickApplicationFactory.create(builder.nickBaseAppModule));
    // The async-calls helper factory wraps the cached NickApi with NickAppConfig, so helpers share
    // the component's single API instance.
    this.provideNickApiAsyncCallsHelperFactoryProvider = DoubleCheck.provider(NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory.create(builder.nickApiModule, provideNickApiProvider, provideNickAppConfigProvider));
    this.provideNickUserDataManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickUserDataManagerFactory.create(builder.nickBaseAppModule, provideNickSharedPrefManagerProvider));
    this.provideNickDialogFragmentFactoryProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickDialogFragmentFactoryFactory.create(builder.nickBaseAppModule));
    this.provideNickImageAspectRatioResolverProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickImageAspectRatioResolverFactory.create(builder.nickBaseAppModule));
    // Sound chain: config-derived sound settings, the system AudioManager, a fader on the
    // schedulers, and a media player factory, all combined into NickSoundManager.
    this.provideSoundConfigProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSoundConfigFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider));
    this.provideAudioManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAudioManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideSoundFaderProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSoundFaderFactory.create(builder.nickBaseAppModule, provideSchedulersWrapperProvider));
    this.provideNickMediaPlayerFactoryProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickMediaPlayerFactoryFactory.create(builder.nickBaseAppModule));
    this.provideSoundManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSoundManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideSoundConfigProvider, provideAudioManagerProvider, provideSoundFaderProvider, provideNickMediaPlayerFactoryProvider));
    // Stored for the accessors that call NickBaseAppModule provisions directly.
    this.nickBaseAppModule = builder.nickBaseAppModule;
    // Both plugins take the same cached player-context wrapper that backs androidPlayerContext().
    this.provideMediaControlsPluginProvider = DoubleCheck.provider(NickBaseAppModule_ProvideMediaControlsPluginFactory.create(builder.nickBaseAppModule, provideAndroidPlayerContextWrapperProvider));
    this.provideFreewheelPluginProvider = DoubleCheck.provider(NickBaseAppModule_ProvideFreewheelPluginFactory.create(builder.nickBaseAppModule, provideAndroidPlayerContextWrapperProvider));
    this.provideContentResolverProvider = DoubleCheck.provider(NickBaseAppModule_ProvideContentResolverFactory.create(builder.nickBaseAppModule));
    this.provideViewUtilsProvider = DoubleCheck.provider(NickBaseAppModule_ProvideViewUtilsFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideBitmapUtilsProvider = DoubleCheck.provider(NickBaseAppModule_ProvideBitmapUtilsFactory.create(builder.nickBaseAppModule));
    this.provideImagePipelineProvider = DoubleCheck.provider(NickBaseAppModule_ProvideImagePipelineFactory.create(builder.nickBaseAppModule));
    // PrivacyReporter uses only the shared mapper and delegate.
    this.providePrivacyReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvidePrivacyReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider));
    this.nickApiModule = builder.nickApiModule;
    // Low-storage notifications read Device and shared prefs.
    this.provideLowStorageNotificationsModuleProvider = DoubleCheck.provider(NickBaseAppModule_ProvideLowStorageNotificationsModuleFactory.create(builder.nickBaseAppModule, provideDeviceProvider, provideNickSharedPrefManagerProvider));
    this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideLocalBroadcastManagerFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    this.provideClickableFactoryProvider = DoubleCheck.provider(NickBaseAppModule_ProvideClickableFactoryFactory.create(builder.nickBaseAppModule));
    this.provideViewSettingsProvider = DoubleCheck.provider(NickBaseAppModule_ProvideViewSettingsFactory.create(builder.nickBaseAppModule));
    this.provideNickContentHttpDeepLinkProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickContentHttpDeepLinkProviderFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider));
    // Each hub use case takes the cached deep-link provider. The grid factory combines the four
    // raw providers, and the deeplink use case below takes the same deep-link provider.
    this.provideMainLobbyPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideMainLobbyPznUseCaseFactory.create(builder.pznModule, provideNickContentHttpDeepLinkProvider));
    this.provideGamesHubPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideGamesHubPznUseCaseFactory.create(builder.pznModule, provideNickContentHttpDeepLinkProvider));
    this.provideEpisodesHubPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideEpisodesHubPznUseCaseFactory.create(builder.pznModule, provideNickContentHttpDeepLinkProvider));
    this.providePropertySpacePznUseCaseProvider = DoubleCheck.provider(PznModule_ProvidePropertySpacePznUseCaseFactory.create(builder.pznModule, provideNickContentHttpDeepLinkProvider));
    this.provideGridPznUseCaseFactoryProvider = DoubleCheck.provider(PznModule_ProvideGridPznUseCaseFactoryFactory.create(builder.pznModule, provideMainLobbyPznUseCaseProvider, provideGamesHubPznUseCaseProvider, provideEpisodesHubPznUseCaseProvider, providePropertySpacePznUseCaseProvider));
    this.provideDeeplinkPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideDeeplinkPznUseCaseFactory.create(builder.pznModule, provideNickContentHttpDeepLinkProvider));
    // The four selection use cases each take the PznDelegate cached in the first pass.
    // MainNavigation then combines them with the unscoped timer.
    this.providePropertySelectionUseCaseProvider = DoubleCheck.provider(PznModule_ProvidePropertySelectionUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.provideGamesHubSelectionPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideGamesHubSelectionPznUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.provideEpisodesHubSelectionPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideEpisodesHubSelectionPznUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.provideSimulcastSelectionPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideSimulcastSelectionPznUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.providePznTimerProvider = PznModule_ProvidePznTimerFactory.create(builder.pznModule);
    this.provideMainNavigationPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideMainNavigationPznUseCaseFactory.create(builder.pznModule, providePropertySelectionUseCaseProvider, provideGamesHubSelectionPznUseCaseProvider, provideEpisodesHubSelectionPznUseCaseProvider, provideSimulcastSelectionPznUseCaseProvider, providePznTimerProvider));
    // The video page-view and video-state use cases take the delegate. VideoPlayback combines them
    // with the timer factory.
    this.provideVideoPageViewUseCaseProvider = DoubleCheck.provider(PznModule_ProvideVideoPageViewUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.provideVideoStateUseCaseProvider = DoubleCheck.provider(PznModule_ProvideVideoStateUseCaseFactory.create(builder.pznModule, provideDelegateProvider));
    this.provideVideoPlaybackPznUseCaseProvider = DoubleCheck.provider(PznModule_ProvideVideoPlaybackPznUseCaseFactory.create(builder.pznModule, providePznTimerProvider, provideVideoPageViewUseCaseProvider, provideVideoStateUseCaseProvider));
    // BrandDelegate takes NickAppConfig and the NickUser factory. LaunchReporter adds the shared
    // reporting pieces, and LaunchManager adds the A/B test manager and schedulers.
    this.provideBrandDelegateProvider = DoubleCheck.provider(TrackingModule_ProvideBrandDelegateFactory.create(builder.trackingModule, provideNickAppConfigProvider, providesNickUserProvider));
    this.provideLaunchTimeReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideLaunchTimeReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, provideReportingParamsHelperProvider, provideBrandDelegateProvider, provideSessionStateHelperProvider, providesNickUserProvider));
    this.provideLaunchManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideLaunchManagerFactory.create(builder.nickBaseAppModule, provideLaunchTimeReporterProvider, providesAbTestManagerProvider, provideSchedulersWrapperProvider));
    // UriParametersSticker uses the same locale code provider and API config as the API-key
    // interceptor.
    this.provideUriParametersStickerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideUriParametersStickerFactory.create(builder.nickBaseAppModule, provideLocaleCodeProvider, provideNickAppApiConfigProvider));
    this.provideNickImageSpecHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideNickImageSpecHelperFactory.create(builder.nickBaseAppModule));
    this.provideInternetConnectionRegainedReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideInternetConnectionRegainedReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider));
    // The advertising-id wrapper takes context, Device and NickUser. AdvertisementIdProvider adds
    // schedulers and config.
    this.provideAdvertisingIdClientWrapperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAdvertisingIdClientWrapperFactory.create(builder.nickBaseAppModule, provideApplicationContextProvider, provideDeviceProvider, providesNickUserProvider));
    this.provideAdvertisementIdProvider = DoubleCheck.provider(NickBaseAppModule_ProvideAdvertisementIdProviderFactory.create(builder.nickBaseAppModule, provideSchedulersWrapperProvider, provideNickAppConfigProvider, provideAdvertisingIdClientWrapperProvider));
    // Stored for gdprComplianceState().
    this.gDPRModule = builder.gDPRModule;
    this.provideClickTrackerProvider = NickBaseAppModule_ProvideClickTrackerFactory.create(builder.nickBaseAppModule, provideNavIdHelperProvider);
    // TapAwayManager captures the unscoped click-tracker factory and the clickable factory. The
    // tap-away click tracker and click state are both built over this one cached manager, so they
    // share its state.
    this.provideTapAwayManagerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTapAwayManagerFactory.create(builder.nickBaseAppModule, provideClickTrackerProvider, provideClickableFactoryProvider));
    this.provideTapAwayClickTrackerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTapAwayClickTrackerFactory.create(builder.nickBaseAppModule, provideTapAwayManagerProvider));
    this.provideTapAwayClickStateProvider = DoubleCheck.provider(NickBaseAppModule_ProvideTapAwayClickStateFactory.create(builder.nickBaseAppModule, provideTapAwayManagerProvider));
    this.provideErrorStateHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideErrorStateHelperFactory.create(builder.nickBaseAppModule));
    this.providesContentPlayedTrackerProvider = DoubleCheck.provider(NickBaseAppModule_ProvidesContentPlayedTrackerFactory.create(builder.nickBaseAppModule));
    // ErrorReporter takes six providers, including breadcrumbs and the content-played tracker. The
    // tracker is the same cached instance that contentPlayedTracker() returns.
    this.provideErrorReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideErrorReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, provideBreadcrumbsProvider, provideReportingParamsHelperProvider, provideErrorStateHelperProvider, providesContentPlayedTrackerProvider));
    this.provideContactUsFeatureFlagProvider = DoubleCheck.provider(NickBaseAppModule_ProvideContactUsFeatureFlagFactory.create(builder.nickBaseAppModule, provideNickAppApiConfigProvider));
    // Activity launchers and the content-blocks config factory come from NickAppModule with no
    // dependencies.
    this.provideMainActivityLauncherProvider = DoubleCheck.provider(NickAppModule_ProvideMainActivityLauncherFactory.create(builder.nickAppModule));
    this.provideVideoActivityLauncherProvider = DoubleCheck.provider(NickAppModule_ProvideVideoActivityLauncherFactory.create(builder.nickAppModule));
    this.provideGameActivityLauncherProvider = DoubleCheck.provider(NickAppModule_ProvideGameActivityLauncherFactory.create(builder.nickAppModule));
    this.provideConfigFactoryProvider = DoubleCheck.provider(NickAppModule_ProvideConfigFactoryFactory.create(builder.nickAppModule));
    // Both dialog-fragment factories share the cached NickDialogFragmentFactory and ConfigFactory,
    // but each is cached separately.
    this.provideContentBlocksDialogFragmentFactoryProvider = DoubleCheck.provider(NickAppModule_ProvideContentBlocksDialogFragmentFactoryFactory.create(builder.nickAppModule, provideNickDialogFragmentFactoryProvider, provideConfigFactoryProvider));
    this.provideGamesContentBlocksDialogFragmentFactoryProvider = DoubleCheck.provider(NickAppModule_ProvideGamesContentBlocksDialogFragmentFactoryFactory.create(builder.nickAppModule, provideNickDialogFragmentFactoryProvider, provideConfigFactoryProvider));
    this.provideUiContentHelperProvider = DoubleCheck.provider(NickBaseAppModule_ProvideUiContentHelperFactory.create(builder.nickBaseAppModule, provideNickAppConfigProvider, provideApplicationContextProvider));
    this.provideBundleProvider = NickBaseAppModule_ProvideBundleFactory.create(builder.nickBaseAppModule);
    // ContentBlocksCache captures the unscoped bundle factory, which is asked when the cache is
    // first built.
    this.provideContentBlocksCacheProvider = DoubleCheck.provider(NickAppModule_ProvideContentBlocksCacheFactory.create(builder.nickAppModule, provideBundleProvider));
    // The legal and grownups article repos both use the cached NickApi and schedulers. The
    // grownups repo also uses context, config and the contact-us flag.
    this.provideLegalArticleDataRepoProvider = DoubleCheck.provider(ArticleDataModule_ProvideLegalArticleDataRepoFactory.create(builder.articleDataModule, provideNickApiProvider, provideSchedulersWrapperProvider));
    this.provideGrownupsArticleDataRepoProvider = DoubleCheck.provider(ArticleDataModule_ProvideGrownupsArticleDataRepoFactory.create(builder.articleDataModule, provideApplicationContextProvider, provideNickApiProvider, provideSchedulersWrapperProvider, provideNickAppConfigProvider, provideContactUsFeatureFlagProvider));
    // The voice-over player and SoundPlayer share the cached sound manager and Handler.
    // SoundPlayer wraps that same voice-over player.
    this.provideVoiceOverPlayerProvider = DoubleCheck.provider(VoiceOverModule_ProvideVoiceOverPlayerFactory.create(builder.voiceOverModule, provideVoiceOverProvider, provideNickMediaPlayerFactoryProvider, provideSoundManagerProvider, provideApplicationContextProvider, provideHandlerProvider));
    this.provideSoundPlayerProvider = DoubleCheck.provider(NickBaseAppModule_ProvideSoundPlayerFactory.create(builder.nickBaseAppModule, provideVoiceOverPlayerProvider, provideSoundManagerProvider, provideHandlerProvider));
    this.provideOrientationChangeReporterProvider = DoubleCheck.provider(NickBaseAppModule_ProvideOrientationChangeReporterFactory.create(builder.nickBaseAppModule, provideReportingDataMapperProvider, provideReportDelegateProvider, provideDeviceHelperProvider, provideReportingParamsHelperProvider));
  }

  /**
   * Delegates to injectNickApplication, discarding the instance it returns.
   */
  @Override
  public void inject(NickApplication app) {
    injectNickApplication(app);
  }

  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public NickAppConfig nickAppConfig() {
    return provideNickAppConfigProvider.get();
  }

  /**
   * The first call builds NickApi and its whole dependency chain. Later calls return the cached
   * object.
   */
  @Override
  public NickApi nickApi() {
    return provideNickApiProvider.get();
  }

  @Override
  public NickAppApiConfig nickApiConfig() {
    return provideNickAppApiConfigProvider.get();
  }

  @Override
  public NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory() {
    return provideNickApiAsyncCallsHelperFactoryProvider.get();
  }

  @Override
  public NewRelicWrapper newRelicWrapper() {
    return provideNewRelicWrapperProvider.get();
  }

  @Override
  public NickUserDataManager nickUserDataManager() {
    return provideNickUserDataManagerProvider.get();
  }

  @Override
  public NickDialogFragmentFactory nickDialogFragmentFactory() {
    return provideNickDialogFragmentFactoryProvider.get();
  }

  @Override
  public NickSoundManager nickSoundManager() {
    return provideSoundManagerProvider.get();
  }

  @Override
  public NickCrashManager nickCrashManager() {
    return provideNickCrashManagerProvider.get();
  }

  @Override
  public AudioManager audioManager() {
    return provideAudioManagerProvider.get();
  }

  /**
   * Returns the cached player context, built over the same wrapper the two plugins use.
   */
  @Override
  public AndroidPlayerContext androidPlayerContext() {
    return provideAndroidPlayerContextProvider.get();
  }

  /**
   * Skips provideBundleProvider and calls the module provision directly on every call. Whether
   * repeated calls yield one Bundle depends on NickBaseAppModule.
   */
  @Override
  public Bundle bundle() {
    return NickBaseAppModule_ProvideBundleFactory.proxyProvideBundle(nickBaseAppModule);
  }

  @Override
  public TVEAuthManager tveAuthManager() {
    return provideTVEAuthManagerProvider.get();
  }

  /**
   * Built from the same player-context wrapper as androidPlayerContext().
   */
  @Override
  public FreewheelPlugin freewheelPlugin() {
    return provideFreewheelPluginProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return provideContentResolverProvider.get();
  }

  @Override
  public Device device() {
    return provideDeviceProvider.get();
  }

  @Override
  public ViewUtils viewUtils() {
    return provideViewUtilsProvider.get();
  }

  @Override
  public BitmapUtils bitmapUtils() {
    return provideBitmapUtilsProvider.get();
  }

  @Override
  public ReportingDataMapper reportingDataMapper() {
    return provideReportingDataMapperProvider.get();
  }

  @Override
  public ReportDelegate reportDelegate() {
    return provideReportDelegateProvider.get();
  }

  @Override
  public NickConnectivityManager nickConnectivityManager() {
    return provideNickConnectivityManagerProvider.get();
  }

  /**
   * This is the same cached FlumpDataManager injected into NickApplication and wrapped by the
   * available-animations manager.
   */
  @Override
  public FlumpDataManager flumpDataManager() {
    return provideFlumpDataManagerProvider.get();
  }

  @Override
  public FlumpAvailableAnimationsManager flumpAvailableAnimationsManager() {
    return provideFlumpAvailableAnimationsManagerProvider.get();
  }

  @Override
  public FlumpConfiguration flumpConfiguration() {
    return provideFlumpConfigurationProvider.get();
  }

  /**
   * Calls the module provision with the cached NavIdHelper on every call, instead of using
   * provideClickTrackerProvider. The result comes from the module, not from the tracker wired into
   * TapAwayManager.
   */
  @Override
  public ClickTracker clickTracker() {
    return NickBaseAppModule_ProvideClickTrackerFactory.proxyProvideClickTracker(nickBaseAppModule, provideNavIdHelperProvider.get());
  }

  @Override
  public GrownupsReporter grownupsReporter() {
    return provideGrownupsReporterProvider.get();
  }

  @Override
  public PrivacyReporter privacyReporter() {
    return providePrivacyReporterProvider.get();
  }

  /**
   * Returns the bus the connectivity change notifier was built with.
   */
  @Override
  public EventBus connectivityEventBus() {
    return provideNickConnectivityEventBusProvider.get();
  }

  /**
   * PaginationHelper has no provider field. Each call asks NickBaseAppModule directly.
   */
  @Override
  public PaginationHelper paginationHelper() {
    return NickBaseAppModule_ProvidePaginationHelperFactory.proxyProvidePaginationHelper(nickBaseAppModule);
  }

  @Override
  public LowStorageNotificationsModule lowStorageNotificationsModule() {
    return provideLowStorageNotificationsModuleProvider.get();
  }

  @Override
  public Handler handler() {
    return provideHandlerProvider.get();
  }

  @Override
  public LocalBroadcastManager localBroadcastManager() {
    return provideLocalBroadcastManagerProvider.get();
  }

  @Override
  public ClickableFactory clickableFactory() {
    return provideClickableFactoryProvider.get();
  }

  @Override
  public ViewSettings viewSettings() {
    return provideViewSettingsProvider.get();
  }

  @Override
  public GridPznUseCaseFactory gridPznUseCaseFactory() {
    return provideGridPznUseCaseFactoryProvider.get();
  }

  @Override
  public DeeplinkPznUseCase deeplinkPznUseCase() {
    return provideDeeplinkPznUseCaseProvider.get();
  }

  @Override
  public MainNavigationPznUseCase mainNavigationPznUseCase() {
    return provideMainNavigationPznUseCaseProvider.get();
  }

  @Override
  public VideoPlaybackPznUseCase videoPlaybackPznUseCase() {
    return provideVideoPlaybackPznUseCaseProvider.get();
  }

  @Override
  public LaunchManager launchManager() {
    return provideLaunchManagerProvider.get();
  }

  /**
   * The same LocaleCodeProvider used by the API-key interceptor, TVEInitializer and the NickUser
   * factory.
   */
  @Override
  public LocaleCodeProvider localeCodeProvider() {
    return provideLocaleCodeProvider.get();
  }

  @Override
  public UriParametersSticker uriParametersSticker() {
    return provideUriParametersStickerProvider.get();
  }

  @Override
  public TrackingOptOutStorage trackingOptOutStorage() {
    return provideOptOutStorageProvider.get();
  }

  @Override
  public NickImageSpecHelper nickImageSpecHelper() {
    return provideNickImageSpecHelperProvider.get();
  }

  @Override
  public InternetConnectionRegainedReporter internetConnectionRegainedReporter() {
    return provideInternetConnectionRegainedReporterProvider.get();
  }

  /**
   * Built anew per call around the cached NickHelpshiftManager. The first call to this method or
   * to getUserSupportInitializer() builds the manager.
   */
  @Override
  public UserSupportManager userSupportManager() {
    return UserSupportModule_ProvideUserSupportManagerFactory.proxyProvideUserSupportManager(userSupportModule,  provideNickHelpshiftManagerProvider.get());
  }

  @Override
  public SchedulersWrapper schedulersWrapper() {
    return provideSchedulersWrapperProvider.get();
  }

  @Override
  public Breadcrumbs breadcrumbs() {
    return provideBreadcrumbsProvider.get();
  }

  @Override
  public ApiConfigReadyActionsQueue apiConfigReadyActionsQueue() {
    return provideApiConfigReadyActionsQueueProvider.get();
  }

  /**
   * Like paginationHelper(), this calls the module on each call with no component caching.
   */
  @Override
  public KeyboardState keyboardState() {
    return NickBaseAppModule_ProvideKeyboardStateFactory.proxyProvideKeyboardState(nickBaseAppModule);
  }

  @Override
  public AdvertisementIdProvider advertisementIdProvider() {
    return provideAdvertisementIdProvider.get();
  }

  /**
   * Re-derives the compliance state on each call from the cached VIMN state, bypassing
   * provideGDPRComplianceStateProvider.
   */
  @Override
  public GDPRComplianceState gdprComplianceState() {
    return GDPRModule_ProvideGDPRComplianceStateFactory.proxyProvideGDPRComplianceState(gDPRModule, provideVIMNGDPRComplianceStateProvider.get());
  }

  @Override
  public ContentPortability contentPortability() {
    return providesContentPortabilityManagerProvider.get();
  }

  @Override
  public TVEInitializer tveInitializer() {
    return provideTVEInitializerProvider.get();
  }

  /**
   * Calls the module each time with the cached TVEOriginManager, the same manager behind
   * TVEReporter and the origin factory.
   */
  @Override
  public TVEOriginTracker tveOriginTracker() {
    return NickBaseAppModule_ProvideTVEOriginTrackerFactory.proxyProvideTVEOriginTracker(nickBaseAppModule,  provideTVEOriginManagerProvider.get());
  }

  @Override
  public SessionStateHelper sessionStateHelper() {
    return provideSessionStateHelperProvider.get();
  }

  /**
   * Built over the same TapAwayManager as the click state held in
   * provideTapAwayClickStateProvider.
   */
  @Override
  public TapAwayClickTracker tapAwayClickTracker() {
    return provideTapAwayClickTrackerProvider.get();
  }

  @Override
  public ErrorReporter errorReporter() {
    return provideErrorReporterProvider.get();
  }

  @Override
  public ContentPlayedTracker contentPlayedTracker() {
    return providesContentPlayedTrackerProvider.get();
  }

  @Override
  public BaseMainLobbyActivity.Launcher mainActivityLauncher() {
    return provideMainActivityLauncherProvider.get();
  }

  @Override
  public VideoActivity.Launcher videoActivityLauncher() {
    return provideVideoActivityLauncherProvider.get();
  }

  @Override
  public GameActivity.Launcher gameActivityLauncher() {
    return provideGameActivityLauncherProvider.get();
  }

  @Override
  public BaseContentBlocksDialogFragment.Factory contentBlocksDialogFragmentFactory() {
    return provideContentBlocksDialogFragmentFactoryProvider.get();
  }

  /**
   * Same return type as contentBlocksDialogFragmentFactory() but a different provider, so the two
   * calls return different factories.
   */
  @Override
  public BaseContentBlocksDialogFragment.Factory gamesContentBlocksDialogFragmentFactory() {
    return provideGamesContentBlocksDialogFragmentFactoryProvider.get();
  }

  @Override
  public UIContentHelper uiContentHelper() {
    return provideUiContentHelperProvider.get();
  }

  @Override
  public ContentBlocksCache contentBlocksCache() {
    return provideContentBlocksCacheProvider.get();
  }

  @Override
  public LegalArticleDataRepo legalArticleDataRepo() {
    return provideLegalArticleDataRepoProvider.get();
  }

  @Override
  public GrownupsArticleDataRepo grownupsArticleDataRepo() {
    return provideGrownupsArticleDataRepoProvider.get();
  }

  @Override
  public VoiceOverPlayer voiceOverPlayer() {
    return provideVoiceOverPlayerProvider.get();
  }

  @Override
  public SoundPlayer soundPlayer() {
    return provideSoundPlayerProvider.get();
  }

  @Override
  public OrientationChangeReporter orientationChangeReporter() {
    return provideOrientationChangeReporterProvider.get();
  }

  @Override
  public TVEReporter tveReporter() {
    return provideTVEReporterProvider.get();
  }

  @Override
  public PageNameProvider pageNameProvider() {
    return providePageNameProvider.get();
  }

  @Override
  public TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper() {
    return provideTVERelatedTrayContentReportingHelperProvider.get();
  }

  /**
   * Fills NickApplication's fields one at a time. Each get() can trigger construction of that
   * dependency's chain, and objects already built by earlier calls are reused. Returns the same
   * instance it received.
   */
  private NickApplication injectNickApplication(NickApplication instance) {
    NickApplication_MembersInjector.injectNickApi(instance, provideNickApiProvider.get());
    NickApplication_MembersInjector.injectAppConfig(instance, provideNickAppConfigProvider.get());
    NickApplication_MembersInjector.injectAndroidPlayerContext(instance, provideAndroidPlayerContextProvider.get());
    // The application's user-support member receives a UserSupportInitializer built fresh by
    // getUserSupportInitializer(), not the UserSupportManager that userSupportManager() returns.
    NickApplication_MembersInjector.injectUserSupportManager(instance, getUserSupportInitializer());
    NickApplication_MembersInjector.injectTveAuthManager(instance, provideTVEAuthManagerProvider.get());
    NickApplication_MembersInjector.injectFlumpDataManager(instance, provideFlumpDataManagerProvider.get());
    NickApplication_MembersInjector.injectFlumpAvailableAnimationsManager(instance, provideFlumpAvailableAnimationsManagerProvider.get());
    NickApplication_MembersInjector.injectFlumpConfiguration(instance, provideFlumpConfigurationProvider.get());
    NickApplication_MembersInjector.injectNickConnectivityManager(instance, provideNickConnectivityManagerProvider.get());
    NickApplication_MembersInjector.injectReportingApplicationLifecycleObserver(instance, provideApplicationLifecycleObserverProvider.get());
    NickApplication_MembersInjector.injectNickCrashManager(instance, provideNickCrashManagerProvider.get());
    // The first get() here builds the PznDelegate from the NickAppConfig-derived delegate factory.
    NickApplication_MembersInjector.injectPznDelegate(instance, provideDelegateProvider.get());
    NickApplication_MembersInjector.injectNickSharedPrefManager(instance, provideNickSharedPrefManagerProvider.get());
    NickApplication_MembersInjector.injectAppStateManager(instance, provideAppStateManagerProvider.get());
    NickApplication_MembersInjector.injectLocaleCodeProvider(instance, provideLocaleCodeProvider.get());
    NickApplication_MembersInjector.injectTveInitializer(instance, provideTVEInitializerProvider.get());
    NickApplication_MembersInjector.injectReportDelegate(instance, provideReportDelegateProvider.get());
    NickApplication_MembersInjector.injectTveAuthStatus(instance, provideTVEAuthStatusProvider.get());
    NickApplication_MembersInjector.injectReportingTrigger(instance, provideReportingTriggerProvider.get());
    NickApplication_MembersInjector.injectAbTestManager(instance, providesAbTestManagerProvider.get());
    // SchedulersWrapper is passed to two injection points, here and in injectSchedulersWrapper
    // below. Both receive the same cached instance.
    NickApplication_MembersInjector.injectSchedulers(instance, provideSchedulersWrapperProvider.get());
    NickApplication_MembersInjector.injectAppStartupInitializer(instance, provideNickAppStartupInitializerProvider.get());
    NickApplication_MembersInjector.injectReportingParamHelper(instance, provideReportingParamHelperProvider.get());
    NickApplication_MembersInjector.injectUserIdentity(instance, provideUserIdentityProvider.get());
    NickApplication_MembersInjector.injectGdprHelper(instance, provideGDPRHelperProvider.get());
    // Building content portability on first get() also builds TVEInitializer, the API cache
    // manager and the locale timeout policy if earlier injections have not already done so.
    NickApplication_MembersInjector.injectContentPortability(instance, providesContentPortabilityManagerProvider.get());
    NickApplication_MembersInjector.injectSchedulersWrapper(instance, provideSchedulersWrapperProvider.get());
    return instance;
  }

  /**
   * Collects module instances. Only nickAppModule, nickBaseAppModule, pznModule and trackingModule
   * have setters. The other modules are always created by build().
   */
  public static final class Builder {
    private NickAppModule nickAppModule;
    /**
     * The only required module. The constructor reads it from the Builder along with all the
     * others.
     */
    private NickBaseAppModule nickBaseAppModule;
    private NickApiModule nickApiModule;
    private HttpModule httpModule;
    private LocationModule locationModule;
    private NickApiCallModule nickApiCallModule;
    private ContentPortabilityModule contentPortabilityModule;
    private PznModule pznModule;
    private ABTestModule aBTestModule;
    private VoiceOverModule voiceOverModule;
    private TimeModule timeModule;
    private NickUserModule nickUserModule;
    private ReportingHelperModule reportingHelperModule;
    private TrackingModule trackingModule;
    private UserSupportModule userSupportModule;
    private GDPRModule gDPRModule;
    private ArticleDataModule articleDataModule;

    private Builder() {
    }

    /**
     * Fills every null optional module with a new default, rejects a missing nickBaseAppModule,
     * then constructs the component. The defaults are written back into the Builder's fields, so a
     * second build() reuses the same module objects. It still gets new DoubleCheck caches.
     */
    public NickAppComponent build() {
      if (nickApiModule == null) {
        this.nickApiModule = new NickApiModule();
      }
      // Throws IllegalStateException naming NickBaseAppModule's canonical class name when no base
      // module was supplied. Modules already defaulted by earlier checks stay set on the Builder.
      if (nickBaseAppModule == null) {
        throw new IllegalStateException(NickBaseAppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (nickApiCallModule == null) {
        this.nickApiCallModule = new NickApiCallModule();
      }
      if (reportingHelperModule == null) {
        this.reportingHelperModule = new ReportingHelperModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (userSupportModule == null) {
        this.userSupportModule = new UserSupportModule();
      }
      if (gDPRModule == null) {
        this.gDPRModule = new GDPRModule();
      }
      if (timeModule == null) {
        this.timeModule = new TimeModule();
      }
      if (nickUserModule == null) {
        this.nickUserModule = new NickUserModule();
      }
      if (pznModule == null) {
        this.pznModule = new PznModule();
      }
      if (aBTestModule == null) {
        this.aBTestModule = new ABTestModule();
      }
      if (nickAppModule == null) {
        this.nickAppModule = new NickAppModule();
      }
      if (voiceOverModule == null) {
        this.voiceOverModule = new VoiceOverModule();
      }
      if (contentPortabilityModule == null) {
        this.contentPortabilityModule = new ContentPortabilityModule();
      }
      if (articleDataModule == null) {
        this.articleDataModule = new ArticleDataModule();
      }
      // Passes the Builder itself; initialize and initialize2 read its module fields directly.
      return new DaggerNickAppComponent(this);
    }

    /**
     * Setters reject null through Preconditions.checkNotNull and return the Builder for chaining.
     * A later call replaces an earlier value.
     */
    public Builder nickAppModule(NickAppModule nickAppModule) {
      this.nickAppModule = Preconditions.checkNotNull(nickAppModule);
      return this;
    }

    /**
     * This must be called before build(), since this module has no default.
     */
    public Builder nickBaseAppModule(NickBaseAppModule nickBaseAppModule) {
      this.nickBaseAppModule = Preconditions.checkNotNull(nickBaseAppModule);
      return this;
    }

    /**
     * Overrides the default PznModule that build() would create; the main-navigation,
     * video-playback and grid use cases are all built from whichever module is set.
     */
    public Builder pznModule(PznModule pznModule) {
      this.pznModule = Preconditions.checkNotNull(pznModule);
      return this;
    }

    /**
     * Overrides the default TrackingModule, which supplies ReportingSettings, ReportingTrigger and
     * BrandDelegate.
     */
    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }
  }
}
