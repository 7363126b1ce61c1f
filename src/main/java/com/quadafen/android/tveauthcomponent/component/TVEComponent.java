/*
 * Holds the process-wide authentication component that the host app creates once and then calls
 * for status checks, media tokens, login and logout. Setup runs in three scopes in a fixed order.
 * The first builds objects that need only the Application, the second builds objects that need the
 * host delegate, and the third builds objects from a TVEConfiguration. Their shared pieces (back
 * end, config manager, tracking, reporting and task executor) are handed to a single
 * ApiController. Every public action except back-button handling first calls isComponentReady.
 * Calls made before the controller is initialized therefore get an INITIALIZATION_ERROR on the
 * caller's callback and never reach the controller.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.quadafen.android.megabeacon.component.MegaBeacon;
import com.quadafen.android.megabeacon.tracker.ITracker;
import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEErrorHappenedCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.component.executor.ITVETaskExecutor;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.deeplink.IntentToSsoDeepLinkConverter;
import com.quadafen.android.tveauthcomponent.deeplink.IntentToSsoDeepLinkConverterImpl;
import com.quadafen.android.tveauthcomponent.deeplink.SsoDeepLinkValidator;
import com.quadafen.android.tveauthcomponent.deeplink.SsoDeepLinkValidatorImpl;
import com.quadafen.android.tveauthcomponent.deeplink.SsoLoginManager;
import com.quadafen.android.tveauthcomponent.delegate.DelegateHandler;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepositoryImpl;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiControllerImpl;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolderImpl;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoaderImpl;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.DeviceTypeDetector;
import com.quadafen.android.tveauthcomponent.utils.IDeviceTypeDetector;
import com.quadafen.android.tveauthcomponent.utils.Measurer;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;
import com.quadafen.android.tveauthcomponent.utils.ShakeListener;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;
import com.quadafen.android.tveauthcomponent.utils.UrlBuilder;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

public class TVEComponent {

    private static final String LOG_TAG = TVEComponent.class.getSimpleName();

    /**
     * The single shared instance, created under the class lock by whichever of getInstance or
     * createSingleton runs first; nothing in this class resets it.
     */
    private static TVEComponent singletonTveComponent;

    /**
     * application and delegate start null and are assigned once each, by their scope initializers;
     * initialize treats both being non-null as proof that createSingleton did the setup.
     */
    private Application application;
    private TVEComponentDelegate delegate;
    private SharedPreferencesUtils prefs;
    private LocalizationProvider localizationProvider;
    private ConfigManager configManager;
    private CryptoUtils.Factory cryptoUtilsFactory;
    private RequestQueue queue;
    private BackEnd backEnd;
    private ProgressDialogUtils dialogViewer;
    private DelegateUtils delegateHelper;
    /**
     * Built by initialize. It stays null until then, or after a failed first creation, and in that
     * state isComponentReady returns false.
     */
    private ApiController controller;
    private TrackingUtils trackingUtils;
    private String applicationVersion;
    private IDeviceTypeDetector deviceTypeDetector;
    private ReportingUtils reportingUtils;
    private MegaBeacon megaBeacon;
    private IntentToSsoDeepLinkConverter intentToSsoDeepLinkConverter = IntentToSsoDeepLinkConverterImpl.newInstance();
    private Measurer mMeasurer = Measurer.getInstance();
    private ShakeListener shakeListener;
    private ARCManager arcManager = ARCManager.getInstance();
    /**
     * One executor is shared with the controller; it is started during application-scope setup.
     */
    private ITVETaskExecutor mTVETaskExecutor = new TVETaskExecutor();
    private HbaStatusRepository hbaStatusRepository = new HbaStatusRepositoryImpl();
    private Gson gson = new Gson();
    private SsoDeepLinkValidator ssoDeepLinkValidator = new SsoDeepLinkValidatorImpl();
    
    /**
     * Read only once, during application-scope setup, to enable or disable all MegaBeacon
     * trackers.
     */
    private boolean isMegaBeaconReportingEnabled = true;


    /**
     * 
     * @deprecated Should use {@link #createSingleton(Application, TVEComponentDelegate)} to init component
     */
    @Deprecated
    public static synchronized TVEComponent getInstance() {
        // Creates a bare instance with no application or delegate. If this runs before
        // createSingleton, the later createSingleton sees an existing instance and skips setup, so
        // initialize throws IllegalStateException.
        if (singletonTveComponent == null)
            singletonTveComponent = new TVEComponent();

        return singletonTveComponent;
    }

    public static synchronized TVEComponent createSingleton(final Application application,
            final TVEComponentDelegate delegate) {
        // Only the first call sets the instance up; on later calls the application and delegate
        // arguments are ignored and the existing instance is returned.
        if (singletonTveComponent == null) {
            singletonTveComponent = new TVEComponent();
            singletonTveComponent.initializeApplicationContextScope(application);
            singletonTveComponent.initializeDelegateScope(delegate);
        }
        return singletonTveComponent;
    }

    /**
     * Initializes the component after the singleton has been created.
     *
     * @param initializationCallback A callback to receive initialization events.
     *                               Can be null.
     */
    public void initialize(
            final TVEConfiguration configuration,
            final TVEInitializationCallback initializationCallback) {
        // Both fields are set only by the scope initializers, so null here means createSingleton
        // did not perform the setup.
        if (application == null || delegate == null) {
            throw new IllegalStateException(
                    "TVE component singleton improperly created. Did you call createSingleton first?");
        }

        startInitialization(application, delegate, configuration, initializationCallback);
    }
    
    /**
     * Called on startup. Actual initialization is here.
     */
    private void startInitialization(
            final Application application,
            final TVEComponentDelegate delegate,
            final TVEConfiguration configuration,
            final TVEInitializationCallback initializationCallback) {
        // Both calls are no-ops after createSingleton, because each scope checks its own field
        // first; the configuration scope below reads megaBeacon, prefs, queue and delegateHelper,
        // so it must come after them.
        initializeApplicationContextScope(application);
        initializeDelegateScope(delegate);
        // This scope has no guard, so every initialize call rebuilds tracking, device detection,
        // the back end and the config manager from the given configuration before a new controller
        // is created.
        initializeConfigurationScope(configuration);
        initializeController(configuration, initializationCallback);
    }

    /*
     * Intialize all components which depend only upon the Application context.
     */
    private void initializeApplicationContextScope(final Application application) {
        // The null check makes this scope run once; an Application passed in a later call is
        // ignored.
        if (this.application == null) {
            this.application = application;
            this.applicationVersion = getApplicationVersion(application);
            this.dialogViewer = new ProgressDialogUtils(this.application, arcManager);
            this.localizationProvider = new LocalizationProviderImpl(this.application);
            this.cryptoUtilsFactory = new CryptoUtils.Factory(application);
            this.prefs = new SharedPreferencesUtils(application);
            // One Volley queue serves the whole component; the BackEnd built in the configuration
            // scope sends through it.
            this.queue = Volley.newRequestQueue(application);
            this.megaBeacon = MegaBeacon.getInstance(application);
            this.megaBeacon.setConfiguration(TrackingUtils.DEFAULT_CONFIGURATION);
            this.megaBeacon.setAllTrackersEnabled(isMegaBeaconReportingEnabled);
            this.initImageLoader(application);
            this.shakeListener = ShakeListener.getInstance(application);
            // Starting the shared executor here means any task queued later runs at once when the
            // executor is idle.
            mTVETaskExecutor.startExecutor();
        }
    }
    
    /*
     * Initialize all components which depend upon the delegate.
     */
    private void initializeDelegateScope(final TVEComponentDelegate delegate) {
        // Same once-only rule as the application scope: the first delegate passed in is kept.
        if (this.delegate == null) {
            this.delegate = delegate;
            this.delegateHelper = new DelegateUtils(new DelegateHandler(delegate));
        }
    }
    
    /*
     * Initialize all components which depend upon the configuration, etc.
     */
    private void initializeConfigurationScope(final TVEConfiguration configuration) {
        // The collector is a setting; its scheme comes from the configuration's connection protocol.
        final String url = configuration.getConnectionProtocol().applyToUrl(
                application.getString(R.string.tve_megabeacon_url));
        // A new tracker is created per configuration, so a repeated initialize replaces
        // trackingUtils with one bound to the new collector URL.
        final ITracker tracker = megaBeacon.newTracker("YOUR_MEGABEACON_ACCOUNT_ID", url);
        this.trackingUtils = new TrackingUtils(tracker);
        // The detector honours the configuration's enforced device type. Its result drives
        // tracking info, the URL builder, the config manager and the controller.
        this.deviceTypeDetector = new DeviceTypeDetector(application, configuration.getEnforcedDeviceType());
        this.reportingUtils =
                ReportingUtils.newInstance(application,hbaStatusRepository, deviceTypeDetector);
        this.trackingUtils.updateConfigurationInfo(application, configuration, deviceTypeDetector.getDeviceType());
        // Reporting utils exist only from this scope on, so the delegate helper receives them here
        // rather than when it is built.
        this.delegateHelper.setReportingUtils(reportingUtils);
        // The shake listener gets true only for the PRODUCTION environment; any other environment
        // passes false.
        this.shakeListener.updateEnvironment(
                configuration.getEnvironment() == TVEConfiguration.Environment.PRODUCTION);

        final DeviceType deviceType = deviceTypeDetector.getDeviceType();
        final UrlBuilder urlBuilder = UrlBuilder.newUrlBuilder(
                this.application,
                configuration,
                deviceType,
                this.prefs,
                applicationVersion);

        // This one BackEnd combines the shared request queue, the URL builder and the preferences,
        // and the config manager, providers loader, SSO factory and controller all use it.
        this.backEnd = new BackEnd(this.queue, urlBuilder, prefs);
        this.configManager = new ConfigManager(
                configuration,
                deviceType,
                this.localizationProvider,
                backEnd);
    }

    private void initializeController(final TVEConfiguration configuration,
            final TVEInitializationCallback initializationCallback) {
        // Any exception thrown while building the controller is caught below and turned into a
        // reported INITIALIZATION_ERROR.
        try {
            controller = createNewController(configuration.getCountryCode());
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "Couldn't create controller instance.", e);
            final TVEException exception = new TVEException.Builder(
                    TVEException.Code.INITIALIZATION_ERROR,
                    "Couldn't create CryptoUtils instance."
            )
                    .setLocalizedMessage(localizationProvider.getCommonMessage())
                    .setCause(e)
                    .build();

            // The error goes to the caller's callback when one was given, otherwise through the
            // helper's single-argument path. The method then returns without initializing, leaving
            // controller as it was (null on a first attempt).
            if (initializationCallback != null) {
                this.delegateHelper.sndErrorHappened(exception, initializationCallback);
            } else {
                this.delegateHelper.sndErrorHappened(exception);
            }
            return;
        }
        // The controller reports the initialization outcome to the callback itself, so success is
        // not signalled here.
        controller.initialize(initializationCallback);
    }

    private String getApplicationVersion(final Application application) {
        final PackageManager packageManager = application.getPackageManager();
        final String packageName = application.getPackageName();

        try {
            // The manifest versionName read here is passed to the UrlBuilder.
            return packageManager.getPackageInfo(packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "Failed to get package info");
            // Returns "na" as the version when the package lookup fails, rather than null.
            return "na";
        }
    }

    private void initImageLoader(final Context context) {
        // A quarter of the maximum heap goes to the image memory cache, capped by getMaxCacheSize.
        final int cacheSize = getMaxCacheSize(Runtime.getRuntime().maxMemory());

        final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.tve_empty_stub)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        // Ten loader threads run at normal priority. LIFO ordering loads the most recently
        // requested images first, and denyCacheImageMultipleSizesInMemory keeps one decoded size
        // per image in memory.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY)
                .threadPoolSize(10)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSize(cacheSize)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        // ImageLoader is a process-wide singleton, so this configuration applies to every user of
        // it in the app; the application-scope guard keeps this to one call.
        ImageLoader.getInstance().init(config);
    }

    /** Returns a quarter of the given memory, capped at Integer.MAX_VALUE. */
    int getMaxCacheSize(final Long maxAvailableMemory) {
        // Example: a 536,870,912-byte heap gives 134,217,728. A 17,179,869,184-byte value gives
        // 4,294,967,296, which is above 2,147,483,647, so Integer.MAX_VALUE is returned. The
        // argument must not be null, since the division unboxes it.
        final Long targetCacheSize = maxAvailableMemory / 4;
        final int maxCacheSize;
        if (targetCacheSize <= Integer.MAX_VALUE)
            maxCacheSize = targetCacheSize.intValue();
        else
            maxCacheSize = Integer.MAX_VALUE;

        return maxCacheSize;
    }

    private ApiController createNewController(final String countryCode) throws Exception {
        // One SharedEnvironment is passed to the providers loader, the SSO factory and the
        // controller, so all three see the same state.
        final SharedEnvironment environment = new SharedEnvironment();
        final CryptoUtils cryptoUtils = cryptoUtilsFactory.create();
        final DeviceType deviceType = deviceTypeDetector.getDeviceType();
        final TVEPass.Factory tvePassFactory = new TVEPass.Factory();
        final ProvidersLoaderImpl providersLoader = new ProvidersLoaderImpl(backEnd, environment);

        final ActivityResultHandlerComposite activityResultHandlerComposite =
                new ActivityResultHandlerComposite();

        final SsoLoginManager.Factory ssoFactory = new SsoLoginManager.Factory(
                localizationProvider,
                environment,
                backEnd,
                gson
        );
        final SocialMediator socialMediator = new SocialMediator();

        // The device type is read once above and stays fixed for this controller. Two separate
        // WebViewHolderImpl instances are passed, giving the controller two independent holders.
        return new Controller(
                application,
                localizationProvider,
                tvePassFactory,
                dialogViewer,
                backEnd,
                configManager,
                delegateHelper,
                prefs,
                trackingUtils,
                reportingUtils,
                socialMediator,
                mMeasurer,
                arcManager,
                mTVETaskExecutor,
                activityResultHandlerComposite,
                hbaStatusRepository,
                TveLoginFlowUiControllerImpl.newInstance(
                        application, delegateHelper, configManager),
                new WebViewHolderImpl(),
                new WebViewHolderImpl(),
                deviceType,
                cryptoUtils,
                providersLoader,
                countryCode,
                environment,
                ssoFactory
        );
    }

    /**
     * Checks whether the user is subscribed.
     *
     * @param callback Callback to get the check status result.
     */
    public void checkStatus(final TVECheckStatusCallback callback) {
        // When not ready, the callback has already received the error and the controller is not
        // called.
        if (isComponentReady(callback)) {
            controller.checkStatus(callback);
        }
    }

    /**
     * Gets a media token to send to the Media SDK.
     *
     * @param callback Callback to receive result.
     */
    public void getMediaToken(final TVEMediaTokenCallback callback) {
        if (isComponentReady(callback)) {
            controller.getMediaToken(callback);
        }
    }

    /**
     * Implements login action using the SSO deep link carried by the given intent.
     *
     * @param intent Intent containing the SSO login deep link.
     * @param callback Callback to call when login process is finished.
     */
    public void loginWithDeepLink(final Intent intent, final TVELoginCallback callback) {
        if (isComponentReady(callback)) {
            // The intent is turned into a deep-link string only after readiness is confirmed, and
            // the controller receives only that string.
            final String deepLink = intentToSsoDeepLinkConverter.convertToDeepLink(intent);
            controller.loginWithDeepLink(deepLink, callback);
        }
    }

    /**
     * Implements TVE Sign In flow logic. If the login flow fragment is already alive,
     * nothing happens.
     */
    public void login(final TVELoginCallback callback) {
        // isComponentReady runs first, so an uninitialized component still reports an error. When
        // ready but the flow fragment is alive, the call returns silently and the callback gets
        // neither a result nor an error.
        if (isComponentReady(callback) && !TVEAuthFlowFragment.isAlive()) {
            controller.login(callback);
        }
    }

    /**
     * Logs the user out.
     */
    public void logout(final TVELogoutCallback callback) {
        if (isComponentReady(callback)) {
            controller.logout(callback);
        }
    }

    /**
     * Back button click action, passed on to the controller.
     */
    public void backButtonClick() {
        // Unlike the other actions, this has no readiness check; before a controller exists there
        // is no flow to go back in.
        if (controller == null) {
            return;
        }
        controller.backButtonClick(false);
    }

    /**
     * @param callback - callback to receive an error (if component is not ready)
     * @return (boolean) - true if component is Ready to use, false otherwise
     * */
    final boolean isComponentReady(final TVEErrorHappenedCallback callback) {
        // Ready means a controller exists and reports itself initialized; a pending or failed
        // initialization fails this check.
        if (controller != null && controller.isInitialized()) {
            return true;
        }

        // The localized text comes from the provider's no-connection message.
        final TVEException exception = new TVEException.Builder(
                TVEException.Code.INITIALIZATION_ERROR,
                "TVE Component not initialized or processing another request.")
                .setLocalizedMessage(localizationProvider.getNoConnectionMessage())
                .build();

        // With a null callback the error is dropped and only false is returned.
        if (callback != null) {
            callback.errorHappened(exception);
        }

        return false;
    }

    /**
     * Package-level access to the controller; it returns null before initialize or when creating
     * the controller failed.
     */
    ApiController getController() {
        return controller;
    }

    public String getVersion() {
        // The version is a fixed string, not read from the package manager as applicationVersion
        // is.
        return "5.2.0";
    }

}
