/*
 * Implements the clientless sign-in pass. Status and media-token checks are handed to chain
 * objects built by the injected factory. Registration, logout and provider selection are done here
 * and exposed package-privately to those chains. Sign-in state (current provider, reporting name,
 * user id, token) lives in the shared environment from the controller. The isLoginFlow flag marks
 * a registration-code login in progress. Listener fields are set by the app and read through
 * getters that wrap each one in a new null-object listener, while error helpers build TVEException
 * values with localized messages from the controller.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.providers.ProvidersLoader;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.TextUtils;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassCheckStatusListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassInitializationListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLoginListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassLogoutListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullPassUserIdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TVEClientlessPass implements TVEPass {

    private static final String LOG_TAG = TVEClientlessPass.class.getSimpleName();

    private final TveLoginFlowUiController tveLoginFlowUiController;

    private TVEPass.PassInitializationListener initializationListener;
    private TVEPass.PassLoginListener mLoginListener;
    private TVEPass.PassLogoutListener mLogoutListener;
    private TVEPass.PassCheckStatusListener mCheckStatusListener;
    private TVEPass.PassUserIdListener mUserIdListener;

    private final PassController controller;
    private final SharedEnvironment environment;
    private final ConfigManager configManager;

    /**
     * Set true only by getAuthorization; cleared by the status and media-token checks,
     * loginFlowFinished, resetFlow and loginFlowCompleted.
     */
    private boolean isLoginFlow;
    private final ClientlessApiChain.Factory apiChainFactory;

    public TVEClientlessPass(
            PassController controller,
            ConfigManager configManager,
            ClientlessApiChain.Factory factory
    ) {
        this.controller = controller;
        this.environment = controller.environment();
        this.configManager = configManager;
        this.tveLoginFlowUiController = controller.getTveLoginFlowUiController();
        this.apiChainFactory = factory;
    }

    @Override
    public ProvidersLoader.WhitelistType getWhitelistType() {
        return ProvidersLoader.WhitelistType.DOMESTIC;
    }

    @Override
    public void initialize() {
        // There is no setup step, so initialization is reported immediately and synchronously.
        getPassInitializationListener().onInitialized();
    }

    @Override
    public void checkAuthentication() {
        // Starting a status check ends any pending login flow before the chain runs.
        isLoginFlow = false;

        // The chain gets the listener as wrapped at this moment, so a listener set later does not
        // receive this chain's result.
        apiChainFactory
                .create(this, CheckAuthenticationChain.class, getPassCheckStatusListener())
                .execute();
    }

    @Override
    public void getAuthenticationToken() {
        // Clientless Pass does not support "Auth-N Token".
    }

    @Override
    public void getMediaToken() {
        isLoginFlow = false;

        apiChainFactory
                .create(this, GetMediaTokenChain.class, getPassCheckStatusListener())
                .execute();
    }

    @Override
    public void getMediaToken(MrssFullObject mrss) {
        isLoginFlow = false;

        // Differs from getMediaToken() only in that the chain uses the converted MRSS document as
        // the resource id.
        apiChainFactory
                .create(this, GetMediaTokenChain.class, getPassCheckStatusListener())
                .execute(mrss);
    }

    @Override
    public void getAuthorization() {
        // Marks a login flow before the registration code is requested; registrationCallback then
        // opens the activation screen, or resets the flow on failure.
        isLoginFlow = true;

        controller.getBackend().getClientlessRegistrationResponse(
                configManager.getRequesterId(),
                registrationCallback
        );
    }

    @Override
    public void signOut() {
        // Local provider and user data are cleared before the request, so the device is signed out
        // locally even if the backend call fails.
        clearMvpdUser();

        controller.getBackend()
                .getClientlessLogoutResponse(configManager.getRequesterId(), logoutCallback);
    }


    @Override
    public void retrieveUserId() {
        String userId = environment.getUserId();

        // The stored user id may be null after clearMvpdUser.
        getPassUserIdListener().onUserIdReceived(userId);
    }

    @Override
    public void recallMvpd(MvpdExt mvpd) {
        // This pass has no recall support; every call throws.
        throw new RuntimeException("Mvpd recall is not supported in clientless pass.");
    }

    @Override
    public boolean usesFeatures() {
        return false;
    }

    @Override
    public boolean isLoginFlow() {
        return isLoginFlow;
    }

    @Override
    public void loginFlowFinished() {
        isLoginFlow = false;
    }

    @Override
    public void resetFlow() {
        isLoginFlow = false;

        clearMvpdUser();
    }

    @Override
    public void returnToPicker() {
        //  This is mvpd picker related method.
    }

    @Override
    public void setSelectedProvider(String mvpdId) {
        // Clientless flow does not use this method.
    }

    @Override
    public void loginFlowCancelled() {
        // Cancelling is reported as a login error with the FLOW_CANCELLED code; isLoginFlow is not
        // changed here.
        LoginException reason = new LoginException(LoginException.ErrorCode.FLOW_CANCELLED);
        getPassLoginListener().onLoginError(reason);
    }

    /**
     * Runs the login-status chain with the login listener as wrapped at this moment.
     */
    public void initiateLogin() {
        ClientlessApiChain<TVEPass.PassLoginListener> chain =
                apiChainFactory.create(this, CheckAuthLoginChain.class, getPassLoginListener());

        chain.execute();
    }

    void setMvpd(String mvpdId, final MvpdCallback callback) {
        // A null result means no provider matches the id, and onMvpdNotFound runs at once without
        // an info update.
        final MvpdExt mvpd = environment.setCurrentMvpdById(mvpdId);

        if (null != mvpd) {
            // The reporting name is set before the controller refreshes provider info, and
            // onMvpdUpdated fires only when that refresh finishes.
            environment.setReportingName(mvpd.getReportingName());

            controller.updateMvpdInfo(mvpd, new Controller.UpdateMvpdCallback() {
                @Override
                public void onUpdateFinished() {
                    callback.onMvpdUpdated(mvpd);
                }
            });
        } else {
            callback.onMvpdNotFound();
        }
    }

    /**
     * Result of setMvpd: either a found provider after its info update, or no provider for the
     * given id.
     */
    interface MvpdCallback {

        void onMvpdUpdated(MvpdExt mvpd);

        void onMvpdNotFound();
    }

    void setUserId(String userId) {
        environment.setUserId(userId);
    }

    void setToken(String token) {
        environment.setToken(token);
    }

    /**
     * Resets all four sign-in values in the environment; used on sign-out, flow reset and lost
     * authentication.
     */
    void clearMvpdUser() {
        environment.setCurrentMvpd(null);
        environment.setReportingName(null);
        environment.setUserId(null);
        environment.setToken(null);
    }

    /**
     * The activation screen always opens with the code; login completes and success is reported
     * right away only when a provider is already current, otherwise the method ends with the
     * screen shown.
     */
    void sendLoginFormPrepared(String registrationCode) {
        MvpdExt providerId = controller.environment().getCurrentMvpd();

        // open UI activity
        tveLoginFlowUiController.openActivationScreen(registrationCode);

        // authentication check
        if (providerId != null) {
            loginFlowCompleted(providerId);

            // on login success
            getPassLoginListener().onLoginSuccess();
        }
    }

    /**
     * Ends the login flow, broadcasts the current user id and shows the success screen; the
     * reporter is told only when a provider is given.
     */
    void loginFlowCompleted(MvpdExt mvpd) {
        isLoginFlow = false;

        sendUserIdChanged();
        tveLoginFlowUiController.openActivationSuccessScreen();

        if (null != mvpd) {
            controller.getReporter().loginCompleted(mvpd.getDisplayName());
        }
    }

    void sendUserIdChanged() {
        controller.getCallbackHelper().sndUserIdChanged(environment.getUserId());
    }

    /**
     * Generic failure with the controller's common message, used for request and parsing failures.
     */
    TVEException getNetworkError() {
        TVEException.Builder builder = new TVEException
                .Builder(TVEException.Code.GENERIC_ERROR, "Request failed.")
                .setLocalizedMessage(controller.getCommonMessage());

        return builder.build();
    }

    TVEException getUnsupportedProviderError() {
        TVEException.Builder builder = new TVEException
                .Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR,
                         "Provider is not supported anymore.")
                .setLocalizedMessage(controller.getProviderNotSupportedMessage());

        return builder.build();
    }

    TVEException getNoAuthNError() {
        TVEException.Builder builder = new TVEException
                .Builder(TVEException.Code.GENERIC_ERROR, "User is not authenticated.")
                .setLocalizedMessage(controller.getNotAuthenticatedMessage());

        return builder.build();
    }

    /**
     * The localized text is the controller's not-authorized message, unless the error body holds a
     * usable details text and the provider allows custom messages.
     */
    TVEException getNoAuthZError(MvpdExt mvpd, VolleyError error) {
        String localizedMessage = getProviderErrorMessage(mvpd,
                                                          error,
                                                          controller.getNoAuthZMessage());

        TVEException.Builder builder = new TVEException
                .Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "User is not authorized.")
                .setLocalizedMessage(localizedMessage);

        return builder.build();
    }

    private String getProviderErrorMessage(MvpdExt mvpd,
                                           VolleyError error,
                                           String fallbackMessage) {
        if (isErrorResponseReceived(error)) {
            // The body bytes are decoded with the platform default charset.
            String rawResponse = new String(error.networkResponse.data);

            try {
                JSONObject data = new JSONObject(rawResponse);
                // A body that is not JSON or has no details field throws JSONException, and the
                // fallback message is returned.
                String adobeMessage = data.getString("details");

                return filterOutEmptyValuesAndRespectToggle(mvpd, adobeMessage, fallbackMessage);
            } catch (JSONException exception) {
                Log.d(LOG_TAG, "Failed to parse Adobe error response.", exception);
            }
        }

        return fallbackMessage;
    }

    private String filterOutEmptyValuesAndRespectToggle(
            MvpdExt mvpd,
            String adobeMessage,
            String fallbackMessage
    ) {
        // Example: with the toggle on, a details value of "null" (any case) or an empty string
        // gives the fallback, and "Subscription required" is returned as is; with the toggle off
        // the fallback is always used.
        if (mvpd.isCustomAuthZErrorMessageEnabled()) {
            if ("null".equalsIgnoreCase(adobeMessage) || TextUtils.isEmpty(adobeMessage)) {
                return fallbackMessage;
            } else {
                return adobeMessage;
            }
        } else {
            return fallbackMessage;
        }
    }

    private boolean isErrorResponseReceived(VolleyError error) {
        // True only when a response with a body was received.
        return null != error.networkResponse && null != error.networkResponse.data;
    }

    /**
     * Reads the registration code for the clientless login; a parse failure or request error
     * resets the flow and reports a network login error to the login listener.
     */
    BackEnd.JsonObjectCallback<JSONObject> registrationCallback = new BackEnd.JsonObjectCallback<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {

            try {
                Log.w(LOG_TAG, "- Registration: " + response);
                Log.w(LOG_TAG, "   CODE: " + response.getString("code"));

                String code = response.getString("code");
                sendLoginFormPrepared(code);

            } catch (JSONException exception) {
                Log.w(LOG_TAG, "Registration error: can't parse JSON with metadata.", exception);
                resetFlow();
                getPassLoginListener().onLoginError(new LoginException(LoginException.ErrorCode.CLIENTLESS_NETWORK_ERROR,getNetworkError()));

            } catch (NullPointerException exception) {
                Log.e(LOG_TAG, "Registration error: NPE while getting response.", exception);
                resetFlow();
                getPassLoginListener().onLoginError(new LoginException(LoginException.ErrorCode.CLIENTLESS_NETWORK_ERROR,getNetworkError()));
            }
        }

        @Override
        public void onError(VolleyError error) {
            Log.w(LOG_TAG, "Failed to receive registration code.", error);
            resetFlow();
            getPassLoginListener().onLoginError(new LoginException(LoginException.ErrorCode.CLIENTLESS_NETWORK_ERROR,getNetworkError()));

        }

    };

    /**
     * Both outcomes are reported to the logout listener as success, and signOut has already
     * cleared local state by then.
     */
    BackEnd.JsonObjectCallback<JSONObject> logoutCallback = new BackEnd.JsonObjectCallback<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {
            Log.w(LOG_TAG, "- Logout: " + response);
            getPassLogoutListener().onLogoutSuccess();
        }

        @Override
        public void onError(VolleyError error) {
            Log.w(LOG_TAG, "Failed to logout user.", error);
            getPassLogoutListener().onLogoutSuccess();
        }

    };

    @Override
    public void setInitializationListener(TVEPass.PassInitializationListener listener) {
        initializationListener = listener;
    }

    @Override
    public void setLoginListener(TVEPass.PassLoginListener listener) {
        mLoginListener = listener;
    }

    @Override
    public void setLogoutListener(TVEPass.PassLogoutListener listener) {
        mLogoutListener = listener;
    }

    @Override
    public void setCheckStatusListener(TVEPass.PassCheckStatusListener listener) {
        mCheckStatusListener = listener;
    }

    @Override
    public void setUserIdListener(TVEPass.PassUserIdListener listener) {
        mUserIdListener = listener;
    }

    /**
     * Each getter wraps the current field in a new null-object listener, so callers get a fresh
     * wrapper on every call and never the raw field.
     */
    public TVEPass.PassInitializationListener getPassInitializationListener() {
        return new NullPassInitializationListener(initializationListener);
    }

    @Override
    public TVEPass.PassLoginListener getPassLoginListener() {
        return new NullPassLoginListener(mLoginListener);
    }

    public TVEPass.PassLogoutListener getPassLogoutListener() {
        return new NullPassLogoutListener(mLogoutListener);
    }

    public TVEPass.PassCheckStatusListener getPassCheckStatusListener() {
        return new NullPassCheckStatusListener(mCheckStatusListener);
    }

    public TVEPass.PassUserIdListener getPassUserIdListener() {
        return new NullPassUserIdListener(mUserIdListener);
    }
}
