/*
 * Runs one sign-in attempt as a task that ends with a TVESubscriber or an error. start picks a
 * route by mode: in D2C_ONLY mode it checks the subscription service and then waits on the
 * subscription listener; when Elvis is working it opens the provider picker and finishes at once;
 * otherwise it hands the pass listener to the pass and asks it for authorization. The two
 * listeners built in initListeners turn pass and subscription callbacks into picker navigation,
 * shown messages, tracking or a finished task. A successful login that has a token continues
 * through UserIdListener and UserIdReportingCallback, and both finish with an authorized
 * subscriber whatever their outcome.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.BaseTVETask;
import com.quadafen.android.tveauthcomponent.component.executor.tasks.TaskState;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.pass.international.TVEInternationalPass;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

public class LoginTask extends BaseTVETask<TaskState, TVESubscriber> {

    /**
     * The two navigation steps that performStep carries out on the provider picker.
     */
    public enum LoginStep {DISPLAY_PROVIDER_DIALOG, RETURN_TO_PROVIDER_DIALOG}

    private static final String LOG_TAG = LoginTask.class.getSimpleName();
    private PassController controller;
    private TVEPass mPass;
    private SharedPreferencesUtils prefUtils;
    private SharedEnvironment environment;

    /**
     * Created once by initListeners in the constructor, then handed to the pass or the D2C feature
     * depending on the route start takes.
     */
    TVEPass.PassLoginListener mPassLoginListener;
    ISubscriptionsManager.ISubscriptionListener subscriptionLoginListener;

    LoginTask(PassController pAppController, TVEPass pPass) {
        controller = pAppController;
        mPass = pPass;
        prefUtils = controller.getPrefs();
        environment = controller.environment();
        // Must run here, before start, because start registers these listener fields.
        initListeners();
    }

    @Override
    public void start() {
        super.start();

        // If TVEAuthFlowFragment reports it is alive, the task ends here without tracking a login
        // start or calling the pass.
        if (TVEAuthFlowFragment.isAlive()) {
            finish();
            return;
        }

        controller.getTracker().trackLoginStarted();

        if (controller.getConfig().getMode() == TVEConfiguration.MODE.D2C_ONLY) {
            // In D2C_ONLY mode nothing after this block runs; the result arrives only through
            // these service-check callbacks and then subscriptionLoginListener.
            controller.getD2CFeature().checkServiceAvailability(new ISubscriptionsManager.IServiceCheckListener() {

                @Override
                public void onServiceAvailable() {
                    // The listener is registered before the picker opens so that any subscription
                    // result reaches subscriptionLoginListener.
                    controller.getD2CFeature().setListener(subscriptionLoginListener);
                    performStep(LoginStep.DISPLAY_PROVIDER_DIALOG);
                    // When D2C is already working, the task finishes right after opening the
                    // picker instead of waiting for a subscription result.
                    if (controller.isD2CWorkingNow()) {
                        finish();
                    }
                }

                @Override
                public void onServiceUnavailable() {
                    TVEException error = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Failed to initialize GP IAP services")
                            .setLocalizedMessage(controller.getWrongMessage())
                            .build();
                    finishWithError(error);
                }
            });
            return;
        } else if (controller.isElvisWorkingNow()) {
            mPass.setLoginListener(mPassLoginListener);
            performStep(LoginStep.DISPLAY_PROVIDER_DIALOG);
            finish();
            return;
        }

        // The timeout is armed only when the stored flag says a login flow passed before and an
        // MVPD is still set. If stopWaitForExecution is not called within 30 seconds, the Runnable
        // hides progress, resets the flow and fails the task with a generic error that carries
        // that MVPD. onLoginError cancels it first.
        if ((prefUtils.readBoolean("IS_LOGIN_FLOW_PASSED", false) && environment.getCurrentMvpd() != null)) {
            controller.showProgress(R.string.tve_sign_in_text);
            controller.waitForExecution(new Runnable() {

                @Override
                public void run() {
                    controller.hideProgress();
                    TVEException error = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Server is sending respond too long.")
                            .setMvpd(environment.getCurrentMvpd())
                            .setLocalizedMessage(controller.getWrongMessage())
                            .build();
                    controller.resetFlow();
                    finishWithError(error);
                }
            }, 30, TimeUnit.SECONDS);
        }

        // Reached for every mode except D2C_ONLY and Elvis, with or without the timeout; results
        // come back through mPassLoginListener.
        mPass.setLoginListener(this.mPassLoginListener);
        mPass.getAuthorization();
    }

    void performStep(LoginStep pStep) {
        switch (pStep) {
            case DISPLAY_PROVIDER_DIALOG:
                controller.getTveLoginFlowUiController().openPickerScreen();
                break;
            case RETURN_TO_PROVIDER_DIALOG:
                final DeviceType deviceType = controller.getDeviceType();
                // Goes back with a back-button click only while the auth flow fragment is alive
                // and the device does not hand the login page to the OS; otherwise it returns to
                // the picker directly.
                if (TVEAuthFlowFragment.isAlive() && !deviceType.isLoginPageHandledByOs()) {
                    controller.backButtonClick();
                } else {
                    controller.returnToPicker();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Derives the provider name and the auth service label. For example, with no current MVPD and
     * an international pass it tracks a null name and "international".
     */
    private void trackLoginFailed(TVEException exception) {
        final MvpdExt mvpd = controller.environment().getCurrentMvpd();
        final String providerName = mvpd == null ? null : mvpd.getDisplayName();
        final String authService = controller.getPass() instanceof TVEInternationalPass ? "international" : "domestic";
        trackLoginFailed(exception, providerName, authService);
    }

    void trackLoginFailed(TVEException exception, String providerName, String authService) {
        String failureReason = null;
        // Only USER_NOT_AUTHORIZED_ERROR and GENERIC_ERROR get a reason; every other code is
        // tracked with a null reason.
        if (exception.getCode() == TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
            failureReason = "not_authorized";
        } else if (exception.getCode() == TVEException.Code.GENERIC_ERROR) {
            failureReason = "generic";
        }
        controller.getTracker().trackLoginFailed(providerName, authService, failureReason);
    }

    void trackLoginSuccess() {
        final String authService = controller.getCurrentAuthService();
        final String mvpdName = controller.getCurrentMVPDReportingName();
        controller.getTracker().trackLoginCompleted(mvpdName, authService);
    }

    @Override
    protected void finishWithSuccess(TVESubscriber result) {
        // The success is tracked before the base class completes the task.
        trackLoginSuccess();
        super.finishWithSuccess(result);
    }

    @Override
    public void finish() {
        // The login web view is reset every time this task finishes.
        controller.getLoginWebViewHolder().resetWebView();
        super.finish();
    }

    class UserIdListener implements TVEPass.PassUserIdListener {

        @Override
        public void onUserIdReceived(String userId) {
            // The user id is sent to social media together with the current token; the callback
            // decides nothing about success.
            String token = environment.getToken();
            controller.sendUserIdToSocialMedia(userId, token, new UserIdReportingCallback());
        }

        @Override
        public void onUserIdRequestFailed() {
            // A failed user-id request still completes the login as authorized.
            finishWithSuccess(controller.prepareTveSubscriber(true, true));
        }
    }

    /**
     * Both outcomes finish with the same authorized subscriber, so social reporting never turns a
     * login into a failure.
     */
    class UserIdReportingCallback implements ISocialSession.TokenCallback {
        @Override
        public void onSuccess(final String url) {
            finishWithSuccess(controller.prepareTveSubscriber(true, true));
        }

        @Override
        public void onFail(final SocialException pException) {
            finishWithSuccess(controller.prepareTveSubscriber(true, true));
        }
    }

    private void initListeners() {
        mPassLoginListener = new TVEPass.PassLoginListener() {

            @Override
            public void onLoginSuccess() {
                // Under Elvis or FP the token check and the user-id steps are skipped.
                if (controller.isElvisWorkingNow() || controller.isFPWorkingNow()) {
                    finishWithSuccess(controller.prepareTveSubscriber(true, true));
                    return;
                }
                // With no token the task still succeeds, but with an unauthorized subscriber that
                // carries the current MVPD.
                if (environment.getToken() == null) {
                    finishWithSuccess(new TVESubscriber.Builder().setIsAuthorized(false)
                                                                 .setProvider(environment.getCurrentMvpd())
                                                                 .build());
                } else {
                    mPass.setUserIdListener(new UserIdListener());
                    mPass.retrieveUserId();
                }
            }

            @Override
            public void onLoginError(LoginException pLoginException) {
                // Cancels the timeout armed by start before any error handling.
                controller.stopWaitForExecution();
                final TVEException exception = pLoginException.getCause();

                // The first cases fall through in layers. UNKNOWN and PROVIDER_NOT_AVAILABLE_ERROR
                // reset the pass flow; those plus SERVER_IS_NOT_AVAILABLE and
                // GENERIC_AUTHENTICATION_ERROR hide progress; all of them plus SSL_ERROR return to
                // the picker. Cases that break reach the tracking and message at the end, and
                // cases that return skip them.
                switch (pLoginException.getErrorCode()) {
                    case UNKNOWN:
                    case PROVIDER_NOT_AVAILABLE_ERROR:
                        mPass.resetFlow();
                        // fall through
                    case SERVER_IS_NOT_AVAILABLE:
                    case GENERIC_AUTHENTICATION_ERROR:
                        controller.hideProgress();
                        // fall through
                    case SSL_ERROR:
                        performStep(LoginStep.RETURN_TO_PROVIDER_DIALOG);
                        break;
                    case USER_NOT_AUTHORIZED_ERROR:
                    case UNSUPPORTED_PROVIDER:
                        // Error listeners are told, but the task stays open and nothing is tracked
                        // or shown.
                        notifyErrorListeners(exception);
                        return;
                    case PROVIDER_SELECTION_REQUIRED:
                        performStep(LoginStep.DISPLAY_PROVIDER_DIALOG);
                        break;
                    case PROVIDER_NOT_SELECTED_ERROR:
                        // Clears the chosen MVPD except under Elvis or FP; the task stays open.
                        if (!(controller.isElvisWorkingNow() || controller.isFPWorkingNow()))
                            environment.setCurrentMvpd(null);
                        return;
                    case GENERIC_AUTHORIZATION_ERROR:
                    case OAUTH_ERROR:
                        controller.hideProgress();
                        // Outside a login flow the task fails; inside one the user goes back to
                        // the picker, listeners are notified and the task keeps running.
                        if (!mPass.isLoginFlow()) {
                            finishWithError(exception);
                        } else {
                            performStep(LoginStep.RETURN_TO_PROVIDER_DIALOG);
                            notifyErrorListeners(exception);
                        }
                        return;
                    case FLOW_CANCELLED:
                        finish();
                        return;
                    case WRONG_ACCESSENABLER_STATE:
                        finishWithError(exception);
                        return;
                    default:
                        break;
                }
                // Runs only when the login exception has a cause. For example, SSL_ERROR with a
                // cause tracks a failure and shows a message while the task stays open.
                if (exception != null) {
                    trackLoginFailed(exception);
                    displayExceptionAsMessage(exception);
                }
            }
        };
        subscriptionLoginListener = new ISubscriptionsManager.ISubscriptionListener() {

            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                // The token is copied from the D2C feature whatever the status.
                controller.environment().setToken(controller.getD2CFeature().getToken());
                if (status == AuthorizationStatus.AUTHORIZED) {
                    controller.environment().setCurrentMvpd(Controller.D2C_MVPD);
                    controller.getReporter().d2cLoginCompleted();
                    finishWithSuccess(controller.prepareTveSubscriber(true, true));
                } else {
                    Log.d(LOG_TAG, "User subscribed with status 0");
                    controller.environment().setCurrentMvpd(null);
                    TVEException exception = new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, controller.getNoAuthZMessage()).build();
                    notifyErrorListeners(exception);

                    // The tracked provider name is the subscription ID followed by ":d2c", for
                    // example "abc:d2c".
                    String mvpd = TextUtils.concat(controller.environment().getSubscriptionID(), ":d2c").toString();
                    trackLoginFailed(exception, mvpd , "d2c");

                    // Re-registers this listener so that a later subscription attempt reports here
                    // again; the task stays open.
                    controller.getD2CFeature().setListener(this);
                }
            }

            @Override
            public void onError(LoginException exception) {
                // The MVPD is cleared for every error code. SERVER_IS_NOT_AVAILABLE shows a
                // login-failed message and then continues into the default handling. The default
                // handling logs the error, re-registers the listener, tracks the failure if there
                // is a cause and returns. Only FLOW_CANCELLED ends the task.
                controller.environment().setCurrentMvpd(null);
                switch (exception.getErrorCode()) {
                    case SERVER_IS_NOT_AVAILABLE:
                        controller.getTveLoginFlowUiController().displayMessage(TVEMessage.MessageType.LOGIN_FAILED,
                                R.string.tve_error_something_wrong_with_login_process);
                    case GENERIC_AUTHENTICATION_ERROR:
                    default:
                        Log.e(LOG_TAG, "Exception during subscription flow.", exception);
                        controller.getD2CFeature().setListener(this);
                        if (exception.getCause() != null) {
                            final String authService = "d2c";
                            final String providerName = TextUtils.concat(controller.environment().getSubscriptionID(), ":" + authService).toString();
                            trackLoginFailed(exception.getCause(), providerName, authService);
                        }
                        return;
                    case FLOW_CANCELLED:
                        finish();
                }
            }
        };
    }

    /**
     * Maps USER_NOT_AUTHORIZED_ERROR to USER_NOT_AUTHORIZED and every other code to LOGIN_FAILED.
     * It then reports the error and shows the exception's localized message.
     */
    private void displayExceptionAsMessage(TVEException exception) {
        TVEMessage.MessageType type;
        switch (exception.getCode()) {
            case USER_NOT_AUTHORIZED_ERROR:
                type = TVEMessage.MessageType.USER_NOT_AUTHORIZED;
                break;
            case GENERIC_ERROR:
            default:
                type = TVEMessage.MessageType.LOGIN_FAILED;
        }
        controller.getReporter().errorHappened(exception);
        controller.getTveLoginFlowUiController().displayMessage(type, exception.getLocalizedMessage());
    }
}
