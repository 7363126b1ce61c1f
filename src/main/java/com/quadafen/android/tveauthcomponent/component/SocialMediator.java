/*
 * Coordinates social sign-in through Facebook, Twitter and an email flow. Provider tokens are
 * passed to an ISocialSession, and a successful login starts a preview through the PassController.
 * Callers wire it with with(), setFragment() and init(). init stores the controller and session
 * and starts session initialization, and the login, logout and sendTVEUserId calls return false
 * until that initialization reports completion. Facebook and Twitter SDK objects are created
 * lazily on first use, and the host must route activity results to onActivityResult so their
 * callbacks fire. Provider outcomes flow through SocialMediaLoginHandler subclasses, which forward
 * tokens to the session and map failure codes to messages, tracking, sign-out or a retry.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.social.SocialException;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandler;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Interface between the SDK and the social media providers
 * (Facebook, Twitter, Email).
 * Exposes methods that allow login, logout and signup
 * with the above listed social media providers.
 */
public class SocialMediator implements IActivityResultHandler {

    private static final String LOG_TAG = "SocialMediator";

    /**
     * Both controller and session are assigned only inside init, so every method that dereferences
     * them needs init to have run first.
     */
    private PassController controller;
    private TVEAuthFlowFragment controllerFragment;
    private ISocialSession session;

    /**
     * Written only by the listener built in downloadConfiguration: true after the session reports
     * initialization complete, false after it reports failure. It gates init and every login,
     * logout and user-id call.
     */
    private boolean isConfigurationAvailable = false;
    private Activity currentActivity = null;
    /**
     * Chooses the special (Elvis) path over free preview in startPreview. Only a successful
     * special preview clears it again.
     */
    private boolean isSpecialPreviewFlow;
    /**
     * Describe the provider for the current login attempt. They are written by the login calls and
     * setters, and read by preview start, failure tracking and the code-109 email retry.
     */
    private String selectedProviderId, selectedProviderName;
    private boolean selectedProviderIsActive;

    /**
     * All three default to true in the constructor. Nothing in this class consults them; they are
     * only stored and returned for callers.
     */
    private boolean isFacebookLoginEnabled;
    private boolean isTwitterLoginEnabled;
    private boolean isEmailLoginEnabled;

    /**
     * These Facebook objects are created together by initializeFacebookSdkLazy and stay null until
     * the first Facebook login or token reuse.
     */
    private LoginManager facebookLoginManager;
    private FacebookLoginCallback facebookLoginCallback;
    private TwitterAuthClient twitterAuthClient;
    private List<String> facebookPermissions;
    private CallbackManager facebookCallbackManager;

    /**
     * Set when the Twitter activity returns RESULT_CANCELED so that
     * TwitterAuthResponseListener.failure can report a cancel rather than an error. failure clears
     * it after use.
     */
    private boolean isTwitterLoginActivityCanceled = false;

    /**
     * Stays null unless setCountryCode is called, in which case init passes "US" to the session
     * instead.
     */
    private String countryCode;

    public SocialMediator() {
        super();

        isFacebookLoginEnabled = true;
        isTwitterLoginEnabled = true;
        isEmailLoginEnabled = true;
    }

    /**
     * Overrides the country code passed to the social session
     * ("US" is used when none is set).
     * If {@code countryCode == null} {@code NullPointerException} will be thrown
     * example "USA" or "US"
     * @param countryCode
     */
    public void setCountryCode(String countryCode) {
        if (countryCode == null) {
            throw new NullPointerException("countryCode == null");
        }

        this.countryCode = countryCode;
    }

    public SocialMediator with(Activity currentActivity) {
        this.currentActivity = currentActivity;
        return this;
    }

    public SocialMediator setFragment(TVEAuthFlowFragment controllerFragment) {
        this.controllerFragment = controllerFragment;
        return this;
    }

    /**
     * controller and session must be assigned before downloadConfiguration, because it calls
     * initialize on this.session. When configuration is already available, the whole body is
     * skipped, so a later init call neither replaces the controller or session nor restarts
     * initialization. After a failed initialization, calling init again runs the body again.
     */
    public SocialMediator init(final PassController controller,
                        final ISocialSession session,
                        final ISocialSession.InitializationCompleteListener listener) {
        if (!isConfigurationAvailable) {
            this.controller = controller;
            this.session = session;
            downloadConfiguration(listener);
            this.session.setCountryCode(countryCode != null ? countryCode : "US");
            Log.d(LOG_TAG, "SESSION STATE: " + session.getSessionState());
            // A session that already holds an auth ticket is signed out. logoutAll only acts if
            // isConfigurationAvailable is already true, which holds here only when initialize
            // reported completion before returning.
            if (session.getSessionState() == ISocialSession.SocialSessionState.READY_HAS_AUTH_TICKET) {
                this.logoutAll();
                Log.d(LOG_TAG, "Session state: has_auth_ticket");
            }
            else if (session.getSessionState() == ISocialSession.SocialSessionState.READY){
                Log.d(LOG_TAG, "Session state: ready");
            }

        }
        return this;
    }

    /**
     * Wraps the caller's listener so the availability flag is updated before the caller is
     * notified. The caller's onCompleted therefore already sees isConfigurationAvailable() as
     * true. A null listener is allowed, and in that case only the flag changes.
     */
    public void downloadConfiguration(final ISocialSession.InitializationCompleteListener listener){
        ISocialSession.InitializationCompleteListener initListener = new ISocialSession.InitializationCompleteListener() {
            @Override
            public void onCompleted() {
                isConfigurationAvailable = true;
                Log.d(LOG_TAG, "Social auth is initialized");
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onFailed() {
                isConfigurationAvailable = false;
                Log.d(LOG_TAG, "Social auth is not initialized");
                if (listener != null) {
                    listener.onFailed();
                }
            }

        };
        this.session.initialize(initListener);
    }

    /**
     * Reports the failure with the selected provider name, the controller's current auth service
     * and the fixed login type "social".
     */
    private void trackSocialLoginFailure() {
        controller.getTracker().trackLoginFailed(selectedProviderName,
                controller.getCurrentAuthService(),
                "social");
    }

    /**
     * The special path needs both the flag and a non-null provider id. For example, with the flag
     * true but no provider id selected, a free preview starts instead.
     */
    private void startPreview(ReportingUtils.SocialLoginMethod method) {
        if (isSpecialPreviewFlow && selectedProviderId != null) {
            startSpecialPreview(method);
        } else {
            startFreePreview(method);
        }
    }

    /**
     * If a free preview is running, it is stopped first and Elvis starts from the stop callback,
     * so the two never run together. An error at either step signs the session out. On success the
     * pass login listener is notified, the fragment shows the Elvis result and the special flag is
     * cleared.
     */
    private void startSpecialPreview(final ReportingUtils.SocialLoginMethod loginMethod) {
        ElvisManager.IElvisListener elvisListener = new ElvisListenerAdapter() {

            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                controller.getPass().getPassLoginListener().onLoginSuccess();
                controllerFragment.showElvisSuccess();
                isSpecialPreviewFlow = false;
            }

            @Override
            public void onError() {
                logoutAll();
            }

        };

        if (controller.isFPWorkingNow()) {
            controller.stopFreePreview(new FPActionListenerAdapter() {

                @Override
                public void onActionCompleted(AuthorizationStatus status) {
                    controller.startElvis(selectedProviderId, loginMethod, elvisListener);
                }

                @Override
                public void onError() {
                    logoutAll();
                }

            });
        } else {
            controller.startElvis(selectedProviderId, loginMethod, elvisListener);
        }
    }

    /**
     * On success the pass login listener is notified and the fragment shows the free-preview
     * result using the provider id, name and active flag stored on this mediator. An error signs
     * the session out.
     */
    private void startFreePreview(final ReportingUtils.SocialLoginMethod method) {
        controller.startFreePreview(method, new FPActionListenerAdapter() {

            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                controller.getPass().getPassLoginListener().onLoginSuccess();
                controllerFragment.showFreePreviewSuccess(selectedProviderId, selectedProviderName, selectedProviderIsActive);
            }

            @Override
            public void onError() {
                logoutAll();
            }

        });
    }

    /**
     * Used to directly specify if we are in special preview mode
     * NOTE: default set to false
     * @param isSpecialPreview
     */
    public void setSpecialPreview(boolean isSpecialPreview) {
        this.isSpecialPreviewFlow = isSpecialPreview;
    }

    public boolean isSpecialPreview() {
        return isSpecialPreviewFlow;
    }

    /**
     * Stores the provider and disables the buttons. It then signs out any earlier social session
     * before starting the email UI, so the new login does not mix with a previous one. The return
     * value comes straight from the session, and the outcome arrives later through
     * emailLoginCallback or emailSignupCallback.
     */
    public boolean loginEmail(final String selectedProviderId, String selectedProviderName) {
        if (!isConfigurationAvailable) {
            return false;
        }
        this.selectedProviderId = selectedProviderId;
        this.selectedProviderName = selectedProviderName;
		setButtonsClickableState(false);
        session.signOut();

        return this.session.loginEmail(currentActivity,
                this.emailLoginCallback,
                this.emailSignupCallback);
    }

    /**
     * Creation happens only while all three of callback manager, login manager and permissions are
     * null, so repeated calls reuse one set of objects. When identity is active, permissions come
     * from the identity config string split on commas with no trimming: "a,b" gives ["a", "b"],
     * while "a, b" gives ["a", " b"]. Otherwise they come from a resource array.
     */
    void initializeFacebookSdkLazy() {
        if (facebookCallbackManager == null && facebookLoginManager == null && facebookPermissions == null) {
            facebookLoginCallback = new FacebookLoginCallback();
            facebookCallbackManager = CallbackManager.Factory.create();
            facebookLoginManager = LoginManager.getInstance();
            facebookLoginManager.registerCallback(facebookCallbackManager, facebookLoginCallback);
            facebookPermissions = Arrays.asList(controller.getConfig().isIdentityActive() ?
                            controller.getConfig().getIdentityFBPermissions().split(",") :
                            controller.getContext().getResources().getStringArray(R.array.tve_facebook_permissions));
        }
    }

    /**
     * Returning true means only that the Facebook login UI was launched. The result comes back
     * through onActivityResult, then the CallbackManager, then FacebookLoginCallback.
     */
    public boolean loginFacebook(String selectedProviderId, String selectedProviderName) {
        if (!isConfigurationAvailable) {
            return false;
        }

        initializeFacebookSdkLazy();

        Log.d(LOG_TAG, "Signing in with Facebook");
        setButtonsClickableState(false);
        controller.showProgress(R.string.tve_sign_in_text);
        this.selectedProviderId = selectedProviderId;
        this.selectedProviderName = selectedProviderName;
        facebookLoginManager.logInWithReadPermissions(currentActivity, facebookPermissions);
        return true;
    }

    /**
     * Both a current access token and a loaded profile must exist.
     */
    public boolean isLoggedInWithFacebook() {
        return AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null;
    }

    /**
     * Skips the Facebook UI and reuses the cached token. The lazy setup runs first because loginFB
     * dereferences facebookLoginCallback, and it runs even when configuration is not yet available
     * and loginFB then returns false.
     */
    public void loginWithExistingFacebookToken() {
        initializeFacebookSdkLazy();
        loginFB(AccessToken.getCurrentAccessToken());
    }

    /**
     * Feeds the token straight into the success path, as if Facebook had just returned it.
     * facebookLoginCallback must already exist, which initializeFacebookSdkLazy ensures.
     */
    boolean loginFB(final AccessToken fbToken) {
        if (!isConfigurationAvailable) {
            return false;
        }
        controller.showProgress(R.string.tve_sign_in_text);
        facebookLoginCallback.facebookLoginHandler.handleSuccess(fbToken);
        return true;
    }

    /**
     * The Twitter SDK is initialized with the controller's context once, on the first Twitter
     * login, so controller must be set.
     */
    void initializeTwitterClientLazy() {
        if (twitterAuthClient == null) {
            Twitter.initialize(controller.getContext());
            twitterAuthClient = new TwitterAuthClient();
        }
    }

    /**
     * As with Facebook, returning true only means the Twitter authorization activity was started.
     * The result arrives through onActivityResult and TwitterAuthResponseListener.
     */
    public boolean loginTwitter(String selectedProviderId, String selectedProviderName) {
        if (!isConfigurationAvailable) {
            return false;
        }
        initializeTwitterClientLazy();

        Log.d(LOG_TAG, "Signing in with Twitter");
        setButtonsClickableState(false);
        controller.showProgress(R.string.tve_sign_in_text);

        this.selectedProviderId = selectedProviderId;
        this.selectedProviderName = selectedProviderName;

        twitterAuthClient.authorize(currentActivity, new TwitterAuthResponseListener());
        return true;
    }

    /**
     * Twitter is checked first by its request code and always claims its own result. Every other
     * code goes to the Facebook CallbackManager, which decides whether it handled it. The method
     * returns false when neither SDK has been initialized.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG_TAG, "Handling activity result " + resultCode + " for request " + requestCode);

        if (isTwitterActivityResult(requestCode)) {
            handleTwitterActivityResult(requestCode, resultCode, data);
            return true;
        }

        if (facebookCallbackManager != null) {
            return facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        return false;
    }

    /**
     * Returns false before any Twitter login, because the client is still null.
     */
    private boolean isTwitterActivityResult(int requestCode) {
        return twitterAuthClient != null && requestCode == twitterAuthClient.getRequestCode();
    }

    /**
     * The cancel flag must be set before forwarding, because forwarding a canceled result leads to
     * the listener's failure callback, which reads the flag to choose between cancel and error
     * handling.
     */
    private void handleTwitterActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            Log.d(LOG_TAG, "Twitter login has been canceled.");
            isTwitterLoginActivityCanceled = true;
        }
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true once signOut has been called and false while configuration is unavailable.
     * Preview errors and most failure branches use it to drop a partial login.
     */
    boolean logoutAll() {
        if (!isConfigurationAvailable) {
            return false;
        }
        session.signOut();
        Log.d(LOG_TAG, "logout completed");
        return true;
    }

    /**
     * Returns true as soon as the request is handed to the session, and the result comes back
     * through the callback. When configuration is unavailable it returns false and the callback is
     * not used.
     */
    boolean sendTVEUserId(String tveUserId, String providerId, ISocialSession.TokenCallback callback) {
        if (!isConfigurationAvailable) {
            return false;
        }
        session.sendUserId(currentActivity, tveUserId, providerId, callback);
        return true;
    }

    public void setSelectedProviderId(String selectedProviderId) {
        this.selectedProviderId = selectedProviderId;
    }

    public void setSelectedProviderName(String selectedProviderName) {
        this.selectedProviderName = selectedProviderName;
    }

    public void setSelectedProviderActive(boolean selectedProviderIsActive) {
        this.selectedProviderIsActive = selectedProviderIsActive;
    }

    public boolean getSelectedProviderIsActive() {
        return selectedProviderIsActive;
    }

    public String getSelectedProviderId() {
        return selectedProviderId;
    }

    public String getSelectedProviderName() {
        return selectedProviderName;
    }

    /**
     * Does nothing when no fragment was set, so the mediator also works without UI wiring.
     */
    private void setButtonsClickableState(boolean isClickable) {
        if (controllerFragment != null) controllerFragment.setButtonsClickability(isClickable);
    }

    public boolean isFacebookLoginEnabled() {
        return isFacebookLoginEnabled;
    }

    public void setFacebookLoginEnabled(boolean isFacebookLoginEnabled) {
        this.isFacebookLoginEnabled = isFacebookLoginEnabled;
    }

    public boolean isTwitterLoginEnabled() {
        return isTwitterLoginEnabled;
    }

    public void setTwitterLoginEnabled(boolean isTwitterLoginEnabled) {
        this.isTwitterLoginEnabled = isTwitterLoginEnabled;
    }

    public boolean isEmailLoginEnabled() {
        return isEmailLoginEnabled;
    }

    public void setEmailLoginEnabled(boolean isEmailLoginEnabled) {
        this.isEmailLoginEnabled = isEmailLoginEnabled;
    }

    public boolean isConfigurationAvailable() {
        return isConfigurationAvailable;
    }

    // Facebook login callbacks

    final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

        /**
         * Sends only the token string from the Facebook AccessToken to the session.
         */
        private SocialMediaLoginHandler<AccessToken> facebookLoginHandler =
                new SocialMediaLoginHandler<AccessToken>(ReportingUtils.SocialLoginMethod.FACEBOOK) {
                    @Override
                    void onHandleSuccess(AccessToken facebookToken, ISocialSession.AuthListener authListener) {
                        String accessToken = facebookToken.getToken();
                        session.loginFB(currentActivity, accessToken, authListener);
                    }
                };

        /**
         * Handles both a fresh Facebook login and, through loginFB, a reused token along the same
         * path.
         */
        @Override
        public void onSuccess(LoginResult loginResult) {
            AccessToken facebookToken = loginResult.getAccessToken();
            facebookLoginHandler.handleSuccess(facebookToken);
        }

        @Override
        public void onCancel() {
            facebookLoginHandler.handleCancel();
        }

        @Override
        public void onError(FacebookException error) {
            facebookLoginHandler.handleError(error);
        }

    }

    // Twitter login response listener

    final class TwitterAuthResponseListener extends Callback<TwitterSession> {
        /**
         * Twitter login needs both the OAuth token and its secret.
         */
        private final SocialMediaLoginHandler<TwitterAuthToken> twitterLoginHandler =
                new SocialMediaLoginHandler<TwitterAuthToken>(ReportingUtils.SocialLoginMethod.TWITTER) {
                    @Override
                    void onHandleSuccess(TwitterAuthToken twitterToken, ISocialSession.AuthListener authListener) {
                        String token = twitterToken.token;
                        String secret = twitterToken.secret;

                        session.loginTwitter(currentActivity, token, secret, authListener);
                    }
                };

        @Override
        public void success(Result<TwitterSession> result) {
            twitterLoginHandler.handleSuccess(result.data.getAuthToken());
        }

        /**
         * The flag is reset when it is consumed, so a later real error is not taken for a cancel.
         */
        @Override
        public void failure(TwitterException exception) {
            // a canceled login activity also ends up here
            if (isTwitterLoginActivityCanceled) {
                isTwitterLoginActivityCanceled = false;
                twitterLoginHandler.handleCancel();
            } else {
                twitterLoginHandler.handleError(exception);
            }
        }

    }

    // Email login listener

    private ISocialSession.AuthListener emailLoginCallback = new ISocialSession.AuthListener() {
        // Restores the buttons and hides progress, then starts a preview with the EMAIL method.
        // Whether it is special or free depends on the special flag and the selected provider.
        @Override
        public void onSuccess() {
            setButtonsClickableState(true);
            controller.hideProgress();
            startPreview(ReportingUtils.SocialLoginMethod.EMAIL);
        }

        @Override
        public void onFail(final SocialException e) {
            setButtonsClickableState(true);
            controller.hideProgress();
            // Code 109 re-initializes the session and, on completion, calls loginEmail again with
            // the stored provider, which signs out and starts a fresh email login. The retry
            // listener does not change isConfigurationAvailable, so the retry proceeds only while
            // that flag is still true. Code 110 shows a field-validation message. Codes 201 to 203
            // do nothing beyond the button and progress reset above, and any other code shows a
            // login-failed message, tracks the failure and signs out.
            switch (e.getCode()) {
                case 109:
                    // re-initialize the session and retry
                    session.initialize(new ISocialSession.InitializationCompleteListener() {
                        @Override
                        public void onCompleted() {
                            loginEmail(selectedProviderId, selectedProviderName);
                        }

                        @Override
                        public void onFailed() {
                            TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                                    TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                            controller.getCallbackHelper().sndDisplayMessage(message);
                            logoutAll();
                            trackSocialLoginFailure();

                            setButtonsClickableState(true);
                            controller.hideProgress();
                        }
                    });
                    break;
                case 110:
                    TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_FIELD_VALIDATION_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
                    trackSocialLoginFailure();
                    logoutAll();
                    break;
                case 201:
                case 202:
                case 203:
                    // ignored
                    break;
                default:
                    message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
                    trackSocialLoginFailure();
                    logoutAll();
            }
        }
    };

    // Email sign up listener

    private ISocialSession.AuthListener emailSignupCallback = new ISocialSession.AuthListener() {
        // A completed sign-up leads straight into the same preview start as an email login.
        @Override
        public void onSuccess() {
            setButtonsClickableState(true);
            controller.hideProgress();
            Log.d(LOG_TAG, "Signed up successfully.");
            startPreview(ReportingUtils.SocialLoginMethod.EMAIL);
        }

        @Override
        public void onFail(final SocialException e) {
            setButtonsClickableState(true);
            controller.hideProgress();
            if (controllerFragment != null) {
                // The keyboard is hidden using the fragment view's window token, which needs a
                // fragment to have been set.
                UiInteractionsUtils.hideVirtualKeyboard(currentActivity, controllerFragment.fragmentView.getWindowToken());
            }
            // Code 302 starts the preview exactly as onSuccess does. The remaining codes follow
            // the same mapping as the email login callback, except that the failure branch of the
            // 109 retry signs out before showing its message.
            switch (e.getCode()) {
                case 302:
                    startPreview(ReportingUtils.SocialLoginMethod.EMAIL);
                    break;
                case 109:
                    // re-initialize the session and retry
                    session.initialize(new ISocialSession.InitializationCompleteListener() {
                        @Override
                        public void onCompleted() {
                            loginEmail(selectedProviderId, selectedProviderName);
                        }

                        @Override
                        public void onFailed() {
                            logoutAll();
                            TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                                    TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                            controller.getCallbackHelper().sndDisplayMessage(message);
                            trackSocialLoginFailure();
                            setButtonsClickableState(true);
                            controller.hideProgress();
                        }
                    });
                    break;
                case 110:
                    TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_FIELD_VALIDATION_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
                    trackSocialLoginFailure();
                    logoutAll();
                    break;
                case 201:
                case 202:
                case 203:
                    break;
                default:
                    message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
                    trackSocialLoginFailure();
                    logoutAll();
            }
        }
    };

    /**
     * Shared handling for provider login results, where ResultT is the provider's token type.
     * Subclasses implement only onHandleSuccess, which sends the token to the session together
     * with the listener it is given. As a non-static inner class, it reads and changes the
     * mediator's buttons, progress, session and tracking state directly.
     */
    abstract class SocialMediaLoginHandler<ResultT> {

        private final ReportingUtils.SocialLoginMethod socialLoginMethod;

        SocialMediaLoginHandler(ReportingUtils.SocialLoginMethod socialLoginMethod) {
            this.socialLoginMethod = socialLoginMethod;
        }

        /**
         * The listener captures loginResult, so a code-109 failure can replay the whole session
         * login with the same token. Success re-enables the buttons and starts a preview for this
         * handler's login method.
         */
        void handleSuccess(final ResultT loginResult) {
            ISocialSession.AuthListener authListener = new ISocialSession.AuthListener() {
                @Override
                public void onSuccess() {
                    setButtonsClickableState(true);
                    startPreview(socialLoginMethod);
                }

                @Override
                public void onFail(final SocialException e) {
                    handleVIPLoginFailure(e, loginResult);
                }
            };
            onHandleSuccess(loginResult, authListener);
        }

        abstract void onHandleSuccess(ResultT loginResult,
                                      ISocialSession.AuthListener authListener);

        /**
         * Code 110 shows a field-validation message and tracks the failure without signing out.
         * Codes 201 to 203 sign out quietly with no message or tracking. Code 109 re-initializes
         * the session and calls handleSuccess again with the same token, so the session receives
         * the identical credentials a second time. If re-initialization fails, or the code is any
         * other value, the handler signs out, tracks the failure and shows a login-failed message.
         */
        private void handleVIPLoginFailure(final SocialException e, final ResultT loginResult) {
            Log.e(LOG_TAG, "Failed to sign in into VIP with " + socialLoginMethod, e);
            switch (e.getCode()) {
                case 110:
                    trackSocialLoginFailure();
                    setButtonsClickableState(true);

                    TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_FIELD_VALIDATION_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
                    break;
                case 201:
                case 202:
                case 203:
                    logoutAll();
                    controller.hideProgress();
                    setButtonsClickableState(true);
                    break;
                case 109:
                    // re-initialize the session and retry
                    session.initialize(new ISocialSession.InitializationCompleteListener() {
                        @Override
                        public void onCompleted() {
                            handleSuccess(loginResult);
                        }

                        @Override
                        public void onFailed() {
                            logoutAll();
                            trackSocialLoginFailure();

                            setButtonsClickableState(true);
                            controller.hideProgress();

                            TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                                    TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                            controller.getCallbackHelper().sndDisplayMessage(message);
                        }
                    });
                    break;
                default:
                    logoutAll();
                    controller.hideProgress();
                    trackSocialLoginFailure();
                    setButtonsClickableState(true);

                    message = new TVEMessage(e.getLocalizedMessage(),
                            TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                    controller.getCallbackHelper().sndDisplayMessage(message);
            }
        }

        /**
         * A cancel only restores the buttons and hides progress, with no tracking or message.
         */
        void handleCancel() {
            Log.i(LOG_TAG, socialLoginMethod + " login cancelled.");
            setButtonsClickableState(true);
            controller.hideProgress();
        }

        /**
         * Used for errors the provider SDK raises before any token reaches the session, so it
         * tracks the failure and shows the exception's localized message without signing out.
         */
        void handleError(final Exception e) {
            Log.w(LOG_TAG, socialLoginMethod + " login failed.", e);
            setButtonsClickableState(true);
            controller.hideProgress();
            trackSocialLoginFailure();
            TVEMessage message = new TVEMessage(e.getLocalizedMessage(),
                    TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
            controller.getCallbackHelper().sndDisplayMessage(message);
        }
    }
}
