/*
 * Runs the component's start-up as a chain of asynchronous steps, each started from the previous
 * step's callback: configuration download, feature list download when the pass uses features,
 * provider whitelist download, feature configuration for domestic whitelists, pass initialization,
 * then a status check that may fall back to an HBA session. Each step times itself through the
 * shared Measurer and reports the duration with TrackingUtils, while the whole run is timed under
 * INITIALIZATION from start() to finish(). Configuration, feature, whitelist and pass failures end
 * the task with an error; a failed status check or HBA session still ends it successfully with an
 * empty subscriber.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.features.FeaturesManager;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.pass.hba.Hba;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.providers.filters.DomesticProvidersFilter;
import com.quadafen.android.tveauthcomponent.providers.filters.InternationalProvidersFilter;
import com.quadafen.android.tveauthcomponent.providers.filters.ProvidersFilter;
import com.quadafen.android.tveauthcomponent.social.repository.InMemoryTokenRepository;
import com.quadafen.android.tveauthcomponent.social.repository.RealtimeTokenValidator;
import com.quadafen.android.tveauthcomponent.social.session.VIPSession;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandlerComposite;
import com.quadafen.android.tveauthcomponent.utils.Measurer;
import com.quadafen.android.tveauthcomponent.utils.Protocol;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;

/**
 * The task's result is the TVESubscriber reported by the status check or HBA session, or
 * TVESubscriber.EMPTY_SUBSCRIBER when the check or the HBA session fails.
 */
public class InitializationTask
        extends BaseTVETask<TaskState, TVESubscriber> {

    private final ConfigManager configManager;
    private final SharedPreferencesUtils sharedPreferencesUtils;
    private final FeaturesManager featuresManager;

    private final ProvidersLoader providersLoader;
    private final ARCManager arcManager;
    /**
     * Creates the CheckStatusTask that the status-check step runs.
     */
    private final ITVETask.Factory taskFactory;
    /**
     * Passed to the social mediator and the VIP session, and asked for the current auth service
     * and MVPD reporting name in finish().
     */
    private final PassController controller;
    private final TVEPass pass;
    private final SocialMediator socialMediator;
    private final IActivityResultHandlerComposite activityResultHandlerComposite;
    private final DelegateUtils delegateUtils;
    private final LocalizationProvider localizationProvider;
    private final BackEnd backEnd;
    private final TrackingUtils trackingUtils;
    private final Measurer measurer;

    /**
     * Only stores collaborators; no work starts until start() is called.
     */
    InitializationTask(Measurer measurer,
                       TrackingUtils trackingUtils,
                       PassController controller,
                       TVEPass pass,
                       LocalizationProvider localizationProvider,
                       ConfigManager configManager,
                       ProvidersLoader providersLoader,
                       SocialMediator socialMediator,
                       ARCManager arcManager,
                       BackEnd backEnd,
                       FeaturesManager featuresManager,
                       DelegateUtils delegateUtils,
                       SharedPreferencesUtils sharedPreferencesUtils,
                       IActivityResultHandlerComposite activityResultHandlerComposite,
                       ITVETask.Factory taskFactory) {
        this.measurer = measurer;
        this.trackingUtils = trackingUtils;
        this.controller = controller;
        this.pass = pass;
        this.localizationProvider = localizationProvider;
        this.configManager = configManager;
        this.providersLoader = providersLoader;
        this.socialMediator = socialMediator;
        this.arcManager = arcManager;
        this.backEnd = backEnd;
        this.featuresManager = featuresManager;
        this.delegateUtils = delegateUtils;
        this.sharedPreferencesUtils = sharedPreferencesUtils;
        this.activityResultHandlerComposite = activityResultHandlerComposite;
        this.taskFactory = taskFactory;
    }

    @Override
    public void start() {
        super.start();
        // The overall INITIALIZATION timer starts here and is stopped only in finish(), so it
        // spans all the step timers below.
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION);
        stepDownloadConfiguration();
    }

    // Step 1

    private void stepDownloadConfiguration() {
        ConfigManager.Callback configManagerCallback = new ConfigManager.Callback() {
            @Override
            public void onConfigured() {
                // Both callbacks stop the INITIALIZATION_CONFIGURATION timer started just before
                // configure(), so the step's duration is tracked even when it fails.
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_CONFIGURATION);
                trackingUtils.trackInitializationStep("configuration", duration);

                // Social setup reads configuration values, so it can only run once configuration
                // has arrived.
                initializeSocialComponent();

                // No callback is passed, so the next step below starts without waiting for the
                // texts.
                arcManager.downloadTexts(backEnd, measurer);

                // Passes without features go straight to the whitelist; with features, the feature
                // step may still skip the whitelist in D2C_ONLY mode.
                if (pass.usesFeatures()) {
                    stepDownloadFeatures();
                } else {
                    stepDownloadProviders();
                }
            }

            @Override
            public void onConfigurationFailed(TVEException exception) {
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_CONFIGURATION);
                trackingUtils.trackInitializationStep("configuration", duration);

                finishWithError(exception);
            }


            private void initializeSocialComponent() {
                // The social mediator is set up only when identity is active or user-id reporting
                // to social media is enabled; otherwise it is neither initialized nor registered
                // for activity results.
                if (configManager.isIdentityActive()
                        || configManager.isUserIdReportingToSocialMediaEnabled()) {

                    VIPSession vipSession = createVIPSession();
                    socialMediator.setCountryCode(configManager.getCountryCode());
                    socialMediator.init(controller, vipSession, null);
                    // Registering with the composite lets the mediator receive the activity
                    // results forwarded through it.
                    activityResultHandlerComposite.add(socialMediator);
                }
            }

            private VIPSession createVIPSession() {
                // The identity endpoint is built by applying the configured protocol to the
                // identity environment value, alongside the configured brand and app.
                Protocol connectionProtocol = configManager.getConnectionProtocol();
                String identityEnv = configManager.getIdentityEnv();
                VIPSession vipSessionRealtime = new VIPSession(controller,
                        connectionProtocol.applyToUrl(identityEnv),
                        configManager.getIdentityBrand(),
                        configManager.getIdentityApp());

                RealtimeTokenValidator tokenValidator = new RealtimeTokenValidator();
                // Session tokens are held in memory and checked by a RealtimeTokenValidator.
                vipSessionRealtime.setTokenRepository(new InMemoryTokenRepository(tokenValidator));
                return vipSessionRealtime;
            }
        };
        // The timer is started before configure() so that a callback delivered right away still
        // finds it running.
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_CONFIGURATION);
        configManager.configure(configManagerCallback);
    }

    // Step 2

    private void stepDownloadFeatures() {
        FeaturesManager.Callback callback = new FeaturesManager.Callback() {

            @Override
            public void onCompleted() {
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_FEATURELIST);
                trackingUtils.trackInitializationStep("featurelist", duration);
                // D2C_ONLY goes straight to the status check, skipping the whitelist and pass
                // initialization; TVE_ONLY continues with the whitelist download.
                switch (configManager.getMode()) {
                    case D2C_ONLY:
                        stepInitialCheck();
                        break;
                    case TVE_ONLY:
                        stepDownloadProviders();
                        break;
                }
            }

            @Override
            public void onFailed(TVEException exception) {
                // As in the success branch, the featurelist duration is tracked before the task
                // fails.
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_FEATURELIST);
                trackingUtils.trackInitializationStep("featurelist", duration);
                finishWithError(exception);
            }
        };
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_FEATURELIST);
        featuresManager.downloadFeatures(callback);
    }

    // Step 3

    private void stepDownloadProviders() {
        // The whitelist type decides both the filter and the next step: DOMESTIC uses
        // DomesticProvidersFilter and configures features before pass initialization, while any
        // other type uses InternationalProvidersFilter and goes straight to pass initialization.
        boolean downloadDomesticProviders = pass.getWhitelistType() == ProvidersLoader.WhitelistType.DOMESTIC;

        ProvidersFilter filter = getFilter(downloadDomesticProviders);
        ProvidersLoader.Callback callback = new ProvidersLoader.Callback() {
            @Override
            public void onSuccess() {
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_WHITELIST);
                trackingUtils.trackInitializationStep("whitelist", duration);
                if (downloadDomesticProviders) {
                    stepConfigureFeatures();
                } else {
                    stepInitializePass();
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "Failed to download whitelist.", e);
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_WHITELIST);
                trackingUtils.trackInitializationStep("whitelist", duration);
                // Loader failures arrive as a plain Exception and are wrapped in an
                // INITIALIZATION_ERROR that keeps the cause and carries the common localized
                // message for display.
                TVEException exception = new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "Problem while downloading whitelist.")
                        .setCause(e)
                        .setLocalizedMessage(localizationProvider.getCommonMessage()).build();
                finishWithError(exception);
            }
        };
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_WHITELIST);
        providersLoader.downloadProviders(callback, filter);
    }

    /**
     * Returns a new filter on each call: true gives DomesticProvidersFilter, false gives
     * InternationalProvidersFilter.
     */
    ProvidersFilter getFilter(boolean downloadDomesticProviders) {
        return downloadDomesticProviders ? new DomesticProvidersFilter() : new InternationalProvidersFilter();
    }

    // Step 3a
    private void stepConfigureFeatures() {

        // Unlike the other steps, feature configuration is neither timed nor tracked; it only
        // chains to pass initialization or ends the task with its error.
        FeaturesManager.Callback callback = new FeaturesManager.Callback() {

            @Override
            public void onCompleted() {
                stepInitializePass();
            }

            @Override
            public void onFailed(TVEException exception) {
                finishWithError(exception);
            }
        };
        featuresManager.configureFeatures(callback);
    }

    // Step 4

    private void stepInitializePass() {
        TVEPass.PassInitializationListener passInitializationCallback = new TVEPass.PassInitializationListener() {
            @Override
            public void onInitialized() {
                stepInitialCheck();
            }

            @Override
            public void onInitializationError(TVEException error) {
                finishWithError(error);
            }
        };
        // The listener is set before initialize() so that the pass's result is routed back into
        // this task.
        pass.setInitializationListener(passInitializationCallback);
        pass.initialize();
    }

    // Step 5.1

    private void stepInitialCheck() {
        ITVETask.ITVETaskResultListener<TVESubscriber> initialCheckCallback = new ITVETask.ITVETaskResultListener<TVESubscriber>() {

            @Override
            public void onSuccess(TVESubscriber subscriber) {
                // The INITIALIZATION_INIT_CHECK timer keeps running when the HBA session starts,
                // so the tracked initialCheck duration includes the HBA time. Example: a
                // logged-out subscriber with an Hba feature goes on to stepStartHba, while a
                // logged-out subscriber without one finishes with that subscriber as is.
                if (subscriber.isLoggedIn() || featuresManager.getHbaFeature() == null) {
                    long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_INIT_CHECK);
                    trackingUtils.trackInitializationStep("initialCheck", duration);
                    finishWithSuccess(subscriber);
                } else {
                    stepStartHba();
                }
            }

            @Override
            public void onError(TVEException exception) {
                Log.d(TAG, "Initial check failed.", exception);
                // A failed initial check is not an initialization error; finish with an empty subscriber
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_INIT_CHECK);
                trackingUtils.trackInitializationStep("initialCheck", duration);
                finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
            }
        };
        measurer.startMeasuringOperation(Measurer.Operation.INITIALIZATION_INIT_CHECK);

        // The status check runs as a separate task from the factory; its listener is added before
        // start() so that its result reaches this task.
        CheckStatusTask task = taskFactory.createTveTask(CheckStatusTask.class);
        task.addResultListener(initialCheckCallback);
        task.start();
    }

    // Step 5.2

    private void stepStartHba() {
        Hba hba = featuresManager.getHbaFeature();
        // The only caller gets here after checking that the feature is non-null; the guard stops a
        // direct call made without it.
        if (hba == null) {
            throw new IllegalStateException("Hba can't be started if feature was not initialized.");
        }
        hba.startSession(new Hba.Callback() {
            @Override
            public void onSuccess(TVESubscriber subscriber) {
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_INIT_CHECK);
                trackingUtils.trackInitializationStep("initialCheck", duration);
                String hbaSignedInMessage = localizationProvider.getHbaSignInMessage();
                TVEMessage message = new TVEMessage(hbaSignedInMessage, TVEMessage.MessageType.HBA_SIGN_IN);
                // Before finishing, the localized HBA sign-in message is shown through the
                // delegate, and the initial Elvis check flag is set in shared preferences.
                delegateUtils.sndDisplayMessage(message);
                sharedPreferencesUtils.setInitialElvisCheckNeeded(true);
                finishWithSuccess(subscriber);
            }

            @Override
            public void onFail() {
                long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION_INIT_CHECK);
                trackingUtils.trackInitializationStep("initialCheck", duration);
                // A failed HBA session is not treated as an error either; the task ends with the
                // empty subscriber.
                finishWithSuccess(TVESubscriber.EMPTY_SUBSCRIBER);
            }
        });
    }

    @Override
    public void finish() {
        // Stops the overall timer begun in start() and reports it, together with the controller's
        // current auth service and MVPD reporting name, before the base class finishes.
        long duration = measurer.stopMeasuringOperation(Measurer.Operation.INITIALIZATION);
        trackingUtils.trackInitializationKPI(duration, controller.getCurrentAuthService(), controller.getCurrentMVPDReportingName());
        super.finish();
    }
}
