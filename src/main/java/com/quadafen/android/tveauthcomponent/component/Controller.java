/*
 * Wires the authentication component together and serves as the entry point for its public
 * operations. The constructor stores the collaborators, builds the pass through its factory and
 * then builds the deep-link login manager from that pass. Initialization runs as an
 * InitializationTask that receives this controller. downloadFeatures copies the feature list into
 * the shared environment and, in D2C_ONLY mode, builds the subscriptions manager.
 * configureFeatures creates the free preview and ELVIS managers plus a CountDownLatch that their
 * first checks count down. Each public operation wraps its work in a task on the task executor,
 * and small adapter classes pass task results to the caller's callback through DelegateUtils.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.GooglePlayManager;
import com.android.vending.billing.ISubscriptionsManager;
import com.android.vending.billing.VIPReceiptValidator;
import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.component.executor.ITVETaskExecutor;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.deeplink.SsoLoginManager;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.features.FeaturesManager;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.android.tveauthcomponent.model.db.D2CTokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.DatabaseHelper;
import com.quadafen.android.tveauthcomponent.model.gson.FeaturesListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdResponse;
import com.quadafen.android.tveauthcomponent.model.gson.ProviderInfoResponse;
import com.quadafen.android.tveauthcomponent.pass.adobe.TVEAdobePass;
import com.quadafen.android.tveauthcomponent.pass.hba.Hba;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.pass.international.TVEInternationalPass;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandler;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandlerComposite;
import com.quadafen.android.tveauthcomponent.utils.Measurer;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;
import com.quadafen.android.tveauthcomponent.utils.time.RealtimeProvider;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The main class in TVE component. This class performs initialization, configures all features and
 * implements {@link ApiController} interface.
 */
public class Controller implements ApiController, ITVETask.Factory {

    // Pseudo provider set as current while free preview is active.
    public static final MvpdExt FREE_PREVIEW_MVPD =
            new MvpdExt.Builder("FPS", "FPS").build();

    // Pseudo provider set as current while ELVIS is active.
    public static final MvpdExt SPECIAL_FREE_PREVIEW_MVPD = new MvpdExt.Builder("SFPS", "SFPS").build();

    /**
     * Pseudo provider for D2C. isD2CWorkingNow compares it by identity (==), so any code that
     * marks D2C as the current provider must set this exact instance.
     */
    public static final MvpdExt D2C_MVPD = new MvpdExt.Builder("D2C", "D2C").build();
    private static final String LOG_TAG = "Controller";
    private BackEnd backend;
    private DelegateUtils callbackHelper;
    private SharedPreferencesUtils prefsHelper;
    private TrackingUtils trackingUtils;
    private ReportingUtils report;
    private String countryCode;
    private Context appContext;
    private SocialMediator socialMediator;
    /**
     * Created only in the D2C_ONLY branch of downloadFeatures, so it stays null in TVE_ONLY mode
     * and before the feature list arrives. Tasks created earlier receive that null.
     */
    private ISubscriptionsManager subscriptionsManager;
    /**
     * Created in configureFeatures only when the special providers list is non-empty. It is set
     * back to null if the social provider download fails, so readers must expect null.
     */
    private ElvisManager elvisManager;
    /**
     * Created in configureFeatures only when the feature list reported a positive free preview
     * duration. It is cleared on the same social download failure as the ELVIS manager.
     */
    private FreePreviewManager fpManager;
    private ElvisHba elvisHba;
    /**
     * Sized in configureFeatures to one count per configured feature and counted down by the
     * initial check listeners. It stays null when no feature is configured or before
     * configureFeatures runs.
     */
    private CountDownLatch firstCheckLatch;
    private ITVETaskExecutor mTVETaskExecutor;
    private ARCManager arcManager;

    private final IActivityResultHandlerComposite activityResultHandlerComposite;
    private final TveLoginFlowUiController tveLoginFlowUiController;
    private final HbaStatusRepository hbaStatusRepository;
    private WebViewHolder loginWebViewHolder;
    private WebViewHolder logoutWebViewHolder;
    private final DeviceType deviceType;
    private final CryptoUtils cryptoUtils;
    private final ProvidersLoader providersLoader;
    private Measurer measurer;
    /**
     * Single-thread scheduler that is created lazily by waitForExecution and discarded by
     * stopWaitForExecution.
     */
    private ScheduledThreadPoolExecutor executor;
    /**
     * Volatile because the initialization adapter writes it when a task completes, while
     * isInitialized may be read from other threads.
     */
    private volatile boolean isInitialized = false;
    private TVEPass pass;
    private ConfigManager config;
    private final ProgressDialogUtils dialogViewer;
    private final LocalizationProvider localizationProvider;
    private final SharedEnvironment environment;
    private final SsoLoginManager ssoLoginManager;

    Controller(final Context context,
               final LocalizationProvider localizationProvider,
               final TVEPass.Factory factory,
               final ProgressDialogUtils dialogViewer,
               final BackEnd backend,
               final ConfigManager config,
               final DelegateUtils callbackHelper,
               final SharedPreferencesUtils prefsHelper,
               final TrackingUtils trackingUtils,
               final ReportingUtils report,
               final SocialMediator socialMediator,
               final Measurer measurer,
               final ARCManager arcManager,
               final ITVETaskExecutor taskExecutor,
               final IActivityResultHandlerComposite activityResultHandlerComposite,
               final HbaStatusRepository hbaStatusRepository,
               final TveLoginFlowUiController tveLoginFlowUiController,
               final WebViewHolder loginWebViewHolder,
               final WebViewHolder logoutWebViewHolder,
               final DeviceType deviceType,
               final CryptoUtils cryptoUtils,
               final ProvidersLoader providersLoader,
               final String countryCode,
               final SharedEnvironment environment,
               final SsoLoginManager.Factory ssoFactory) {
        // Keeps the application context instead of the passed one, so this long-lived reference
        // cannot keep an activity alive.
        this.appContext = context.getApplicationContext();
        this.localizationProvider = localizationProvider;
        this.dialogViewer = dialogViewer;
        this.backend = backend;
        this.config = config;
        this.callbackHelper = callbackHelper;
        this.prefsHelper = prefsHelper;
        this.trackingUtils = trackingUtils;
        this.report = report;
        this.socialMediator = socialMediator;
        this.mTVETaskExecutor = taskExecutor;
        this.arcManager = arcManager;
        this.activityResultHandlerComposite = activityResultHandlerComposite;
        this.tveLoginFlowUiController = tveLoginFlowUiController;
        this.hbaStatusRepository = hbaStatusRepository;
        this.loginWebViewHolder = loginWebViewHolder;
        this.logoutWebViewHolder = logoutWebViewHolder;
        this.deviceType = deviceType;
        this.cryptoUtils = cryptoUtils;
        this.providersLoader = providersLoader;
        this.measurer = measurer;
        this.countryCode = countryCode;
        this.environment = environment;
        // Built after every field above is assigned, because the factory receives this controller
        // and could read those fields through the getters.
        this.pass = factory.create(context,
                cryptoUtils,
                this,
                hbaStatusRepository,
                config,
                deviceType,
                countryCode,
                config.isDomestic());
        // Has to follow pass creation because the SSO factory is handed the pass. If the factory
        // returns null, loginWithDeepLink refuses to run.
        this.ssoLoginManager = ssoFactory.create(pass);
    }

    /**
     * Creates an instance of a {@link ITVETask}
     *
     * @param type Type of a task to be created
     * @return The instance of a task of specified type
     * @throws IllegalArgumentException when a {@link ITVETask} with unknown type is passed
     */
    @SuppressWarnings("unchecked")
    @Override
    public <TaskT extends ITVETask> TaskT createTveTask(Class<TaskT> type) {
        // Matches the exact Class object, so subclasses of the three task types also fall through
        // to the exception. Each task captures the current pass and managers when it is created,
        // and those managers may still be null before features are configured.
        if (CheckStatusTask.class.equals(type)) {
            return (TaskT) new CheckStatusTask(this, pass, subscriptionsManager);
        } else if (LoginTask.class.equals(type)) {
            return (TaskT) new LoginTask(this, pass);
        } else if (GetMediaTokenTask.class.equals(type)) {
            return (TaskT) new GetMediaTokenTask(this, pass, elvisManager, getFreePreviewFeature(), subscriptionsManager);
        } else {
            throw new IllegalArgumentException("Only CheckStatusTask, GetMediaTokenTask and LoginTask " +
                    "creation is implemented at this point.");
        }
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Finishes the ELVIS share of the initial check. The flag it stores decides how the next
     * configureFeatures behaves. If the flag is false, the check is skipped, inactive special
     * providers are pruned and the state is set straight to READY.
     */
    ElvisManager.IElvisListener elvisInitialCheckListener = new ElvisManager.IElvisListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus status) {
            long duration = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_ELVIS);
            trackingUtils.trackInitializationStep("elvis", duration);
            // Remember whether the ELVIS check has to run again on the next initialization.
            prefsHelper.setInitialElvisCheckNeeded(
                    status == AuthorizationStatus.AUTHORIZED ||
                            elvisManager.getState() == ElvisState.TERMINATED ||
                            elvisManager.getState() == ElvisState.EXPIRED
            );
            // Releases this feature's count on the shared latch, whether or not access was
            // authorized.
            firstCheckLatch.countDown();
        }

        @Override
        public void onError() {
            long duration = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_ELVIS);
            trackingUtils.trackInitializationStep("elvis", duration);
            trackingUtils.trackFreePreviewDisabled("sfps");
            // Check again on the next initialization.
            prefsHelper.setInitialElvisCheckNeeded(true);
            firstCheckLatch.countDown();
            // Removes every special provider from the whitelist and the picker list, so a failed
            // ELVIS check leaves none of them selectable.
            removeAllSpecialProviders();
        }
    };

    /**
     * Finishes the free preview share of the initial check. Both paths count the latch down, so a
     * failure never leaves a waiter blocked on this feature.
     */
    FreePreviewManager.IFPActionListener fpInitialCheckListener = new FreePreviewManager.IFPActionListener() {
        @Override
        public void onActionCompleted(AuthorizationStatus status) {
            long duration = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_FP);
            trackingUtils.trackInitializationStep("freePreview", duration);
            firstCheckLatch.countDown();
        }

        @Override
        public void onError() {
            long duration = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_FP);
            trackingUtils.trackInitializationStep("freePreview", duration);
            trackingUtils.trackFreePreviewDisabled("fps");
            firstCheckLatch.countDown();

        }
    };

    @Override
    public void downloadFeatures(final FeaturesManager.Callback callback) {
        // Handles the feature list response: it fills the shared environment, then completes or
        // fails the callback depending on the configured mode.
        BackEnd.TveResponseCallback<FeaturesListResponse> callbackFeatures =
                new BackEnd.TveResponseCallback<FeaturesListResponse>() {

                    @Override
                    public void onSuccess(FeaturesListResponse response) {
                        // The long duration is narrowed to int. A value of 0 or less marks free
                        // preview unavailable, so configureFeatures then skips creating
                        // FreePreviewManager.
                        final int duration = (int) response.getFreePreviewDuration();

                        environment.setIsFPAvailable(duration > 0);
                        environment.setFpDuration(duration);
                        environment.setNetworkProviderId(response.getNetworkProviderId());
                        environment.setSubscriptionID(response.getSubscriptionID());
                        environment.setReceiptValidationHost(response.getReceiptValidationHost());

                        // The switch only handles D2C_ONLY and TVE_ONLY. In TVE_ONLY the callback
                        // completes with nothing more to build.
                        switch (config.getMode()) {
                            case D2C_ONLY:
                                // A D2C build needs both the subscription ID and the receipt
                                // validation host. If either is empty, control goes through
                                // onError, so the caller gets onFailed with INITIALIZATION_ERROR.
                                // The break stops onCompleted from also being called.
                                if (TextUtils.isEmpty(environment.getSubscriptionID()) ||
                                        TextUtils.isEmpty(environment.getReceiptValidationHost())) {
                                    // D2C will not work properly without this parameters.
                                    onError(new VolleyError("Empty parameters for D2C feature"));
                                    break;
                                }
                                // The feature list step is only timed and tracked on this D2C
                                // path.
                                long stepDuration = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_FEATURELIST);
                                trackingUtils.trackInitializationStep("featurelist", stepDuration);
                                DatabaseHelper databaseHelper = new DatabaseHelper(appContext);
                                D2CTokenDAO d2CTokenDAO = new D2CTokenDAO(databaseHelper, countryCode);
                                // The configured connection protocol is applied to the bare host
                                // to form the receipt validator URL.
                                final String url = config.getConnectionProtocol().applyToUrl(environment.getReceiptValidationHost());
                                VIPReceiptValidator vipReceiptValidator = new VIPReceiptValidator(url, backend);
                                subscriptionsManager = new SubscriptionsManager(Controller.this,
                                        new GooglePlayManager(appContext, config.getBase64PublicKey()),
                                        vipReceiptValidator, d2CTokenDAO, cryptoUtils,
                                        environment.getSubscriptionID());
                                // Registers the manager with the activity result composite so
                                // forwarded activity results reach it. The cast relies on the
                                // SubscriptionsManager instance built just above.
                                activityResultHandlerComposite.add((SubscriptionsManager) subscriptionsManager);
                                callback.onCompleted();
                                break;
                            case TVE_ONLY:
                                callback.onCompleted();
                                break;
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The VolleyError is only logged. The caller gets a new
                        // INITIALIZATION_ERROR carrying the common localized message, with the
                        // Volley error not attached to it.
                        Log.e(LOG_TAG, "Failed to download featureList.", error);
                        TVEException tveException = new TVEException.Builder(
                                TVEException.Code.INITIALIZATION_ERROR, "Problem while downloading featurelist.").setLocalizedMessage(localizationProvider.getCommonMessage()).build();
                        callback.onFailed(tveException);
                    }
                };
        backend.getFeatureListResponse(callbackFeatures);
    }

    @Override
    public void configureFeatures(final FeaturesManager.Callback callback) {
        // Runs only when no initial ELVIS check is pending. Each special provider that is inactive
        // or has a duration of 0 or less is dropped from the special list, the whitelist and the
        // picker list.
        if (!prefsHelper.isInitialElvisCheckNeeded() && environment.getSpecialProvidersList() != null) {
            for (Iterator<MvpdExt> iterator = environment.getSpecialProvidersList().iterator(); iterator.hasNext(); ) {
                MvpdExt special = iterator.next();
                if (!special.getElvisFields().isActive() || special.getElvisFields().getDuration() <= 0) {
                    // Removing through the iterator lets the loop shrink the list it is walking
                    // without a ConcurrentModificationException.
                    iterator.remove();
                    removeById(environment.getWhitelist().iterator(), special.getId());
                    removeById(environment.getPickerList().iterator(), special.getId());
                }
            }
        }

        // Counts the configured features to size the latch. Example: free preview available plus
        // two special providers gives a count of 2, because all special providers together count
        // as one.
        int featuresCount = 0;

        if (environment.isFPAvailable()) {
            fpManager = new FreePreviewManager(this);
            featuresCount++;
        }

        if (environment.getSpecialProvidersList() != null && environment.getSpecialProvidersList().size() > 0) {
            featuresCount++;
            elvisManager = new ElvisManager(this, prefsHelper, new RealtimeProvider(),
                    hbaStatusRepository);
            elvisHba = new ElvisHba(environment, prefsHelper, elvisManager,
                    report, trackingUtils);
        }

        if (featuresCount > 0) {

            // The latch is created before either check starts, because the listeners count it down
            // and may do so before check returns.
            firstCheckLatch = new CountDownLatch(featuresCount);
            if (elvisManager != null) {
                if (prefsHelper.isInitialElvisCheckNeeded()) {
                    getMeasurer().startMeasuringOperation(Measurer.Operation.INITIALIZATION_ELVIS);
                    elvisManager.check(elvisInitialCheckListener);
                } else {
                    // When no initial check is needed, this count is released at once and the
                    // state is set to READY, so the latch can still reach zero.
                    firstCheckLatch.countDown();
                    elvisManager.setState(ElvisState.READY);
                }
            }
            if (fpManager != null) {
                measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_FP);
                fpManager.check(fpInitialCheckListener);
            }
            // Runs in parallel with the checks. On failure both feature managers are set to null,
            // which makes later tasks and queries treat the features as absent. This callback
            // leaves the latch alone.
            providersLoader.downloadSocialProviders(new ProvidersLoader.Callback() {
                @Override
                public void onSuccess() {
                    Log.d(LOG_TAG, "Downloaded social MVPDs.");
                }

                @Override
                public void onError(Exception error) {
                    Log.w(LOG_TAG, "Failed to download social MVPDs.", error);
                    fpManager = null;
                    elvisManager = null;
                }
            });
        }
        // The Adobe pass is told whether ELVIS is active, using the same non-empty test that
        // decided whether the ELVIS manager was created.
        if (pass instanceof TVEAdobePass) {
            ((TVEAdobePass) pass).setIsElvisFeatureActive(environment.getSpecialProvidersList() != null
                    && environment.getSpecialProvidersList().size() > 0);
        }

        // Completes synchronously without waiting for the checks. Anyone who needs their outcome
        // waits on the latch from getFirstCheckLatch.
        callback.onCompleted();
    }

    @Override
    public void initialize(final TVEInitializationCallback callback) {
        // The controller is passed in several roles. The result adapter then sets the initialized
        // flag and reports to the caller.
        InitializationTask task = new InitializationTask(measurer, trackingUtils, this, pass,
                localizationProvider, config, providersLoader, socialMediator,
                arcManager, backend, this, callbackHelper, prefsHelper,
                activityResultHandlerComposite, this);
        task.addResultListener(new TVEInitializationCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void checkStatus(TVECheckStatusCallback callback) {
        CheckStatusTask task = this.createTveTask(CheckStatusTask.class);
        task.addResultListener(new TVECheckStatusCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void getMediaToken(TVEMediaTokenCallback callback) {
        // Built with the current managers, which are the same fields createTveTask would use. Any
        // of them may be null if the feature is not configured.
        GetMediaTokenTask task = new GetMediaTokenTask(this, pass, elvisManager, fpManager, subscriptionsManager);
        task.addResultListener(new TVEMediaTokenCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void loginWithDeepLink(final String deepLink,
                                  final TVELoginCallback callback) {
        // Fails synchronously with an IllegalStateException rather than through the callback when
        // the SSO factory produced no manager.
        if (ssoLoginManager == null) {
            throw new IllegalStateException("Login with deep link is not available in US and on Android TV devices.");
        }
        DeepLinkLoginTask task = new DeepLinkLoginTask(
                this,
                pass,
                ssoLoginManager,
                report,
                deepLink,
                config.getResourceId()
        );
        task.addResultListener(new TVEDeepLinkCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void login() {
        // This overload has no caller callback. Its result is broadcast through mLoginTaskListener
        // and the callback helper.
        LoginTask task = this.createTveTask(LoginTask.class);
        task.addResultListener(mLoginTaskListener);
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void login(TVELoginCallback callback) {
        LoginTask task = new LoginTask(this, getPass());
        task.addResultListener(new TVELoginCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public void logout(TVELogoutCallback callback) {
        // The logout task receives the ELVIS manager and social mediator as they are now. On
        // success the adapter resets the flow before notifying the caller.
        LogoutTask task = new LogoutTask(this, logoutWebViewHolder, pass, elvisManager, socialMediator);
        task.addResultListener(new TVELogoutCallbackAdapter(callback));
        mTVETaskExecutor.execute(task);
    }

    @Override
    public LocalizationProvider getLocalizationProvider() {
        return localizationProvider;
    }

    @Override
    public TveLoginFlowUiController getTveLoginFlowUiController() {
        return tveLoginFlowUiController;
    }

    @Override
    public WebViewHolder getLogoutWebViewHolder() {
        return logoutWebViewHolder;
    }

    @Override
    public WebViewHolder getLoginWebViewHolder() {
        return loginWebViewHolder;
    }

    @Override
    public CountDownLatch getFirstCheckLatch() {
        // Null until configureFeatures has configured at least one feature.
        return firstCheckLatch;
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public TVEPass getPass() {
        return pass;
    }

    @Override
    public BackEnd getBackend() {
        return backend;
    }

    @Override
    public DelegateUtils getCallbackHelper() {
        return callbackHelper;
    }

    @Override
    public TrackingUtils getTracker() {
        return trackingUtils;
    }

    @Override
    public ReportingUtils getReporter() {
        return report;
    }

    @Override
    public ConfigManager getConfig() {
        return config;
    }

    @Override
    public SocialMediator getSocialMediator() {
        return socialMediator;
    }

    @Override
    public FreePreviewManager getFreePreviewFeature() {
        return fpManager;
    }

    @Override
    public ElvisManager getElvisFeature() {
        return elvisManager;
    }

    @Override
    public ISubscriptionsManager getD2CFeature() {
        return subscriptionsManager;
    }

    @Override
    public Hba getHbaFeature() {
        return elvisHba;
    }

    @Override
    public IActivityResultHandler getActivityResultHandler() {
        return activityResultHandlerComposite;
    }

    @Override
    public SharedPreferencesUtils getPrefs() {
        return prefsHelper;
    }

    @Override
    public ProgressDialogUtils getDialogsHelper() {
        return dialogViewer;
    }

    @Override
    public SharedEnvironment environment() {
        return environment;
    }

    @Override
    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public void showProgress(int messageResourceId) {
        dialogViewer.showProgressDialog(messageResourceId);
    }

    @Override
    public void showProgress() {
        dialogViewer.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dialogViewer.hideProgressDialog();
    }

    /**
     * Work is scheduled on a single lazily created thread, so scheduled runnables execute one at a
     * time, off the caller's thread.
     */
    @Override
    public void waitForExecution(Runnable whatToDo, long delay, TimeUnit time) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.schedule(whatToDo, delay, time);
    }

    @Override
    public void stopWaitForExecution() {
        if (executor != null) {
            // shutdownNow cancels pending runnables and interrupts a running one. Setting the
            // field to null makes the next waitForExecution create a fresh scheduler.
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Returns null when ELVIS is not configured, so callers must handle null as well as the enum
     * values.
     */
    @Override
    public ElvisState getElvisState() {
        if (elvisManager != null) {
            return elvisManager.getState();
        } else {
            return null;
        }
    }

    /**
     * On success it hides progress, reports the login, sets the check flag so the next
     * initialization re-checks, and makes the SFPS pseudo provider current with the ELVIS token.
     * It then resets the flow and notifies the listener. Progress is shown after start is issued.
     */
    @Override
    public void startElvis(final String providerId, final ReportingUtils.SocialLoginMethod loginMethod, final ElvisManager.IElvisListener listener) {
        elvisManager.start(new ElvisManager.IElvisListener() {
            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                hideProgress();
                reportElvisLoginCompleted();
                // To start ELVIS on next app start check.
                prefsHelper.setInitialElvisCheckNeeded(true);
                environment.setCurrentMvpd(SPECIAL_FREE_PREVIEW_MVPD);
                environment.setToken(elvisManager.getToken());
                resetFlow();
                listener.onActionCompleted(status);
            }

            @Override
            public void onError() {
                hideProgress();
                // The display name is looked up in the whitelist for the failure report. Example:
                // a provider displayed as "Acme" is tracked as "Acme:sfps".
                MvpdExt mvpd = ProviderUtils.findProviderById(providerId, environment.getWhitelist());
                String fullReportingMVPDName = (String) TextUtils.concat(mvpd == null ? null : mvpd.getDisplayName(), ":sfps");
                trackingUtils.trackLoginFailed(fullReportingMVPDName, "sfps", "generic");
                tveLoginFlowUiController.displayMessage(TVEMessage.MessageType.LOGIN_FAILED, R.string.tve_error_something_wrong_with_login_process);
                listener.onError();
            }

            private void reportElvisLoginCompleted() {
                // Uses the manager's current provider id. If that id is not in the whitelist, the
                // report gets an empty name.
                MvpdExt mvpd = ProviderUtils.findProviderById(elvisManager.getCurrentProviderId(), environment.getWhitelist());
                String mvpdName = mvpd == null ? "" : mvpd.getDisplayName();
                report.elvisLoginCompleted(mvpdName, loginMethod);
            }
        }, providerId);
        showProgress(R.string.tve_sign_in_text);
    }

    @Override
    public void showElvisFinishScreen(final Fragment fragment) {
        // Only acts once ELVIS has EXPIRED or TERMINATED. The stored terminated flag chooses
        // between the forced-termination screen and the normal ending screen. Each screen needs to
        // be available, not yet shown per its preference flag, and still relevant.
        if (elvisManager != null && (elvisManager.getState() == ElvisState.EXPIRED || elvisManager.getState() == ElvisState.TERMINATED)) {
            boolean isElvisTerminated = prefsHelper.readBoolean("IS_ELVIS_TERMINATED", false);
            boolean isElvisTerminatedScreenShowed =
                    prefsHelper.readBoolean("IS_TERMINATED_SCREEN_SHOWED", false);
            boolean isElvisEndedScreenShowed =
                    prefsHelper.readBoolean("IS_ENDED_SCREEN_SHOWED", false);
            if ((elvisManager.isTermScreenAvailable() && isElvisTerminated && !isElvisTerminatedScreenShowed) ||
                    (elvisManager.isEndScreenAvailable() && !isElvisTerminated && !isElvisEndedScreenShowed)) {
                if (elvisManager.areScreensStillActual()) {
                    String providerId = elvisManager.getCurrentProviderId();
                    MvpdExt provider = ProviderUtils.findProviderById(providerId, environment.getWhitelist());
                    // Falls back to the raw provider id when the provider is no longer in the
                    // whitelist.
                    String providerName = provider == null ? providerId : provider.getDisplayName();
                    // The given fragment must be a child of TVEAuthFlowFragment, or this cast
                    // throws a ClassCastException.
                    TVEAuthFlowFragment withElvisFinishScreen = (TVEAuthFlowFragment) fragment.getParentFragment();
                    if (isElvisTerminated) {
                        withElvisFinishScreen.showElvisForcedTermination(providerId, providerName);
                    } else {
                        withElvisFinishScreen.showElvisTermination(providerId, providerName);
                    }
                }
            }
        }
    }

    @Override
    public void showElvisWarning(final int daysLeft, final int notificationThreshold) {
        // No warning is shown while more days remain than the threshold. Otherwise the message
        // goes out through the callback helper and the shown flag is stored.
        if (daysLeft > notificationThreshold) {
            return;
        }

        TVEMessage message = createElvisExpirationWarningMessage(daysLeft, notificationThreshold);
        callbackHelper.sndDisplayMessage(message);
        prefsHelper.writeBoolean("IS_ELVIS_WARNING_SHOWED", true);
    }

    private TVEMessage createElvisExpirationWarningMessage(int daysLeft, int notificationThreshold) {
        // The threshold is used as-is when daysLeft equals it. Otherwise the count is clamped to
        // at least 1. Example: threshold 7 gives 7 for daysLeft 7, 3 for 3, and 1 for 0 or -2.
        final int dayNum = (notificationThreshold != daysLeft) ? Math.max(1, daysLeft) : notificationThreshold;
        String message = getElvisWarningLocalizedMessage(dayNum);
        return new TVEMessage(message, TVEMessage.MessageType.ELVIS_EXPIRATION_WARNING);
    }

    private String getElvisWarningLocalizedMessage(int days) {
        // Selects the plural form by day count, then fills the placeholder with the same count.
        String warningMessage = String.format(arcManager.getQuantityString(appContext, R.plurals.tve_elvis_adv_warn, days), days);
        if (days == 1) {
            //replacing ending in case of singular grammar, but trusting translators to not forget placeholder
            warningMessage = warningMessage.replace("days", "day");
        }
        return warningMessage;
    }

    @Override
    public void startFreePreview(final ReportingUtils.SocialLoginMethod loginMethod, final FreePreviewManager.IFPActionListener listener) {
        // On success the FPS pseudo provider becomes current with the free preview token, the flow
        // is reset, and the login is reported under the reporting name plus ":fps". Failure hides
        // progress, tracks the failure, shows the login-failed message and notifies the listener.
        fpManager.start(new FreePreviewManager.IFPActionListener() {
            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                environment.setCurrentMvpd(FREE_PREVIEW_MVPD);
                environment.setToken(fpManager.getToken());
                resetFlow();
                String reportingProviderName = environment.getReportingName().concat(":fps");
                report.freePreviewLoginCompleted(loginMethod, reportingProviderName);
                listener.onActionCompleted(status);
            }

            @Override
            public void onError() {
                hideProgress();
                String fullReportingMVPDName = (String) TextUtils.concat(environment.getReportingName(), ":fps");
                trackingUtils.trackLoginFailed(fullReportingMVPDName, "fps", "generic");
                tveLoginFlowUiController.displayMessage(TVEMessage.MessageType.LOGIN_FAILED, R.string.tve_error_something_wrong_with_login_process);
                listener.onError();
            }
        });
    }

    @Override
    public void stopFreePreview(final FreePreviewManager.IFPActionListener listener) {
        // Does nothing unless free preview is in the WORKING state. The listener may be null.
        if (isFPWorkingNow()) {
            fpManager.stop(new FreePreviewManager.IFPActionListener() {
                @Override
                public void onActionCompleted(AuthorizationStatus status) {
                    if (listener != null) {
                        listener.onActionCompleted(status);
                    }
                }

                @Override
                public void onError() {
                    hideProgress();
                    tveLoginFlowUiController.displayMessage(TVEMessage.MessageType.LOGIN_FAILED, R.string.tve_error_something_wrong_with_login_process);
                    if (listener != null) {
                        listener.onError();
                    }
                }
            });
            // The expiry is reported as soon as stop is issued, not when it completes.
            report.freePreviewHasJustExpired();
        }
    }

    @Override
    public void updateMvpdInfo(final MvpdExt mvpd, final UpdateMvpdCallback callback) {
        // Calls the callback exactly once on each of three paths. A response flagged as an error
        // leaves the provider unchanged. A good response updates the provider in place from a
        // freshly built MvpdExt. A network error only reorders its logos.
        backend.getProviderInfoResponse(new BackEnd.TveResponseCallback<ProviderInfoResponse>() {
            @Override
            public void onSuccess(ProviderInfoResponse providerInfoResponse) {
                if (providerInfoResponse.isError()) {
                    callback.onUpdateFinished();
                    return;
                }
                MvpdResponse mvpdResponse = providerInfoResponse.getMvpd();
                MvpdExt mvpdExt = new MvpdExt.Builder(mvpdResponse).build();
                mvpd.updateInfo(mvpdExt);
                callback.onUpdateFinished();
            }

            @Override
            public void onError(VolleyError e) {
                mvpd.orderLogos();
                callback.onUpdateFinished();
            }
        }, mvpd.getId());
    }

    @Override
    public void sendUserIdToSocialMedia(String userId, String socialId, ISocialSession.TokenCallback callback) {
        // Two distinct failures are reported through the callback: code 303 when the feature is
        // off or no provider is current, and 109 when the mediator refuses the request by
        // returning false.
        if (!isUserIdReportingToSocialMediaAvailable()) {
            callback.onFail(new SocialException(303,
                    "Exchanging of user id to VIP auth token is disabled for this app."));
            return;
        }
        if (!socialMediator.sendTVEUserId(userId, socialId, callback)) {
            callback.onFail(new SocialException(109,
                    "SocialMediator is not initialized."));
        }
    }

    boolean isUserIdReportingToSocialMediaAvailable() {
        // Requires both the configuration switch and a current provider.
        return config.isUserIdReportingToSocialMediaEnabled() && environment.getCurrentMvpd() != null;
    }

    @Override
    public void backButtonClick() {
        // The no-argument form always marks the press as internal.
        backButtonClick(true);
    }

    @Override
    public void backButtonClick(boolean isInternal) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process with
        // the same action string get it.
        Intent intent = new Intent("TVEFragmentBackButtonPressed");
        intent.putExtra("EXTRA_IS_INTERNAL", isInternal);
        sendBroadcast(intent);
    }

    @Override
    public void recallMvpdOrDisplayPicker(boolean needReport) {
        // The picker opens here or in sendReportAndOpenPickerScreen, whose test is the exact
        // opposite of this one. So on paths without a recall it opens exactly once. Example:
        // needReport true on a device where isFireTv is false opens it here, and the helper then
        // only reports.
        if (needReport && !deviceType.isFireTv()) {
            tveLoginFlowUiController.openPickerScreen();
        }

        // A stored last provider is recalled only if it is still in the whitelist. Otherwise the
        // picker path runs. Either way the stored id is cleared, so a recall is tried at most once
        // per stored login.
        String mvpdId = prefsHelper.getLastMVPDLoggedInWith();
        if (mvpdId != null) {
            MvpdExt mvpd = ProviderUtils.findProviderById(mvpdId, environment.getWhitelist());
            if (mvpd != null) {
                String passType = pass instanceof TVEInternationalPass
                        ? "international"
                        : "domestic";
                trackingUtils.trackMVPDRecall(mvpd.getDisplayName(), passType);
                pass.recallMvpd(mvpd);
            } else {
                sendReportAndOpenPickerScreen(needReport);
            }
            prefsHelper.setLastMVPDLoggedInWith(null);
            return;
        }

        sendReportAndOpenPickerScreen(needReport);
    }

    /**
     * Always reports the sign-in page. It opens the picker only in the cases that
     * recallMvpdOrDisplayPicker did not already handle.
     */
    private void sendReportAndOpenPickerScreen(boolean needReport) {
        report.signInPageShowed();
        if (!needReport || deviceType.isFireTv()) {
            tveLoginFlowUiController.openPickerScreen();
        }
    }

    @Override
    public void setSelectedProvider(MvpdExt mvpd) {
        // The pass type label is "international" only for TVEInternationalPass and "domestic" for
        // any other pass.
        String passType = pass instanceof TVEInternationalPass
                ? "international"
                : "domestic";
        trackingUtils.trackSelectedProvider(mvpd.getDisplayName(), passType);
        pass.setSelectedProvider(mvpd.getId());
    }

    @Override
    public void resetFlow() {
        // In D2C_ONLY there is no pass flow to reset. Only TVE_ONLY delegates to the pass.
        switch (config.getMode()) {
            case D2C_ONLY:
                return;
            case TVE_ONLY:
                pass.resetFlow();
                return;
        }
    }

    @Override
    public void loginFlowFinished() {
        pass.loginFlowFinished();
    }

    @Override
    public void loginFlowCancelled() {
        // In D2C_ONLY the cancellation reaches the subscriptions manager's listener as a
        // FLOW_CANCELLED LoginException. This relies on the manager built by downloadFeatures in
        // that mode.
        switch (config.getMode()) {
            case D2C_ONLY:
                subscriptionsManager.getListener().onError(
                        new LoginException(LoginException.ErrorCode.FLOW_CANCELLED)
                );
                break;
            case TVE_ONLY:
                pass.loginFlowCancelled();
                break;
        }
    }

    @Override
    public void returnToPicker() {
        // The login web view is reset before the pass returns to the picker, so the picker does
        // not start from the previous web session.
        loginWebViewHolder.resetWebView();
        // Clean it up to not show previous login name on picker screen.
        prefsHelper.setLastMVPDLoggedInWith(null);
        pass.returnToPicker();
    }

    @Override
    public void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * @return true if FreePreview feature is in WORKING state now, otherwise false.
     */
    @Override
    public boolean isFPWorkingNow() {
        return fpManager != null && fpManager.getState() == FPState.WORKING;
    }

    /**
     * @return true if ELVIS feature is in WORKING state now, otherwise false.
     */
    @Override
    public boolean isElvisWorkingNow() {
        return elvisManager != null && elvisManager.getState() == ElvisState.WORKING;
    }

    /**
     * @return true if D2C feature is in WORKING state now, otherwise false.
     */
    @Override
    public boolean isD2CWorkingNow() {
        // All three must hold: a subscriptions manager exists, the current provider is the
        // D2C_MVPD instance itself, and a non-empty token is stored.
        return subscriptionsManager != null && environment().getCurrentMvpd() == D2C_MVPD
                && !TextUtils.isEmpty(environment().getToken());
    }

    public void reportCheckForNewApi() {
        MvpdExt mvpd = environment.getCurrentMvpd();
        final String mvpdName = environment.getReportingName();
        // A non-null reporting name always gets ":fps" appended, even outside free preview.
        // Otherwise the suffix goes on the display name only when the current provider has the FPS
        // id. In every other case the name is null.
        String fullReportingMVPDName = mvpdName != null ?
                environment.getReportingName().concat(":fps") :
                mvpd != null && mvpd.getDisplayName() != null && mvpd.getId().equals(FREE_PREVIEW_MVPD.getId()) ?
                        mvpd.getDisplayName().concat(":fps") :
                        null;
        // The last argument is 1 when a provider is current and 0 when none is.
        report.checkCompleted(mvpd != null ? mvpd.getDisplayName() : null, fullReportingMVPDName, mvpd != null ? 1 : 0);
    }

    @Override
    public TVESubscriber prepareTveSubscriber(boolean includeToken, boolean getIsAuthorized) {
        String token = environment.getToken();
        final MvpdExt currentMvpd = environment.getCurrentMvpd();
        // Mirroring is blocked only when a provider is current, that provider respects the
        // mirroring flag, and the environment disallows mirroring. With no current provider,
        // mirroring is reported as allowed.
        final boolean isMirrorBlocked = currentMvpd != null &&
                currentMvpd.shouldRespectMirroringEnabledFlag() &&
                !environment.isMirroringAllowed();
        return new TVESubscriber.Builder()
                .setIsAuthorized(getIsAuthorized)
                .setProvider(environment.getCurrentMvpd())
                .setIsMirroringAllowed((!isMirrorBlocked))
                .setToken(includeToken ? token : null)
                .build();
    }

    @Override
    public String getCurrentMVPDReportingName() {
        String fullReportingMVPDName = null;
        // Priority is ELVIS, then free preview, then D2C, then the plain provider. Example: D2C
        // working with subscription ID "sub1" yields "sub1:d2c". With nothing current it returns
        // null.
        if (isElvisWorkingNow()) {
            final MvpdExt mvpd = ProviderUtils.findProviderById(elvisManager.getCurrentProviderId(), environment.getWhitelist());
            String mvpdName = mvpd != null ? mvpd.getDisplayName() : null;
            fullReportingMVPDName = (String) TextUtils.concat(mvpdName, ":sfps");
        } else if (isFPWorkingNow()) {
            fullReportingMVPDName = (String) TextUtils.concat(environment.getReportingName(), ":fps");
        } else if (isD2CWorkingNow()) {
            fullReportingMVPDName = (String) TextUtils.concat(environment.getSubscriptionID(), ":d2c");
        } else {
            final MvpdExt mvpd = environment.getCurrentMvpd();
            if (mvpd != null) {
                fullReportingMVPDName = mvpd.getDisplayName();
            }
        }
        return fullReportingMVPDName;
    }

    @Override
    public String getCurrentAuthService() {
        // Uses the same priority as getCurrentMVPDReportingName. D2C_ONLY mode reports "d2c" even
        // when no D2C session is working.
        if (isElvisWorkingNow()) {
            return "sfps";
        } else if (isFPWorkingNow()) {
            return "fps";
        } else if (isD2CWorkingNow() || config.getMode() == TVEConfiguration.MODE.D2C_ONLY) {
            return "d2c";
        } else {
            return pass instanceof TVEInternationalPass
                    ? "international"
                    : "domestic";
        }
    }

    @Override
    public void removeSpecialProvider(String... providerIds) {
        // Each id is removed from both the whitelist and the picker list. Each call gets a fresh
        // iterator because removeById consumes the one it is given.
        for (String providerId : providerIds) {
            removeById(environment.getWhitelist().iterator(), providerId);
            removeById(environment.getPickerList().iterator(), providerId);
        }
    }

    void removeAllSpecialProviders() {
        // Unlike the per-id variant, this walks the whole special providers list and keeps the
        // entries in it. Only the whitelist and picker list copies are removed.
        for (MvpdExt special : environment.getSpecialProvidersList()) {
            removeById(environment.getWhitelist().iterator(), special.getId());
            removeById(environment.getPickerList().iterator(), special.getId());
        }
    }

    /**
     * Matches ids case-insensitively and removes every match, not only the first. It exhausts the
     * iterator, so the iterator cannot be reused.
     */
    private void removeById(Iterator<MvpdExt> it, String id) {
        while (it.hasNext()) {
            if (it.next().getId().equalsIgnoreCase(id)) {
                it.remove();
                Log.d(LOG_TAG, id + " removed");
            }
        }
    }

    @Override
    public Measurer getMeasurer() {
        return measurer;
    }

    @Override
    public String getWrongMessage() {
        return localizationProvider.getWrongMessage();
    }

    @Override
    public String getNoAuthZMessage() {
        return localizationProvider.getNoAuthZMessage();
    }

    @Override
    public String getNotAuthenticatedMessage() {
        return localizationProvider.getNotAuthenticatedMessage();
    }

    @Override
    public String getCommonMessage() {
        return localizationProvider.getCommonMessage();
    }

    @Override
    public String getProviderNotSupportedMessage() {
        return localizationProvider.getProviderNotSupportedMessage();
    }

    @Override
    public String getNoConnectionMessage() {
        return localizationProvider.getNoConnectionMessage();
    }

    @Override
    public String getHbaSignInMessage() {
        return localizationProvider.getHbaSignInMessage();
    }

    /**
     * Used by the no-argument login. Results are broadcast through the callback helper instead of
     * going to a caller-supplied callback.
     */
    private ITVETask.ITVETaskResultListener<TVESubscriber> mLoginTaskListener = new
            ITVETask.ITVETaskResultListener<TVESubscriber>() {
                @Override
                public void onSuccess(TVESubscriber result) {
                    callbackHelper.sndLoginCompleted(result);
                }

                @Override
                public void onError(TVEException exception) {
                    callbackHelper.sndErrorHappened(exception);
                }
            };

    /**
     * Same broadcast style as the login listener, with the flow reset before logout completion is
     * sent.
     */
    private ITVETask.ITVETaskResultListener<TVESubscriber> mLogoutTaskListener = new ITVETask.ITVETaskResultListener<TVESubscriber>() {
        @Override
        public void onSuccess(TVESubscriber result) {
            resetFlow(); // We need to reset to make sure all modules are in fresh state.
            callbackHelper.sndLogoutCompleted();
        }

        @Override
        public void onError(TVEException exception) {
            callbackHelper.sndErrorHappened(exception);
        }
    };

    /**
     * Reports the check on success, and on failure only when the error is
     * USER_NOT_AUTHORIZED_ERROR. All errors are still forwarded.
     */
    private ITVETask.ITVETaskResultListener<TVESubscriber> mCheckAuthorizationTaskListener = new ITVETask.ITVETaskResultListener<TVESubscriber>() {
        @Override
        public void onSuccess(TVESubscriber tveSubscriber) {
            reportCheckForNewApi();

            callbackHelper.sndCheckStatusCompleted(tveSubscriber);
        }

        @Override
        public void onError(TVEException e) {
            if (e.getCode() == TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
                reportCheckForNewApi();
            }
            callbackHelper.sndErrorHappened(e);
        }
    };

    /**
     * Forwards results and errors unchanged and does no reporting, unlike the authorization
     * variant.
     */
    private ITVETask.ITVETaskResultListener<TVESubscriber> mCheckAuthenticationTaskListener = new ITVETask.ITVETaskResultListener<TVESubscriber>() {
        @Override
        public void onSuccess(TVESubscriber tveSubscriber) {
            callbackHelper.sndCheckStatusCompleted(tveSubscriber);
        }

        @Override
        public void onError(TVEException e) {
            callbackHelper.sndErrorHappened(e);
        }
    };

    /**
     * Bridges the initialization task to the caller. The environment and the initialized flag are
     * updated before notifying, so the callback already sees isInitialized as true.
     */
    class TVEInitializationCallbackAdapter implements ITVETask.ITVETaskResultListener<TVESubscriber> {

        private TVEInitializationCallback callback;

        TVEInitializationCallbackAdapter(final TVEInitializationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final TVESubscriber subscriber) {
            environment.setInitialCheckCompleted();
            isInitialized = true;
            callbackHelper.sndInitializationCompleted(subscriber, callback);
        }

        @Override
        public void onError(final TVEException error) {
            // A failed initialization clears the flag, even if an earlier initialization had
            // succeeded.
            isInitialized = false;
            callbackHelper.sndErrorHappened(error, callback);
        }
    }

    /**
     * Bridges the deep-link login task to the caller's login callback.
     */
    class TVEDeepLinkCallbackAdapter implements ITVETask.ITVETaskResultListener<TVESubscriber> {

        private TVELoginCallback callback;

        TVEDeepLinkCallbackAdapter(final TVELoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final TVESubscriber subscriber) {
            callbackHelper.sndLoginCompleted(subscriber, callback);
        }

        @Override
        public void onError(final TVEException error) {
            callbackHelper.sndErrorHappened(error, callback);
        }

    }

    /**
     * Bridges the regular login task to the caller-supplied login callback.
     */
    class TVELoginCallbackAdapter implements ITVETask.ITVETaskResultListener<TVESubscriber> {

        private final TVELoginCallback callback;

        TVELoginCallbackAdapter(TVELoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(TVESubscriber subscriber) {
            callbackHelper.sndLoginCompleted(subscriber, callback);
        }

        @Override
        public void onError(TVEException error) {
            callbackHelper.sndErrorHappened(error, callback);
        }
    }

    /**
     * Bridges the logout task. On success the flow is reset before the caller hears of it.
     */
    class TVELogoutCallbackAdapter implements ITVETask.ITVETaskResultListener<TVESubscriber> {

        final TVELogoutCallback callback;

        TVELogoutCallbackAdapter(final TVELogoutCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final TVESubscriber subscriber) {
            resetFlow(); // We need to reset to make sure all modules are in fresh state.
            callbackHelper.sndLogoutCompleted(subscriber, callback);
        }

        @Override
        public void onError(final TVEException error) {
            callbackHelper.sndErrorHappened(error, callback);
        }
    }

    /**
     * Bridges the check status task to the caller's callback without any reporting.
     */
    class TVECheckStatusCallbackAdapter implements ITVETask.ITVETaskResultListener<TVESubscriber> {

        final TVECheckStatusCallback callback;

        TVECheckStatusCallbackAdapter(TVECheckStatusCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(TVESubscriber subscriber) {
            callbackHelper.sndCheckStatusCompleted(subscriber, callback);
        }

        @Override
        public void onError(TVEException error) {
            callbackHelper.sndErrorHappened(error, callback);
        }
    }

    /**
     * Reports the check on every token success and on a USER_NOT_AUTHORIZED_ERROR failure, then
     * forwards the result to the caller.
     */
    class TVEMediaTokenCallbackAdapter implements ITVETask.ITVETaskResultListener<TVEToken> {

        private final TVEMediaTokenCallback callback;

        TVEMediaTokenCallbackAdapter(final TVEMediaTokenCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final TVEToken token) {
            reportCheckForNewApi();
            callbackHelper.sndTokenObtained(token, callback);
        }

        @Override
        public void onError(TVEException error) {
            if (error.getCode() == TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
                reportCheckForNewApi();
            }
            callbackHelper.sndErrorHappened(error, callback);
        }
    }

    /**
     * Called once per updateMvpdInfo call, whether the update succeeded, was refused or failed on
     * the network.
     */
    public interface UpdateMvpdCallback {
        void onUpdateFinished();
    }
}
