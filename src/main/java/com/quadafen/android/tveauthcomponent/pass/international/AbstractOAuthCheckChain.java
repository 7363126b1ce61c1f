/*
 * Checks whether the stored OAuth login is still valid and authorized, as a chain of asynchronous
 * steps that each call the next. It reads the access token from the TokenDAO and requires its
 * provider id to still map to a known MvpdExt. An expired access token is refreshed with the
 * stored refresh token or, without one, through a WebView login page. With a valid token, the
 * chain updates the MVPD and logos and then asks the back end for authorization. Each path ends in
 * finishWithSuccess, which reports to the listener, or in the subclass's finishWithError.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntCheckResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewResultCallback;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

/**
 * Subclasses supply finishWithError, which decides how a failed check is reported.
 */
public abstract class AbstractOAuthCheckChain implements OAuthApiChain {

    protected final OAuthManager manager;
    protected final StandardManager.StandardCheckStatusListener listener;
    private final TokenDAO dao;
    private final TVEInternationalPass pass;
    private final BackEnd backEnd;
    private final LocalizationProvider localizationProvider;
    private final SharedEnvironment environment;
    private final WebViewHolder loginWebViewHolder;
    private final CryptoUtils cryptoUtils;

    /*package*/AbstractOAuthCheckChain(OAuthManager manager, TVEInternationalPass pass,
                                       PassController pc, BackEnd backEnd, TokenDAO tokenDAO,
                                       StandardManager.StandardCheckStatusListener listener,
                                       WebViewHolder loginWebViewHolder,
                                       CryptoUtils cryptoUtils) {
        this.manager = manager;
        this.pass = pass;
        this.localizationProvider = pc.getLocalizationProvider();
        this.environment = pc.environment();
        this.backEnd = backEnd;
        this.dao = tokenDAO;
        this.listener = listener;
        this.loginWebViewHolder = loginWebViewHolder;
        this.cryptoUtils = cryptoUtils;
    }

    @Override
    public void execute() {
        // 0 selects the access token, 1 the refresh token
        Token token = dao.select(0);
        // A missing access token means no login is stored, so the check ends as not authenticated.
        if (token != null) {
            MvpdExt mvpd = pass.getMvpd(token.getProviderId());
            // The stored provider id must still match an MVPD known to the pass; otherwise the
            // provider counts as no longer supported and authorization is set to false.
            if (mvpd != null) {
                stepProceedSupportedMvpd(token, mvpd);
            } else {
                finishWithUnsupportedProviderError();
            }
        } else {
            finishWithNoAuthNError();
        }
    }

    private void stepProceedSupportedMvpd(Token token, MvpdExt mvpd) {
        // Only an expired access token leads to a refresh; a live one goes straight to the MVPD
        // update and permission check.
        if (token.isTtlExpired()) {
            Token refreshToken = dao.select(1);
            stepProceedExpiredAccessToken(mvpd, refreshToken);
        } else {
            stepUpdateMvpdInfo(token, mvpd);
        }
    }

    /*package*/void stepProceedExpiredAccessToken(MvpdExt mvpd, Token refreshToken) {
        // An expired refresh token ends the chain unauthenticated, while a missing one falls back
        // to loading the login page in a WebView to get a new access token.
        if (refreshToken != null) {
            if (refreshToken.isTtlExpired()) {
                finishWithNoAuthNError();
            } else {
                stepRefreshTokens(refreshToken, mvpd);
            }
        } else {
            stepImplicitTokenUpdate(mvpd);
        }
    }

    private void stepUpdateMvpdInfo(final Token accessToken, final MvpdExt mvpd) {
        Controller.UpdateMvpdCallback callback = new Controller.UpdateMvpdCallback() {
            @Override
            public void onUpdateFinished() {
                // The permission check starts only from this callback, after the manager has set
                // the MVPD and finished updating logos.
                stepCheckPermissions(accessToken, mvpd);
            }
        };
        manager.setMvpdAndUpdateLogos(mvpd.getId(), callback);
    }

    private void stepRefreshTokens(final Token token, final MvpdExt mvpd) {
        BackEnd.TveResponseCallback callback = new BackEnd.TveResponseCallback<IntTokenResponse>() {
            @Override
            public void onSuccess(IntTokenResponse data) {
                // The new access token must be present and stored. The token is then re-read from
                // the DAO so the next step uses the persisted copy, not the raw response.
                if (data.getAccessToken() != null && dao.updateTokens(data)) {
                    Token token = dao.select(0);
                    stepUpdateMvpdInfo(token, mvpd);
                } else {
                    finishWithNoAuthNError();
                }
            }

            @Override
            public void onError(VolleyError error) {
                handleNetworkError(error);
            }
        };

        // Stored token values are decrypted only just before they are sent to the back end.
        String decryptedToken = cryptoUtils.decrypt(token.getValue());
        backEnd.getIntRefreshResponse(callback, decryptedToken, mvpd);
    }

    private void stepImplicitTokenUpdate(final MvpdExt mvpd) {
        // The WebView is created and loaded on the main looper because WebView methods must run on
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ImplicitTokenUpdateWebViewCallback callback = new
                    ImplicitTokenUpdateWebViewCallback(mvpd);
                WebView webView = createWebViewForImplicitUpdate(callback);
                String url = backEnd.getUrlBuilder().getIntLoginUrl(mvpd, "vmn://tve.com");
                webView.loadUrl(url);
            }
        });
    }

    private WebView createWebViewForImplicitUpdate(WebViewResultCallback<OAuthLoginData> callback) {
        WebView webView = manager.createWebView();
        webView.setWebViewClient(new OAuthRefreshTokenWebViewClient(callback));
        return webView;
    }

    /*package*/void stepCheckPermissions(final Token accessToken, final MvpdExt mvpd) {
        BackEnd.TveResponseCallback callback = new BackEnd.TveResponseCallback<IntCheckResponse>() {
            @Override
            public void onSuccess(IntCheckResponse data) {
                // Only AUTHORIZED counts. Any other status records the user as not authorized and
                // still reports success with false, since the check itself completed.
                boolean isAuthorized = data.getAuthZStatus() == AuthorizationStatus.AUTHORIZED;
                manager.setAuthorized(isAuthorized);
                if (isAuthorized) {
                    // The MVPD is looked up from the id in the response, not the one passed in,
                    // and the response token becomes the environment's media token.
                    setMvpdAndMediaToken(pass.getMvpd(data.getMvpdId()), data.getToken());
                    finishWithSuccess(true);
                } else {
                    finishWithSuccess(false);
                }
            }

            private void setMvpdAndMediaToken(MvpdExt mvpdExt, String mediaToken) {
                environment.setCurrentMvpd(mvpdExt);
                environment.setToken(mediaToken);
            }

            @Override
            public void onError(VolleyError error) {
                handleNetworkError(error);
            }
        };
        String decryptedToken = cryptoUtils.decrypt(accessToken.getValue());
        // The check is made for the pass's current resource id.
        backEnd.getIntCheckResponse(callback, decryptedToken, mvpd, pass.getCurrentResourceId());
    }

    /**
     * Signs out before reporting. The original reason is reported if logout succeeds, and the
     * logout's own error if it fails.
     */
    private void stepSignOutInternal(final TVEException reason) {
        TVEPass.PassLogoutListener listener = new TVEPass.PassLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                finishWithError(reason);
            }

            @Override
            public void onLogoutError(TVEException exception) {
                finishWithError(exception);
            }
        };
        // Replacing the pass's logout listener routes the result of this sign-out to the reporting
        // above.
        pass.setLogoutListener(listener);
        pass.signOut();
    }

    private void handleNetworkError(VolleyError error) {
        TVEException.Code code = TVEException.Code.GENERIC_ERROR;
        String message = localizationProvider.getWrongMessage();
        // A 401 clears authorization to null and signs the user out before the error is reported.
        // Any other failure, including one with no network response, reports a generic error with
        // the localized wrong-message text.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            TVEException exception = getException(code, "Bad request.", localizationProvider
                .getNotAuthenticatedMessage());
            manager.setAuthorized(null);
            stepSignOutInternal(exception);
        } else {
            finishWithError(getException(code, "Bad request.", message));
        }
    }

    private void finishWithUnsupportedProviderError() {
        TVEException exception = getException(TVEException.Code.USER_NOT_AUTHORIZED_ERROR,
            "Provider is not supported anymore.", localizationProvider
                .getProviderNotSupportedMessage());
        manager.setAuthorized(false);
        finishWithError(exception);
    }

    /*package*/void finishWithNoAuthNError() {
        manager.cleanLoginData();
        TVEException exception = getException(TVEException.Code.USER_NOT_AUTHENTICATED_ERROR,
            "User is not authenticated.", localizationProvider.getNotAuthenticatedMessage());
        manager.setAuthorized(null);
        finishWithError(exception);
    }

    private TVEException getException(TVEException.Code code, String message, String localizedMsg) {
        return new TVEException
            .Builder(code, message)
            .setLocalizedMessage(localizedMsg)
            .build();
    }

    /*package*/void finishWithSuccess(boolean requestingSuccess) {
        listener.onCheckStatusSuccess(requestingSuccess);
    }

    /*package*/abstract void finishWithError(TVEException exception);

    /**
     * Turns the WebView login result into the same token update the refresh path performs, so both
     * continue with the MVPD update.
     */
    class ImplicitTokenUpdateWebViewCallback implements WebViewResultCallback<OAuthLoginData> {

        private final MvpdExt mvpd;

        ImplicitTokenUpdateWebViewCallback(MvpdExt mvpd) {
            this.mvpd = mvpd;
        }

        @Override
        public void onResult(OAuthLoginData data) {
            // The login WebView is reset on both success and error before the chain continues.
            loginWebViewHolder.resetWebView();

            // The response is built locally with a success status and no refresh token set,
            // carrying only the new access token, its TTL and the MVPD id.
            IntTokenResponse response = new IntTokenResponse();
            response.setStatus("success");
            response.setAccessToken(data.getAccessToken());
            response.setAccessTokenTTL(data.getAccessTokenTtl());
            response.setMvpdId(mvpd.getId());

            if (response.getAccessToken() != null && dao.updateTokens(response)) {
                Token token = dao.select(0);
                stepUpdateMvpdInfo(token, mvpd);
            } else {
                finishWithNoAuthNError();
            }
        }

        @Override
        public void onError(Exception e) {
            loginWebViewHolder.resetWebView();

            // The exception message and cause come from the WebView error, while the localized
            // text is the generic wrong-message string.
            TVEException exception = new TVEException
                    .Builder(TVEException.Code.GENERIC_ERROR, e.getMessage())
                    .setLocalizedMessage(localizationProvider.getWrongMessage())
                    .setCause(e)
                    .build();
            finishWithError(exception);
        }
    }
}
