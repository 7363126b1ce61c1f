/*
 * Runs the international OAuth login. On the main thread it loads the provider login URL into a
 * WebView, and the redirect outcome reaches ProviderLoginCallback. That callback either uses an
 * implicit-flow token directly or exchanges an authorization code for tokens through the backend.
 * In both cases the tokens are saved through tokenDAO, and the access token goes to the
 * authorization check. An authorized result stores the token, records the provider and refreshes
 * provider logos before the success screen and the listener's success call. Failures go through
 * finishWithError, which clears the manager's authorized flag before notifying the listener.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.ErrorConstants;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntCheckResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewResultCallback;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;

import javax.net.ssl.SSLException;

/**
 * Contains backend calls made during international login chain.
 */
public class OAuthLoginChain implements OAuthApiChain{

    private static final String LOG_TAG = "OAuthLoginChain";

    private final OAuthManager manager;
    private final TVEInternationalPass pass;
    private final PassController controller;
    private final BackEnd backEnd;
    private final TokenDAO tokenDAO;
    /**
     * Receives the outcome of the chain through finishWithSuccess or finishWithError.
     */
    private final StandardManager.StandardLoginListener listener;
    /**
     * resetWebView is called on this holder as soon as any redirect result arrives, before any
     * backend step starts.
     */
    private final WebViewHolder loginWebViewHolder;
    private final MvpdExt mvpd;
    private final TveLoginFlowUiController tveLoginFlowUiController;

    OAuthLoginChain(OAuthManager manager, TVEInternationalPass pass, PassController controller,
                    BackEnd backEnd, TokenDAO tokenDAO, StandardManager.StandardLoginListener listener,
                    WebViewHolder loginWebViewHolder, MvpdExt mvpd, TveLoginFlowUiController tveLoginFlowUiController) {
        this.manager = manager;
        this.pass = pass;
        this.controller = controller;
        this.backEnd = backEnd;
        this.tokenDAO = tokenDAO;
        this.listener = listener;
        this.loginWebViewHolder = loginWebViewHolder;
        this.mvpd = mvpd;
        this.tveLoginFlowUiController = tveLoginFlowUiController;
    }

    /**
     * Starts the chain; everything after the WebView redirect continues asynchronously through the
     * callbacks below.
     */
    public void execute() {
        // Android WebViews must be created and driven on the main thread, so the whole setup is
        // posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //openWebView Url
                String redirectUrl = "vmn://tve.com";
                // A new callback is made for each execute call, so its duplicate-error flag starts
                // cleared for every login attempt.
                WebViewResultCallback<OAuthLoginData> callback = new ProviderLoginCallback();
                WebView loginWebView = createWebViewForLogin(callback);

                // The login URL is built for this provider together with the redirect target that
                // the final redirect is expected to use.
                loginWebView.loadUrl(backEnd.getUrlBuilder().getIntLoginUrl(mvpd, redirectUrl));

                tveLoginFlowUiController.openLoginScreen(mvpd.getId());
            }
        });
    }

    /**
     * Builds a WebView from the manager and attaches a client that reports the login outcome to
     * the given callback.
     */
    private WebView createWebViewForLogin(final WebViewResultCallback<OAuthLoginData> callbackWebViewResultCallback) {
        WebView result = manager.createWebView();
        result.setWebViewClient(new OauthWebViewClient(controller.getDialogsHelper(), callbackWebViewResultCallback));
        return result;
    }

    /**
     * Receives the parsed redirect from the login WebView and routes it to the implicit-token
     * path, the code-exchange path or the error path.
     */
    class ProviderLoginCallback implements WebViewResultCallback<OAuthLoginData> {

        /**
         * Set on the first OAUTH_LOGIN_URL_ERROR report, so later reports of that code from the
         * same attempt are dropped.
         */
        private boolean isOAuthLoginUrlExceptionHandled;

        @Override
        public void onResult(OAuthLoginData oAuthLoginData) {
            loginWebViewHolder.resetWebView();
            // The implicit check comes before isError, so a redirect carrying a token, a lifetime
            // and an error is still treated as a successful implicit login.
            if (oAuthLoginData.isImplicitFlow()) {
                // With no backend exchange, a token response is built locally from the redirect
                // values so that tokenDAO can store it like a server response.
                IntTokenResponse intTokenResponse = new IntTokenResponse();
                intTokenResponse.setStatus("success");
                intTokenResponse.setAccessToken(oAuthLoginData.getAccessToken());
                intTokenResponse.setAccessTokenTTL(oAuthLoginData.getAccessTokenTtl());
                intTokenResponse.setMvpdId(mvpd.getId());

                // A null token short-circuits before the database write. A failed write is
                // reported the same way as a failed token request.
                if (intTokenResponse.getAccessToken() == null || !tokenDAO.updateTokens(intTokenResponse)) {
                    handleAccessTokenError();
                } else {
                    stepGetAuthorization(intTokenResponse.getAccessToken());
                }

            } else if (!oAuthLoginData.isError()) {
                // Implicit data was handled above, so here isSuccess holds only when a code is
                // present. Progress is shown while the code is exchanged.
                if (oAuthLoginData.isSuccess()) {
                    controller.showProgress(R.string.tve_sign_in_text);
                    stepGetAccessToken(oAuthLoginData.getAccessCode());
                } else {
                    handleErrorMessage("No params in redirected url. Centralized service issue");
                }
            } else {
                handleErrorMessage(oAuthLoginData.getError());
            }
        }

        @Override
        public void onError(Exception exception) {
            handleException(exception);
        }

        private void handleException(Exception exception) {
            LoginException.ErrorCode errorCode;
            // SSL failures map to OAUTH_ERROR, which bypasses the duplicate guard. Every other
            // exception maps to OAUTH_LOGIN_URL_ERROR and is reported at most once.
            if (exception instanceof SSLException) {
                errorCode = LoginException.ErrorCode.OAUTH_ERROR;
            } else {
                errorCode = LoginException.ErrorCode.OAUTH_LOGIN_URL_ERROR;
            }
            tryNotifyingErrorListener(errorCode, exception.getMessage());
        }

        private void handleErrorMessage(String error) {
            tryNotifyingErrorListener(
                    LoginException.ErrorCode.OAUTH_LOGIN_URL_ERROR,
                    error
            );
        }

        private void tryNotifyingErrorListener(final LoginException.ErrorCode errorCode, final String error) {
            // Only the URL error code is deduplicated. Every other code always reaches
            // finishWithError.
            if (errorCode == LoginException.ErrorCode.OAUTH_LOGIN_URL_ERROR) {
                if (isOAuthLoginUrlExceptionHandled) {
                    return;
                }
                isOAuthLoginUrlExceptionHandled = true;
            }

            TVEException tveExceptionForError = getTVEExceptionForError(error);
            LoginException finalLoginException = new LoginException(errorCode, tveExceptionForError);
            finishWithError(finalLoginException);
        }

        /**
         * Maps the provider's error string to an error code and a localized message. For example,
         * "unauthorized_client" or a null error gives USER_NOT_AUTHORIZED_ERROR with the
         * no-authorization message. "bad_request" keeps GENERIC_ERROR but uses the wrong-message
         * text. Anything else gets GENERIC_ERROR with the common message.
         */
        TVEException getTVEExceptionForError(String error) {
            TVEException.Code code = TVEException.Code.GENERIC_ERROR;
            String message = controller.getCommonMessage();
            if (error == null
                    || error.equalsIgnoreCase("access_token_expired")
                    || error.equalsIgnoreCase("refresh_token_expired")
                    || error.equalsIgnoreCase("unauthorized_client")) {
                code = TVEException.Code.USER_NOT_AUTHORIZED_ERROR;
                message = controller.getNoAuthZMessage();
            } else if (error.equalsIgnoreCase("bad_request")) {
                message = controller.getWrongMessage();
            }

            // The raw error is passed along with "User is not authorized." as the default text.
            String errorMessage = ErrorConstants.getUserReadableMessage(error, "User is not authorized.");
            return new TVEException.Builder(code, errorMessage)
                    .setLocalizedMessage(message)
                    .build();
        }
    }

    /**
     * Exchanges the authorization code for tokens. The access token continues to the authorization
     * check only if storing the tokens succeeds.
     */
    private void stepGetAccessToken(String code) {
        BackEnd.TveResponseCallback<IntTokenResponse> callback = new BackEnd.TveResponseCallback<IntTokenResponse>() {
            @Override
            public void onSuccess(IntTokenResponse intTokenResponse) {
                if (tokenDAO.updateTokens(intTokenResponse)) {
                    String accessToken = intTokenResponse.getAccessToken();
                    stepGetAuthorization(accessToken);
                } else {
                    // A failed database write ends the login with OAUTH_ERROR even though the
                    // backend returned tokens.
                    Log.e(LOG_TAG, "Token update in db failed.");
                    TVEException tveException = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Token updated failed.")
                            .setLocalizedMessage(controller.getWrongMessage())
                            .build();
                    LoginException loginException = new LoginException(LoginException.ErrorCode.OAUTH_ERROR, tveException);
                    finishWithError(loginException);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Any network failure of the exchange is reported as a generic bad request,
                // whatever its status code.
                handleAccessTokenError();
            }
        };

        backEnd.getIntAccessTokenResponse(callback, code, mvpd);
    }

    /**
     * Shared by the implicit path and the code-exchange path when no usable token could be
     * obtained or stored.
     */
    private void handleAccessTokenError() {
        TVEException.Code code = TVEException.Code.GENERIC_ERROR;
        String message = controller.getWrongMessage();
        TVEException tveException = new TVEException.Builder(code, "Bad request.")
                .setLocalizedMessage(message)
                .build();
        LoginException loginException = new LoginException(LoginException.ErrorCode.OAUTH_ERROR, tveException);
        finishWithError(loginException);
    }

    /**
     * Asks the backend whether the access token grants the current resource, then branches on the
     * returned authorization status.
     */
    private void stepGetAuthorization(String accessToken) {
        BackEnd.TveResponseCallback<IntCheckResponse> callback = new BackEnd.TveResponseCallback<IntCheckResponse>() {

            @Override
            public void onSuccess(final IntCheckResponse response) {
                stepCheckAuthorizationSuccess(response);
            }

            @Override
            public void onError(VolleyError error) {
                handleCheckPermissionsError(error);
            }

            private void stepCheckAuthorizationSuccess(IntCheckResponse response) {
                String mvpdId = response.getMvpdId();
                // The provider is looked up by the id in the response, and this local mvpd hides
                // the field for the rest of this method.
                MvpdExt mvpd = pass.getMvpd(mvpdId);
                controller.getReporter().loginCompleted(mvpd.getDisplayName());

                boolean isUserAuthorized = response.getAuthZStatus() == AuthorizationStatus.AUTHORIZED;
                // The manager's authorized flag is updated before branching, so an unauthorized
                // response leaves it false.
                manager.setAuthorized(isUserAuthorized);

                if (!isUserAuthorized) {
                    TVEException e = createAuthorizationError(mvpd);
                    LoginException finalLoginException = new LoginException(LoginException.ErrorCode.USER_NOT_AUTHORIZED_ERROR, e);

                    finishWithError(finalLoginException);
                    return;
                }

                // The environment token and the last provider are stored only after authorization
                // has been confirmed.
                controller.environment().setToken(response.getToken());

                String mvpdIdOrNull = isUserAuthorized ? mvpd.getId() : null;
                controller.getPrefs().setLastMVPDLoggedInWith(mvpdIdOrNull);

                stepUpdateMvpdInfo(mvpd);
            }

            private TVEException createAuthorizationError(MvpdExt mvpd) {
                TVEException.Code code = TVEException.Code.USER_NOT_AUTHORIZED_ERROR;
                String message = controller.getNoAuthZMessage();
                return new TVEException.Builder(code, "User is not authorized.")
                        .setLocalizedMessage(message)
                        .setMvpd(mvpd)
                        .build();
            }
        };

        // The check is tied to the resource currently selected in the pass.
        backEnd.getIntCheckResponse(callback, accessToken, mvpd, pass.getCurrentResourceId());
    }


    /**
     * Success is reported only after the manager finishes setting the provider and updating its
     * logos.
     */
    private void stepUpdateMvpdInfo(MvpdExt mvpd) {
        Controller.UpdateMvpdCallback callback = new Controller.UpdateMvpdCallback() {
            @Override
            public void onUpdateFinished() {
                tveLoginFlowUiController.openSuccessScreen(mvpd);
                finishWithSuccess();
            }
        };
        manager.setMvpdAndUpdateLogos(mvpd.getId(), callback);
    }

    /**
     * A 401 means the token was rejected, so the login ends as an OAuth error with the
     * not-authenticated message.
     */
    private void handleCheckPermissionsError(VolleyError error) {
        TVEException.Code code = TVEException.Code.GENERIC_ERROR;
        String message = controller.getWrongMessage();
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.statusCode == 401) {
            message = controller.getNotAuthenticatedMessage();
            TVEException tveException = new TVEException.Builder(code, "Bad request.")
                    .setLocalizedMessage(message)
                    .build();
            LoginException finalLoginException = new LoginException(LoginException.ErrorCode.OAUTH_ERROR, tveException);
            finishWithError(finalLoginException);
            return;
        }

        //Authenticated but not entitled
        controller.environment().setCurrentMvpd(mvpd);
        // For any other failure the user is treated as authenticated but not entitled: the
        // provider is set and the success screen is shown, and USER_NOT_AUTHORIZED_ERROR is then
        // reported.
        tveLoginFlowUiController.openSuccessScreen(mvpd);

        TVEException tveException = new TVEException.Builder(code, "Bad request.")
                .setLocalizedMessage(message)
                .build();
        LoginException finalLoginException = new LoginException(LoginException.ErrorCode.USER_NOT_AUTHORIZED_ERROR, tveException);
        finishWithError(finalLoginException);

        finishWithSuccess();
    }


    private void finishWithSuccess() {
        listener.onLoginSuccess();
    }

    /**
     * The authorized flag is cleared before the listener is told, so the listener sees the manager
     * in its unauthorized state.
     */
    private void finishWithError(LoginException e) {
        manager.setAuthorized(false);
        listener.onLoginError(e);
    }
}
