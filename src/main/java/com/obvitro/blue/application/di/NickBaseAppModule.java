/*
 * Builds the app-wide Dagger object graph around one NickApplication instance, which is the source
 * of every Context, Resources and system service handed out here. Providers marked @Singleton run
 * once per component and their result is shared. Unscoped providers run again on each injection,
 * so they hand out fresh objects unless they just return a field or a getter result. NickAppConfig
 * is the root of most settings: it feeds NickAppApiConfig, the crash managers, flump, sound,
 * locale and ad setup. The reporting chain builds one ReportDelegate and one ReportingDataMapper,
 * which each ...Reporter provider then takes. Several providers at the end bind an interface to an
 * object already in the graph, so NavIdHelper, PageNameHolder and TVEOriginManager are each
 * reached under more than one type.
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
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.application.NickUserDataManagerFactory;
import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.common.ads.AdvertisementIdProviderImpl;
import com.obvitro.blue.common.ads.AdvertisingIdClientWrapper;
import com.obvitro.blue.common.ads.AmazonAdvertisementIdClient;
import com.obvitro.blue.common.ads.GoogleAdvertisementIdClient;
import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppApiConfigImpl;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.location.ExpirableLocaleCodeCache;
import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.ClickableSuffixProviderImpl;
import com.obvitro.blue.metrics.clicks.TapAwayClickState;
import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.metrics.clicks.TapAwayManager;
import com.obvitro.blue.metrics.clicks.TapAwayManagerKt;
import com.obvitro.blue.metrics.crashes.AppStateManager;
import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.metrics.reporting.AppVersionFormatter;
import com.obvitro.blue.metrics.reporting.BrandDelegate;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.ContentPlayedTrackerImpl;
import com.obvitro.blue.metrics.reporting.CrashReporter;
import com.obvitro.blue.metrics.reporting.DeviceHelper;
import com.obvitro.blue.metrics.reporting.DeviceHelperImpl;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.ErrorStateHelper;
import com.obvitro.blue.metrics.reporting.ErrorStateHelperImpl;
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
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelperImpl;
import com.obvitro.blue.metrics.reporting.ReportingSettings;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.metrics.reporting.SessionStateHelperImpl;
import com.obvitro.blue.metrics.reporting.TVEContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVEContentReportingHelperImpl;
import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEOriginProvider;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.metrics.reporting.TVEOriginUpdater;
import com.obvitro.blue.metrics.reporting.TVEOriginUpdaterImpl;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelperImpl;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.metrics.reporting.TVESourceProvider;
import com.obvitro.blue.metrics.reporting.TVESourceProviderImpl;
import com.obvitro.blue.support.ContactUsFeatureFlag;
import com.obvitro.blue.support.ContactUsFeatureFlagImplKt;
import com.obvitro.blue.support.UserSupportTveErrorHelper;
import com.obvitro.blue.support.UserSupportTveErrorHelperImpl;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.NickTVEDelegate;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthStatus;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.tve.TVEInitializerImpl;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragmentFactory;
import com.obvitro.blue.ui.common.utils.KeyboardState;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.common.utils.TuneInTextFormatterConfig;
import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.async.BaseNickExecutorService;
import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.common.distribution.CompositeCrashManager;
import com.obvitro.olmec.common.distribution.HockeyAppCrashManager;
import com.obvitro.olmec.common.distribution.NewRelicCrashManager;
import com.obvitro.olmec.common.distribution.NewRelicProxy;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModuleFactory;
import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.http.InternetConnectionStatus;
import com.obvitro.olmec.http.NickConnectivityEventBus;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.flump.managing.FlumpManagerFactory;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactoryImpl;
import com.obvitro.olmec.media.sound.NickSoundConfig;
import com.obvitro.olmec.media.sound.NickSoundFader;
import com.obvitro.olmec.media.sound.NickSoundFaderImpl;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;
import com.obvitro.olmec.personalization.UserIdentity;
import com.obvitro.olmec.personalization.UserIdentityFactory;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeSharedPrefCache;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.obvitro.olmec.rest.utils.NickImageAspectRatioResolver;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;
import com.squareup.okhttp.OkHttpClient;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.controls.MediaControlsPlugin;
import com.quadafen.android.tveauthcomponent.component.TVEComponent;

import dagger.Module;
import dagger.Provides;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The module holds state and has no no-argument constructor, so Dagger cannot create it; the
 * component must be given an instance built with the application.
 */
@Module
public class NickBaseAppModule {
    /**
     * The one application object; it is returned as both Context and NickApplication, and it is
     * the source of Resources, ContentResolver and the resources given to ViewSettings.
     */
    private final NickApplication applicationInstance;

    public NickBaseAppModule(NickApplication applicationInstance) {
        this.applicationInstance = applicationInstance;
    }

    /**
     * Unscoped, so each request builds a new TVEOriginUpdaterImpl; the singleton TVEOriginManager
     * keeps only the one it receives when it is first built.
     */
    @Provides
    public TVEOriginUpdater provideTVEOriginUpdater() {
        return new TVEOriginUpdaterImpl();
    }

    /**
     * Built once and returned again as TVEOriginProvider and TVEOriginTracker further down, so all
     * three types resolve to this same object and share its state.
     */
    @Provides
    @Singleton
    public TVEOriginManager provideTVEOriginManager(TVEOriginUpdater tveOriginUpdater) {
        return new TVEOriginManager(tveOriginUpdater);
    }

    /**
     * Built once from the API config through the factory function, and the resulting flag object
     * is shared by every injection site.
     */
    @Provides
    @Singleton
    public ContactUsFeatureFlag provideContactUsFeatureFlag(NickAppApiConfig nickAppApiConfig) {
        return ContactUsFeatureFlagImplKt.createContactUsFeatureFlag(nickAppApiConfig);
    }

    /**
     * Always the application itself, never an Activity, so objects given this Context are not tied
     * to any screen; unscoped, yet it returns the same instance on every call.
     */
    @Provides
    public Context provideApplicationContext() {
        return applicationInstance;
    }

    @Provides
    public NickApplication provideNickApplication() {
        return applicationInstance;
    }

    /**
     * Read from the application on each injection rather than cached in the module.
     */
    @Provides
    public Resources provideResources() {
        return applicationInstance.getResources();
    }

    /**
     * Singleton built by ReportingFactory from the shared mapper and delegate; AppStateManager
     * receives this same instance.
     */
    @Provides
    @Singleton
    public CrashReporter provideCrashReporter(ReportingDataMapper reportingDataMapper,
                                              ReportDelegate reportDelegate,
                                              AppVersionFormatter appVersionFormatter) {
        return ReportingFactory.createCrashReporter(reportingDataMapper, reportDelegate,
                appVersionFormatter);
    }

    @Provides
    @Singleton
    public InternetConnectionRegainedReporter provideInternetConnectionRegainedReporter(ReportingDataMapper reportingDataMapper,
                                                                                        ReportDelegate reportDelegate) {
        return ReportingFactory.createInternetConnectionRegainedReporter(reportingDataMapper, reportDelegate);
    }

    /**
     * Calls UserIdentityFactory.fromRandom once per component with the preferences manager; later
     * injections reuse this object instead of calling the factory again.
     */
    @Provides
    @Singleton
    public UserIdentity provideUserIdentity(NickSharedPrefManager nickSharedPrefManager) {
        return UserIdentityFactory.fromRandom(nickSharedPrefManager);
    }

    /**
     * Shared by AppStateManager, ReportingDataMapper and LaunchReporter, so all three work against
     * one session-state object.
     */
    @Provides
    @Singleton
    public SessionStateHelper provideSessionStateHelper(NickSharedPrefManager preferencesManager) {
        return new SessionStateHelperImpl(preferencesManager);
    }

    /**
     * Singleton passed to ErrorReporter; any other class that injects ErrorStateHelper sees the
     * same instance.
     */
    @Provides
    @Singleton
    public ErrorStateHelper provideErrorStateHelper() {
        return new ErrorStateHelperImpl();
    }

    /**
     * Singleton passed to ErrorReporter alongside ErrorStateHelper; other injection sites get the
     * same tracker.
     */
    @Provides
    @Singleton
    public ContentPlayedTracker providesContentPlayedTracker() {
        return new ContentPlayedTrackerImpl();
    }

    /**
     * Built through the static create method. Its crash reporter and session helper are the
     * singletons above, so building it first builds the reporting chain behind CrashReporter.
     */
    @Provides
    @Singleton
    public AppStateManager provideAppStateManager(CrashReporter crashReporter,
                                                  SessionStateHelper sessionStateHelper) {
        return AppStateManager.create(crashReporter, sessionStateHelper);
    }

    /**
     * Unscoped; each request for NewRelicWrapper gets a fresh proxy.
     */
    @Provides
    public NewRelicProxy provideNewRelicProxy() {
        return new NewRelicProxy();
    }

    /**
     * Unscoped, but its only consumer in this module is the singleton crash manager, so in
     * practice it is built once per component.
     */
    @Provides
    public NewRelicWrapper provideNewRelicWrapper(NewRelicProxy newRelicProxy) {
        return new NewRelicWrapper(newRelicProxy, true);
    }

    /**
     * Combines two crash managers into a CompositeCrashManager, added in this order. Their IDs and
     * enable flags are read from NickAppConfig at build time. ReportDelegate is built on top of
     * this composite.
     */
    @Provides
    @Singleton
    public NickCrashManager provideNickCrashManager(NickAppConfig config, NewRelicWrapper newRelicWrapper) {
        HockeyAppCrashManager hockeyApp = new HockeyAppCrashManager(config.getHockeyAppId(),
                config.isDistAutoUploadCrashes(), null);
        NewRelicCrashManager newRelic = new NewRelicCrashManager(newRelicWrapper,
                config.getNewRelicId(), config.isNewRelicCrashReportEnabled());
        return new CompositeCrashManager.Builder()
                .addNickCrashManager(hockeyApp)
                .addNickCrashManager(newRelic)
                .build();
    }

    /**
     * Singleton player wrapper that takes the auth bridge from TVEAuthManager at construction, so
     * building it forces TVEAuthManager and its TVE component to exist first. The three player
     * providers below all read from this one wrapper.
     */
    @Provides
    @Singleton
    public AndroidPlayerContextWrapper provideAndroidPlayerContextWrapper(NickAppConfig appConfig,
                                                                          TVEAuthManager tveAuthManager,
                                                                          ReportDelegate reportDelegate,
                                                                          GDPRComplianceState gdprState) {
        return new AndroidPlayerContextWrapper(applicationInstance, appConfig, tveAuthManager.getAuthBridge(),
                reportDelegate, gdprState);
    }

    /**
     * Unscoped, but it only returns the singleton wrapper's getter result, so whether callers
     * share one context depends on the wrapper, not on Dagger.
     */
    @Provides
    public AndroidPlayerContext provideAndroidPlayerContext(AndroidPlayerContextWrapper androidPlayerContextWrapper) {
        return androidPlayerContextWrapper.getAndroidPlayerContext();
    }

    /**
     * Dagger binds by return type, so the method name has no effect. Unscoped: CrashReporter and
     * ReportingParamsHelper each get their own formatter built from the same NickAppConfig.
     */
    @Provides
    public AppVersionFormatter appIdProvider(NickAppConfig config) {
        return new AppVersionFormatter(config);
    }

    /**
     * Like the Freewheel provider below, this reads the plugin from the singleton wrapper on every
     * injection.
     */
    @Provides
    public MediaControlsPlugin provideMediaControlsPlugin(AndroidPlayerContextWrapper androidPlayerContextWrapper) {
        return androidPlayerContextWrapper.getMediaControlsPlugin();
    }

    @Provides
    public FreewheelPlugin provideFreewheelPlugin(AndroidPlayerContextWrapper androidPlayerContextWrapper) {
        return androidPlayerContextWrapper.getFreewheelPlugin();
    }

    /**
     * One executor for the component; FlumpDataManager is given this instance.
     */
    @Provides
    @Singleton
    public NickExecutorService provideNickExecutorService() {
        return new BaseNickExecutorService();
    }

    /**
     * System-service lookup through the application Context, then cast to the concrete manager
     * type.
     */
    @Provides
    @Singleton
    public ConnectivityManager provideConnectivityManager(Context context){
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Takes the EventBus bound below, so change notifications are posted on the connectivity bus.
     */
    @Provides
    @Singleton
    public InternetConnectionStatus.ChangeNotifier provideInternetConnectionStatusChangeNotifier(EventBus eventBus) {
        return new InternetConnectionStatus.ChangeNotifier(eventBus);
    }

    /**
     * Built from the application Context, the system ConnectivityManager and the notifier above;
     * FlumpDataManager takes this instance.
     */
    @Provides
    @Singleton
    public NickConnectivityManager provideNickConnectivityManager(Context context,
                                                                  ConnectivityManager connectivityManager,
                                                                  InternetConnectionStatus.ChangeNotifier changeNotifier) {
        return new NickConnectivityManager(context, connectivityManager, changeNotifier);
    }

    @Provides
    @Singleton
    public EventBus provideNickConnectivityEventBus() {
        return NickConnectivityEventBus.getInstance();
    }

    /**
     * Receives the singleton FileCache below plus its own unscoped FileUtils.
     */
    @Provides
    @Singleton
    public FlumpAnimationCache provideFlumpAnimationCache(Context context, FileUtils fileUtils, FileCache fileCache) {
        return new FlumpAnimationCache(context, fileUtils, fileCache);
    }

    /**
     * Files go in a "flumps" subdirectory of the app's external cache directory, looked up once
     * when the singleton is built. FileUtils is unscoped, so this cache and FlumpAnimationCache
     * each get a separate FileUtils object.
     */
    @Provides
    @Singleton
    public FileCache provideFlumpFileCache(Context context, FileUtils fileUtils) {
        return new FileCache(fileUtils, new File(context.getExternalCacheDir(), "flumps"));
    }

    @Provides
    @Singleton
    public FlumpAnimationBundle provideFlumpAnimationBundle(Context context, FlumpAnimationCache animationCache) {
        return new FlumpAnimationBundle(context, animationCache);
    }

    /**
     * Copies base URL, paths, keys and the Wi-Fi-only flag from NickAppConfig once; the values are
     * read when the singleton is first built, so later config changes are not reflected in this
     * object.
     */
    @Provides
    @Singleton
    public FlumpConfiguration provideFlumpConfiguration(NickAppConfig config) {
        return FlumpConfiguration.builder()
                .flumpListBaseUrl(config.getApiBaseUrl())
                .flumpListPath(config.getFlumpsListPath())
                .flumpListUrlKey(config.getFlumpsListUrlKey())
                .apiKey(config.getApiKey())
                .flumpListPropertyPath(config.getFlumpsListPropertyPath())
                .flumpResourceBaseUrl(config.getFlumpsResourceBaseUrl())
                .flumpAssetImagePath(config.getFlumpAssetImagePath())
                .downloadFlumpDataOnlyOnWifi(config.isFlumpsDownloadOnWifiOnly())
                .build();
    }

    @Provides
    @Singleton
    public FlumpDataManager provideFlumpDataManager(@NonNull NickExecutorService nickExecutorService,
                                                           @NonNull FlumpAnimationCache cache,
                                                           @NonNull FlumpAnimationBundle bundle,
                                                           @NonNull OkHttpClient client,
                                                           @NonNull NickConnectivityManager nickConnectivityManager,
                                                           @NonNull NickApiTimeTravelDataRepo timeTravelRepo) {
        return FlumpManagerFactory.createDataManager(nickExecutorService, cache, bundle, client,
                nickConnectivityManager, timeTravelRepo);
    }

    /**
     * Built from the singleton data manager, so available-animation lookups and downloads go
     * through the same manager.
     */
    @Provides
    @Singleton
    public FlumpAvailableAnimationsManager provideFlumpAvailableAnimationsManager(FlumpDataManager flumpDataManager) {
        return FlumpManagerFactory.createAvailableAnimationsManager(flumpDataManager);
    }

    /**
     * Root settings object for most of this module. It holds whatever NickSharedPrefManager
     * instance it receives, which comes from the unscoped provider below.
     */
    @Provides
    @Singleton
    public NickAppConfig provideNickAppConfig(Context context,
                                              Device device,
                                              NickSharedPrefManager sharedPrefManager) {
        return new NickAppConfig(context, device, sharedPrefManager);
    }

    /**
     * Wraps the singleton NickAppConfig, so API settings and app settings come from one config
     * object.
     */
    @Provides
    @Singleton
    public NickAppApiConfig provideNickAppApiConfig(NickAppConfig config) {
        return new NickAppApiConfigImpl(config);
    }

    /**
     * Unscoped: every injection calls the factory again. Whether the config, user data manager,
     * session helper, lifecycle observer and other consumers end up sharing one object depends on
     * that factory.
     */
    @Provides
    public NickSharedPrefManager provideNickSharedPrefManager(Context context) {
        return NickUserDataManagerFactory.createNickSharedPrefManager(context);
    }

    @Provides
    @Singleton
    public NickUserDataManager provideNickUserDataManager(NickSharedPrefManager sharedPrefManager) {
        return NickUserDataManagerFactory.createNickUserDataManager(sharedPrefManager);
    }

    /**
     * Binds the library's dialog factory interface to the app's own
     * NickMainBaseDialogFragmentFactory.
     */
    @Provides
    @Singleton
    public NickDialogFragmentFactory provideNickDialogFragmentFactory() {
        return new NickMainBaseDialogFragmentFactory();
    }

    @Provides
    @Singleton
    public NickImageAspectRatioResolver provideNickImageAspectRatioResolver() {
        return new NickImageAspectRatioResolver();
    }

    /**
     * System-service lookup through the application Context; the sound manager takes this
     * instance.
     */
    @Provides
    @Singleton
    public AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reads the background-music and sound-effect flags once, so the sound manager is built with
     * the values present at first injection.
     */
    @Provides
    @Singleton
    public NickSoundConfig provideSoundConfig(NickAppConfig appConfig) {
        return new NickSoundConfig(appConfig.isSoundBgmEnabled(), appConfig.isSoundSfxEnabled());
    }

    /**
     * The fader and media-player factory are unscoped, so this singleton keeps its own instances
     * of both.
     */
    @Provides
    @Singleton
    public NickSoundManager provideSoundManager(Context context, NickSoundConfig soundConfig,
            AudioManager audioManager, NickSoundFader soundFader, NickMediaPlayerFactory nickMediaPlayerFactory) {
        return new NickSoundManager(context, soundConfig, audioManager, soundFader, nickMediaPlayerFactory);
    }

    @Provides
    public NickMediaPlayerFactory provideNickMediaPlayerFactory() {
        return new NickMediaPlayerFactoryImpl();
    }

    /**
     * Unscoped fader built on the shared SchedulersWrapper singleton.
     */
    @Provides
    public NickSoundFader provideSoundFader(SchedulersWrapper schedulersWrapper) {
        return new NickSoundFaderImpl(schedulersWrapper);
    }

    /**
     * Besides the shared mapper and delegate, it takes the TVE origin and source providers, which
     * resolve to TVEOriginManager and TVESourceProviderImpl.
     */
    @Provides
    @Singleton
    public GrownupsReporter provideGrownupsReporter(ReportingDataMapper reportingDataMapper,
                                                    ReportDelegate reportDelegate,
                                                    TVEOriginProvider tveOriginProvider,
                                                    TVESourceProvider tveSourceProvider,
                                                    NickAppConfig nickAppConfig) {
        return ReportingFactory.createGrownupsReporter(reportingDataMapper, reportDelegate, tveOriginProvider, tveSourceProvider, nickAppConfig);
    }

    @Provides
    @Singleton
    public PrivacyReporter providePrivacyReporter(ReportingDataMapper reportingDataMapper,
                                                    ReportDelegate reportDelegate) {
        return ReportingFactory.createPrivacyReporter(reportingDataMapper, reportDelegate);
    }

    /**
     * The same NickTVEDelegate goes to both TVEComponent.createSingleton and TVEAuthManager, so
     * the component and the manager share one delegate object. CopyOnWriteArraySet lets that set
     * be iterated while other threads add or remove entries. The component is created with the
     * application, not an Activity.
     */
    @Provides
    @Singleton
    public TVEAuthManager provideTVEAuthManager(TVEReporter tveReporter,
                                                UserSupportTveErrorHelper tveErrorHandler) {
        NickTVEDelegate tveDelegate = new NickTVEDelegate(new CopyOnWriteArraySet<>());
        TVEComponent tveComponent = TVEComponent.createSingleton(applicationInstance, tveDelegate);
        return new TVEAuthManager(tveComponent, tveDelegate, new TVEAuthManager.AuthBridgeFactory(),
                tveReporter, tveErrorHandler);
    }

    /**
     * Needs the auth manager, both configs, the locale provider and the ready-actions queue; the
     * last two are singletons elsewhere in the graph or in this module.
     */
    @Provides
    @Singleton
    public TVEInitializer provideTVEInitializer(TVEAuthManager tveAuthManager,
                                                NickAppApiConfig nickAppApiConfig,
                                                NickAppConfig nickAppConfig,
                                                LocaleCodeProvider localeCodeProvider,
                                                ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
        return new TVEInitializerImpl(tveAuthManager, nickAppApiConfig, nickAppConfig,
                localeCodeProvider, apiConfigReadyActionsQueue);
    }

    /**
     * A new empty Bundle on every injection, so no two consumers share one.
     */
    @Provides
    public Bundle provideBundle() {
        return new Bundle();
    }

    /**
     * Read once from the application and cached for the component.
     */
    @Provides
    @Singleton
    public ContentResolver provideContentResolver() {
        return applicationInstance.getContentResolver();
    }

    /**
     * Single Device shared by NickAppConfig, ReportingParamsHelper, the low-storage module and the
     * ad-client choice.
     */
    @Provides
    @Singleton
    public Device provideDevice() {
        return new Device();
    }

    /**
     * Unscoped; each caller gets its own ViewUtils bound to the application Context.
     */
    @Provides
    public ViewUtils provideViewUtils(Context applicationContext) {
        return new ViewUtils(applicationContext);
    }

    @Provides
    public BitmapUtils provideBitmapUtils() {
        return new BitmapUtils();
    }

    /**
     * Built from the lifecycle observer singleton and the preferences manager; ReportingDataMapper
     * takes this instance.
     */
    @Provides
    @Singleton
    public LastSessionHelper provideLastSessionHelper(ReportingApplicationLifecycleObserver reportingApplicationLifecycleObserver, NickSharedPrefManager nickSharedPrefManager) {
        return ReportingFactory.createLastSessionHelper(reportingApplicationLifecycleObserver, nickSharedPrefManager);
    }

    /**
     * Every one of the seven helpers passed in is a singleton, so all reporters read the same
     * session, nav id, page name, device and params state through this one mapper.
     */
    @Provides
    @Singleton
    public ReportingDataMapper provideReportingDataMapper(NickAppConfig nickAppConfig,
                                                          LastSessionHelper lastSessionHelper,
                                                          NavIdHelper navIdHelper,
                                                          SessionStateHelper sessionStateHelper,
                                                          DeviceHelper deviceHelper,
                                                          PageNameHolder pageNameHolder,
                                                          ReportingParamsHelper reportingParamsHelper) {
        return ReportingFactory.createReportingDataMapper(nickAppConfig, lastSessionHelper,
                navIdHelper, sessionStateHelper, deviceHelper, pageNameHolder, reportingParamsHelper);
    }

    /**
     * ReportingParamHelper is a different type from the ReportingParamsHelper provided below;
     * neither it nor ReportingSettings is provided by this module.
     */
    @Provides
    @Singleton
    public ReportDelegate provideReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper reportingParamHelper, ReportingSettings reportingSettings) {
        return ReportingFactory.createReportDelegate(nickCrashManager, reportingParamHelper, reportingSettings);
    }

    /**
     * Singleton shared by the mapper and several reporters; it gets its own unscoped
     * AppVersionFormatter.
     */
    @Provides
    @Singleton
    public ReportingParamsHelper provideReportingParamsHelper(Context context,
                                                              NickAppConfig nickAppConfig,
                                                              Device device,
                                                              DeviceHelper deviceHelper,
                                                              AppVersionFormatter appVersionFormatter) {
        return new ReportingParamsHelperImpl(context, nickAppConfig, device, deviceHelper, appVersionFormatter);
    }

    /**
     * Fresco must already be initialized when this first runs; the pipeline it returns is then
     * cached for the component.
     */
    @Provides
    @Singleton
    public ImagePipeline provideImagePipeline() {
        return Fresco.getImagePipeline();
    }

    /**
     * Also returned as ClickTracker below, so nav ids and click tracking use one object.
     */
    @Provides
    @Singleton
    public NavIdHelper provideNavIdHelper(NickAppConfig appConfig) {
        return new NavIdHelper();
    }

    /**
     * Singleton observer given the preferences manager; LastSessionHelper is built from it.
     */
    @Provides
    @Singleton
    public ReportingApplicationLifecycleObserver provideApplicationLifecycleObserver(NickSharedPrefManager sharedPrefManager) {
        return new ReportingApplicationLifecycleObserver(sharedPrefManager);
    }

    /**
     * Unscoped system-service lookup, cast to NotificationManager.
     */
    @Provides
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public PaginationHelper providePaginationHelper() {
        return ReportingFactory.createPaginationHelper();
    }

    /**
     * Unscoped; each injection calls the factory again with the shared Device.
     */
    @Provides
    public LowStorageNotificationsModule provideLowStorageNotificationsModule(Device device, NickSharedPrefManager nickSharedPrefManager) {
        return LowStorageNotificationsModuleFactory.create(device, nickSharedPrefManager);
    }

    /**
     * A new Handler per injection, always on the main looper, so posted work runs on the UI thread
     * whatever thread posts it. SoundPlayer and ApiConfigReadyActionsQueue receive one.
     */
    @Provides
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Unscoped lookup through the application Context.
     */
    @Provides
    public LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    /**
     * Unscoped; each call builds a new factory with a new suffix provider.
     */
    @Provides
    public ClickableFactory provideClickableFactory() {
        return new ClickableFactory(new ClickableSuffixProviderImpl());
    }

    /**
     * Unscoped: each request runs the factory function again with the singleton ClickTracker,
     * which is the NavIdHelper, and a fresh ClickableFactory. The two singleton bindings at the
     * end of the module each request it once.
     */
    @Provides
    public TapAwayManager provideTapAwayManager(ClickTracker clickTracker, ClickableFactory clickableFactory) {
        return TapAwayManagerKt.createTapAwayManager(clickTracker, clickableFactory);
    }

    /**
     * Built once from the application's resources.
     */
    @Provides
    @Singleton
    public ViewSettings provideViewSettings() {
        return new ViewSettings(applicationInstance.getResources());
    }

    /**
     * Resources come through the injected Context, which is the application.
     */
    @Provides
    @Singleton
    public NickContentHttpDeepLinkProvider provideNickContentHttpDeepLinkProvider(Context context) {
        return NickContentHttpDeepLinkProvider.create(context.getResources());
    }

    /**
     * BrandDelegate and NickUser are not provided by this module; the rest are the reporting
     * singletons above.
     */
    @Provides
    @Singleton
    public LaunchReporter provideLaunchTimeReporter(ReportingDataMapper reportingDataMapper,
                                             ReportDelegate reportDelegate,
                                             ReportingParamsHelper reportingParamsHelper,
                                             BrandDelegate brandDelegate,
                                             SessionStateHelper sessionStateHelper,
                                             NickUser nickUser) {
        return ReportingFactory.createLaunchTimeReporter(reportingDataMapper, reportDelegate, reportingParamsHelper,
                brandDelegate, sessionStateHelper, nickUser);
    }

    /**
     * Combines the launch reporter with an ABTestManager<Object> and the shared SchedulersWrapper.
     */
    @Provides
    @Singleton
    public LaunchManager provideLaunchManager(LaunchReporter launchReporter, ABTestManager<Object> abTestManager, SchedulersWrapper schedulersWrapper) {
        return new LaunchManager(launchReporter, abTestManager, schedulersWrapper);
    }

    /**
     * The parameter order differs from the constructor's, which takes the API config first and the
     * locale provider second.
     */
    @Provides
    public UriParametersSticker provideUriParametersSticker(LocaleCodeProvider localeCodeProvider, NickAppApiConfig nickAppApiConfig) {
        return new UriParametersSticker(nickAppApiConfig, localeCodeProvider);
    }

    /**
     * Unscoped; each injection builds new storage over the application Context.
     */
    @Provides
    public TrackingOptOutStorage provideOptOutStorage(Context context) {
        return new TrackingOptOutStorage(context);
    }

    @Provides
    @Singleton
    public UIContentHelper provideUiContentHelper(NickAppConfig nickAppConfig, Context context) {
        return new UIContentHelper(TuneInTextFormatterConfig.builder(nickAppConfig), context);
    }

    @Provides
    @Singleton
    public NickImageSpecHelper provideNickImageSpecHelper() {
        return new NickImageSpecHelper();
    }

    /**
     * Wraps the singleton TVEAuthManager, so auth status reflects the one shared manager.
     */
    @Provides
    @Singleton
    public TVEAuthStatus provideTVEAuthStatus(TVEAuthManager tveAuthManager) {
        return new TVEAuthStatus(tveAuthManager);
    }

    @Provides
    @Singleton
    public LocaleCodeCache provideCountryCodeSharedPrefCache(Context context) {
        return new LocaleCodeSharedPrefCache(context, "default");
    }

    @Provides
    @Singleton
    @Named("physical")
    public LocaleCodeCache providePhysicalCountryCodeSharedPrefCache(Context context, NickAppConfig config) {
        return new ExpirableLocaleCodeCache(
                new LocaleCodeSharedPrefCache(context, "physical"),
                config.getPhysicalLocaleMaxAgeMinutes(), TimeUnit.MINUTES);
    }

    /**
     * One wrapper shared by the sound fader, LaunchManager and AdvertisementIdProviderImpl.
     */
    @Provides
    @Singleton
    public SchedulersWrapper provideSchedulersWrapper() {
        return new SchedulersWrapper();
    }

    /**
     * Static, so Dagger can call it without a module instance; the Context still comes from the
     * instance-bound provider.
     */
    @Provides
    @Singleton
    public static DeviceHelper provideDeviceHelper(Context context) {
        return new DeviceHelperImpl(context);
    }

    /**
     * VoiceOverPlayer is not provided by this module; the constructor takes it last, while the
     * provider takes it first. The handler is a fresh main-thread Handler.
     */
    @Provides
    public SoundPlayer provideSoundPlayer(VoiceOverPlayer voiceOverPlayer,
                                          NickSoundManager nickSoundManager,
                                          Handler mainThreadHandler) {
        return new SoundPlayer(nickSoundManager, mainThreadHandler, voiceOverPlayer);
    }

    /**
     * Unscoped; see the flump caches, which each receive their own instance.
     */
    @Provides
    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    /**
     * Singleton queue holding the API config and one main-thread Handler; TVEInitializer takes
     * this instance.
     */
    @Provides
    @Singleton
    public ApiConfigReadyActionsQueue provideApiConfigReadyActionsQueue(NickAppApiConfig nickAppApiConfig,
                                                                        Handler mainThreadHandler) {
        return new ApiConfigReadyActionsQueue(nickAppApiConfig, mainThreadHandler);
    }

    /**
     * Single instance, so every injection site shares the same keyboard state.
     */
    @Provides
    @Singleton
    public KeyboardState provideKeyboardState() {
        return new KeyboardState();
    }

    /**
     * Chosen once from Device.isAmazon(): true builds AmazonAdvertisementIdClient, false builds
     * GoogleAdvertisementIdClient. Both get the application Context and NickUser.
     */
    @Provides
    @Singleton
    public AdvertisingIdClientWrapper provideAdvertisingIdClientWrapper(Context context,
                                                                        Device device,
                                                                        NickUser nickUser) {
        return device.isAmazon() ? new AmazonAdvertisementIdClient(context, nickUser) :
                new GoogleAdvertisementIdClient(context, nickUser);
    }

    /**
     * getVideoAdvertisingId() is read once when the singleton is built and passed along with the
     * chosen client.
     */
    @Provides
    @Singleton
    public AdvertisementIdProvider provideAdvertisementIdProvider(SchedulersWrapper schedulersWrapper,
                                                                  NickAppConfig appConfig,
                                                                  AdvertisingIdClientWrapper advertisingIdClientWrapper) {
        return new AdvertisementIdProviderImpl(schedulersWrapper, appConfig.getVideoAdvertisingId(), advertisingIdClientWrapper);
    }

    /**
     * Also returned as PageNameProvider below, so the mapper and TVESourceProvider use one
     * page-name object.
     */
    @Provides
    @Singleton
    public PageNameHolder providePageNameHolder() {
        return new PageNameHolder();
    }

    @Provides
    @Singleton
    public TVERelatedTrayContentReportingHelper provideTVERelatedTrayContentReportingHelper() {
        return new TVERelatedTrayContentReportingHelperImpl();
    }

    /**
     * Its PageNameProvider resolves to the PageNameHolder singleton, so it sees the same page name
     * the mapper reports.
     */
    @Provides
    @Singleton
    public TVESourceProvider provideTVESourceProvider(TVEContentReportingHelper tveContentReportingHelper,
                                                PageNameProvider pageNameProvider,
                                                TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper) {
        return new TVESourceProviderImpl(tveContentReportingHelper, pageNameProvider, tveRelatedTrayContentReportingHelper);
    }

    /**
     * Built on the singleton ContentBlockCalculator below.
     */
    @Provides
    @Singleton
    public TVEContentReportingHelper provideTVEContentReportingHelper(ContentBlockCalculator contentBlockCalculator) {
        return new TVEContentReportingHelperImpl(contentBlockCalculator);
    }

    @Provides
    @Singleton
    public ContentBlockCalculator provideContentBlockCalculator() {
        return new ContentBlockCalculator();
    }

    /**
     * Takes TVEOriginManager itself rather than one of its interfaces, and TVEAuthManager is built
     * on top of this reporter.
     */
    @Provides
    @Singleton
    public TVEReporter provideTVEReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate,
                                               ReportingParamsHelper reportingParamsHelper, TVEOriginManager tveOriginManager) {
        return ReportingFactory.createTVEReporter(reportingDataMapper, reportDelegate, reportingParamsHelper, tveOriginManager);
    }

    /**
     * Uses DeviceHelper together with the shared mapper, delegate and params helper.
     */
    @Provides
    @Singleton
    public OrientationChangeReporter provideOrientationChangeReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate,
                                                  DeviceHelper deviceHelper, ReportingParamsHelper reportingParamsHelper) {
        return ReportingFactory.createOrientationChangeReporter(reportingDataMapper, reportDelegate, deviceHelper, reportingParamsHelper);
    }

    /**
     * Breadcrumbs is not provided by this module; the error and content-played state come from the
     * singletons above.
     */
    @Provides
    @Singleton
    public ErrorReporter provideErrorReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate,
                                                Breadcrumbs breadcrumbs, ReportingParamsHelper reportingParamsHelper,
                                                ErrorStateHelper errorStateHelper, ContentPlayedTracker contentPlayedTracker) {
        return ReportingFactory
                .createErrorReporter(reportingDataMapper, reportDelegate, breadcrumbs, reportingParamsHelper,
                        errorStateHelper, contentPlayedTracker);
    }

    /**
     * Takes Breadcrumbs, as ErrorReporter does, and is passed to TVEAuthManager.
     */
    @Provides
    @Singleton
    public UserSupportTveErrorHelper provideUserSupportTveErrorHelper(Breadcrumbs breadcrumbs) {
        return new UserSupportTveErrorHelperImpl(breadcrumbs);
    }

    /**
     * Returns the NavIdHelper singleton, so ClickTracker and NavIdHelper are the same object.
     */
    @Provides
    @Singleton
    public ClickTracker provideClickTracker(NavIdHelper navIdHelper) {
        return navIdHelper;
    }

    /**
     * Returns the PageNameHolder singleton, so PageNameProvider and PageNameHolder are the same
     * object.
     */
    @Provides
    @Singleton
    public PageNameProvider providePageNameProvider(PageNameHolder pageNameHolder) {
        return pageNameHolder;
    }

    /**
     * Same object as TVEOriginManager and the TVEOriginTracker binding below.
     */
    @Provides
    @Singleton
    public TVEOriginProvider provideTVEOriginProvider(TVEOriginManager tveOriginManager) {
        return tveOriginManager;
    }

    @Provides
    @Singleton
    public TVEOriginTracker provideTVEOriginTracker(TVEOriginManager tveOriginManager) {
        return tveOriginManager;
    }

    /**
     * TapAwayManager is unscoped, so this singleton keeps the instance the graph builds for it
     * here; a direct TapAwayManager injection gets a new one.
     */
    @Provides
    @Singleton
    public TapAwayClickState provideTapAwayClickState(TapAwayManager tapAwayManager) {
        return tapAwayManager;
    }

    /**
     * Keeps the TapAwayManager built for this binding, which is a separate request from the
     * TapAwayClickState binding above.
     */
    @Provides
    @Singleton
    public TapAwayClickTracker provideTapAwayClickTracker(TapAwayManager tapAwayManager) {
        return tapAwayManager;
    }
}
