/*
 * Application entry point that builds the Dagger component, injects its own fields from it, and
 * then starts each subsystem in a fixed order during onCreate. attachBaseContext swaps in a
 * locale-adjusted context before any of that runs. onBuildDaggerComponent is the hook for
 * subclasses to add modules, and the component is kept so other code can reach it through
 * getDaggerComponent. Two steps, A/B tests and user support, finish asynchronously on the IO
 * scheduler and log their failures through Timber.
 */
package com.obvitro.blue.application;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.application.di.DaggerNickAppComponent;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.application.di.NickAppModule;
import com.obvitro.blue.application.di.NickBaseAppModule;
import com.obvitro.blue.common.locale.UserPreferredLocale;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.gdpr.GDPRHelper;
import com.obvitro.blue.metrics.crashes.AppStateManager;
import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.metrics.personalization.PznDelegate;
import com.obvitro.blue.metrics.personalization.PznModule;
import com.obvitro.blue.metrics.reporting.ReportingTrigger;
import com.obvitro.blue.metrics.reporting.di.TrackingModule;
import com.obvitro.blue.support.UserSupportInitializer;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthStatus;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.olmec.ab.ABTest;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;
import com.obvitro.olmec.personalization.UserIdentity;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.config.VimnNickApiConfig;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.quadafen.android.player.AndroidPlayerContext;

import javax.inject.Inject;

import io.reactivex.Single;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class NickApplication extends MultiDexApplication {
    /**
     * Null until onCreate stores the built component, so getDaggerComponent returns null if it is
     * read earlier.
     */
    private NickAppComponent appComponent;

    /**
     * These fields are filled by getDaggerComponent().inject(this) in onCreate and are null before
     * that call.
     */
    @Inject
    protected ReportDelegate reportDelegate;

    @Inject
    protected NickConnectivityManager nickConnectivityManager;

    @Inject
    protected FlumpDataManager flumpDataManager;
    @Inject
    protected ReportingTrigger reportingTrigger;

    @Inject
    protected FlumpAvailableAnimationsManager flumpAvailableAnimationsManager;

    @Inject
    protected NickApi nickApi;

    @Inject
    protected TVEAuthManager tveAuthManager;

    @Inject
    protected UserIdentity userIdentity;

    @Inject
    protected NickAppConfig appConfig;

    @Inject
    protected ReportingParamHelper reportingParamHelper;

    @Inject
    protected AndroidPlayerContext androidPlayerContext;

    @Inject
    protected FlumpConfiguration flumpConfiguration;

    @Inject
    protected UserSupportInitializer userSupportManager;

    @Inject
    protected ReportingApplicationLifecycleObserver reportingApplicationLifecycleObserver;

    @Inject
    protected NickCrashManager nickCrashManager;

    @Inject
    protected PznDelegate pznDelegate;

    @Inject
    protected NickSharedPrefManager nickSharedPrefManager;

    @Inject
    protected AppStateManager appStateManager;

    @Inject
    protected LocaleCodeProvider localeCodeProvider;

    @Inject
    protected TVEInitializer tveInitializer;

    @Inject
    protected TVEAuthStatus tveAuthStatus;

    @Inject
    protected ABTestManager<Object> abTestManager;

    /**
     * There are two SchedulersWrapper fields: setupABTestManager uses schedulers and
     * setupUserSupport uses schedulersWrapper.
     */
    @Inject
    protected SchedulersWrapper schedulers;

    @Inject
    protected NickAppStartupInitializer appStartupInitializer;

    @Inject
    protected GDPRHelper gdprHelper;

    @Inject
    protected ContentPortability contentPortability;

    @Inject
    protected SchedulersWrapper schedulersWrapper;

    @Override
    protected void attachBaseContext(Context base) {
        // super receives the context returned by UserPreferredLocale.applyUserPreferredLocale
        // rather than the raw base context.
        super.attachBaseContext(modifyLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Building the component and injecting must come first, because the setup calls below read
        // injected fields.
        setDaggerComponent(onBuildDaggerComponent());
        getDaggerComponent().inject(this);

        setupTVEAuthStatus();
        setupReportingTrigger();
        setupLifecycleObserver();
        setupLogging();
        setupCalligraphy();
        setupTVEAuthManager();
        setupFresco();
        setupFlump();
        setupReportingProvider();
        setupConnectivityManager();
        setupNickApi();
        setupGDPR();
        setupPersonalization();
        setupAppStateManager();
        setupABTestManager();
        setupUserSupport();
        appStartupInitializer.initialize();
    }

    @NonNull
    private Context modifyLocale(Context context) {
        return UserPreferredLocale.applyUserPreferredLocale(context);
    }

    /**
     * Override in any child applications that need to customize the dagger component. Only override to add additional modules.
     *
     * @return instance of the dagger component
     */
    protected NickAppComponent onBuildDaggerComponent() {
        // Each module is created fresh here. NickBaseAppModule receives this application instance.
        return DaggerNickAppComponent.builder()
                .nickBaseAppModule(new NickBaseAppModule(this))
                .nickAppModule(new NickAppModule())
                .pznModule(new PznModule())
                .trackingModule(new TrackingModule())
                .build();
    }

    protected void setDaggerComponent(NickAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public NickAppComponent getDaggerComponent() {
        return appComponent;
    }

    protected void setupFresco() {
        Fresco.initialize(this);
    }

    protected void setupTVEAuthManager() {
        tveInitializer.setupTVEAuthManager();
    }

    private void setupReportingTrigger() {
        reportingTrigger.init();
    }

    protected void setupCalligraphy() {
        // Sets the process-wide default font from the config path. R.attr.fontPath is the view
        // attribute that Calligraphy reads for per-view overrides.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(appConfig.getFontsDefault())
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void setupLogging() {
        // If no tree is planted here or elsewhere, Timber drops log calls, including the Timber::e
        // error handlers below.
        if (appConfig.isTimberLoggingEnabled()) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    protected void setupFlump() {
        // When flumps are disabled, neither the data update nor the listener starts. When enabled,
        // the data update is issued before listening begins.
        if (appConfig.isFlumpsEnabled()) {
            flumpDataManager.updateAnimationData(flumpConfiguration);
            flumpAvailableAnimationsManager.startListeningForAvailableAnimations();
        }
    }

    protected void setupTVEAuthStatus() {
        tveAuthStatus.init();
    }

    protected void setupReportingProvider() {
        reportDelegate.init(this);
    }

    protected void setupLifecycleObserver() {
        registerActivityLifecycleCallbacks(reportingApplicationLifecycleObserver);
    }

    protected void setupConnectivityManager() {
        // Registers for connectivity-change broadcasts. Nothing in this class unregisters the
        // receiver.
        registerReceiver(nickConnectivityManager, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void setupNickApi() {
        nickApi.cacheModule().clearCache();
    }

    protected void setupPersonalization() {
        // Runs after setupNickApi, so the API client passed here has already had its cache
        // cleared.
        pznDelegate.init(
                this,
                appConfig.getVersionName(),
                nickApi,
                userIdentity.id(),
                nickConnectivityManager,
                appConfig.personalizationReportingEndpointUrl());
    }

    protected void setupAppStateManager() {
        // appStateManager serves two roles: it listens for crashes that the crash manager finds,
        // and it receives this application's component callbacks.
        nickCrashManager.setOnCrashesFoundListener(appStateManager);
        registerComponentCallbacks(appStateManager);
    }

    protected void setupABTestManager() {
        // Fetches the active test on the IO scheduler. On success, ABTest.initialize runs on the
        // emitted test, and an error is logged instead of propagating.
        abTestManager.getActiveABTest()
                .subscribeOn(schedulers.io())
                .subscribe(ABTest::initialize, Timber::e);
    }

    protected void setupGDPR() {
        gdprHelper.checkGdprEnabled();
    }

    protected void setupUserSupport() {
        // Only a true help-shift flag sets up user support. An error, such as a failed config
        // request, is logged, and user support is left unset.
        withAppApiConfig()
                .subscribeOn(schedulersWrapper.io())
                .subscribe(helpShiftEnabled -> {
                    if (helpShiftEnabled) userSupportManager.setup(NickApplication.this);
                }, Timber::e);
    }

    private Single<Boolean> withAppApiConfig() {
        // fromCallable defers the synchronous config request until subscription, so it runs on the
        // scheduler chosen by subscribeOn. A thrown request error or a failed cast becomes an
        // onError signal.
        return Single
                .fromCallable(() -> (NickAppApiConfig) nickApi.synchronousModule().updateApiConfig().performTask())
                .map(VimnNickApiConfig::isHelpShiftEnabledInRegion);
    }

}
