/*
 * Runs the OAuth standard of the international pass by creating a new API chain for each request.
 * A check builds a check chain of the requested class, and choosing a provider builds a login
 * chain. The chains call back into setMvpdAndUpdateLogos, createWebView, setAuthorized and
 * cleanLoginData. Stored tokens live in TokenDAO, and the cached authorization is a Boolean in
 * which null means unknown. Sign-out is local: it removes the tokens and clears the cache. User id
 * lookup sends the decrypted access token to the back end.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import android.content.Context;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.db.TokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.CommonUtils;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardCheckStatusListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardInitializationListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardLoginListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardLogoutListener;
import com.quadafen.android.tveauthcomponent.utils.nullobject.NullStandardUserIdListener;

import org.json.JSONObject;

/**
 * OAuth sign-in through the broker: the login chain runs the provider's login page and stores the
 * tokens, the check chains use them. The authorization result of the last check is cached: null
 * means unknown.
 */
public class OAuthManager implements StandardManager {

    private final TVEInternationalPass pass;
    private final PassController controller;
    private final WebViewHolder loginWebViewHolder;
    private final TveLoginFlowUiController uiController;
    private final Context context;
    private final CryptoUtils cryptoUtils;
    private final TokenDAO tokenDAO;
    private final OAuthApiChain.Factory apiChainFactory;

    /**
     * This is null after creation and after cleanLoginData. Only setAuthorized sets it to true or
     * false.
     */
    private Boolean authorized;
    /**
     * The listener fields are read at each call, so a listener set later applies to every request
     * made after it is set.
     */
    private StandardInitializationListener initializationListener;
    private StandardLoginListener loginListener;
    private StandardLogoutListener logoutListener;
    private StandardCheckStatusListener checkStatusListener;
    private StandardUserIdListener userIdListener;

    public OAuthManager(TVEInternationalPass pass, PassController controller, WebViewHolder logoutWebViewHolder,
                        WebViewHolder loginWebViewHolder, TveLoginFlowUiController uiController, Context context,
                        CryptoUtils cryptoUtils, TokenDAO tokenDAO, OAuthApiChain.Factory apiChainFactory) {
        this.pass = pass;
        this.controller = controller;
        this.loginWebViewHolder = loginWebViewHolder;
        this.uiController = uiController;
        this.context = context;
        this.cryptoUtils = cryptoUtils;
        this.tokenDAO = tokenDAO;
        this.apiChainFactory = apiChainFactory;
    }

    /**
     * The stored tokens are checked on the first status check, so there is nothing to set up.
     */
    @Override
    public void initialize() {
        // Initialization reports success at once, in the same call.
        new NullStandardInitializationListener(initializationListener).onInitialized();
    }

    @Override
    public void checkAuthentication() {
        // Both check methods build the same kind of chain, and only the chain class differs:
        // OAuthCheckAuthenticationChain or OAuthGetMediaTokenChain.
        apiChainFactory.createCheckChain(this, pass, new NullStandardCheckStatusListener(checkStatusListener),
                loginWebViewHolder, OAuthCheckAuthenticationChain.class).execute();
    }

    @Override
    public void checkAuthenticationAndAuthorization() {
        apiChainFactory.createCheckChain(this, pass, new NullStandardCheckStatusListener(checkStatusListener),
                loginWebViewHolder, OAuthGetMediaTokenChain.class).execute();
    }

    /**
     * The broker authorizes the resource as a whole, so the item makes no difference.
     */
    @Override
    public void checkAuthenticationAndAuthorization(MrssFullObject mrssFullObject) {
        checkAuthenticationAndAuthorization();
    }

    /**
     * The provider is chosen in the picker, or recalled, before the login page opens.
     */
    @Override
    public void getAuthorization() {
        // The login itself starts in setSelectedProvider once a provider is known.
        controller.recallMvpdOrDisplayPicker(false);
    }

    @Override
    public void setSelectedProvider(MvpdExt mvpd) {
        // Each provider choice builds a new login chain for that provider, using the shared login
        // WebView holder and the UI controller.
        apiChainFactory.createLoginChain(this, pass, new NullStandardLoginListener(loginListener),
                loginWebViewHolder, mvpd, uiController).execute();
    }

    @Override
    public void signOut() {
        // No back-end call is made here. The stored tokens and the cached authorization are
        // cleared before success is reported.
        cleanLoginData();
        new NullStandardLogoutListener(logoutListener).onLogoutSuccess();
    }

    /**
     * The broker answers the user id of the stored access token; it is reported as an
     * international compound id.
     */
    @Override
    public void retrieveUserId() {
        final StandardUserIdListener listener = new NullStandardUserIdListener(userIdListener);
        // Only the token at index 0 is used. If there is no token, the request fails at once and
        // no request is sent.
        final Token token = tokenDAO.select(0);
        if (token == null) {
            listener.onUserIdRequestFailed();
            return;
        }
        // The stored value is decrypted before it is sent, and the provider id of the same token
        // goes with it.
        controller.getBackend().getIntUserMetadata(controller.getConfig().getRequesterId(),
                cryptoUtils.decrypt(token.getValue()), token.getProviderId(),
                new BackEnd.JsonObjectCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // A response without userId passes null on. If prepareCompoundUserId then
                        // returns null, the request is reported as failed.
                        String userId = CommonUtils.prepareCompoundUserId(response.optString("userId", null),
                                token.getProviderId(), true);
                        if (userId != null) {
                            listener.onUserIdReceived(userId);
                        } else {
                            listener.onUserIdRequestFailed();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        listener.onUserIdRequestFailed();
                    }
                });
    }

    /**
     * An id the pass doesn't know sets the current provider to null, and the callback runs at once
     * with no info update. A known id runs the callback only after updateMvpdInfo finishes.
     */
    void setMvpdAndUpdateLogos(String mvpdId, Controller.UpdateMvpdCallback callback) {
        MvpdExt mvpd = pass.getMvpd(mvpdId);
        pass.environment.setCurrentMvpd(mvpd);
        if (mvpd == null) {
            callback.onUpdateFinished();
        } else {
            controller.updateMvpdInfo(mvpd, callback);
        }
    }

    WebView createWebView() {
        // The WebView is created in the login holder, the same holder the login chain gets, using
        // a factory built for this device type.
        return loginWebViewHolder.createWebViewAndGet(new InternationalWebViewFactory(context, controller.getDeviceType()));
    }

    void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    Boolean getAuthorized() {
        return authorized;
    }

    void cleanLoginData() {
        // Removing the tokens and resetting the cache to null go together, so the next check
        // cannot rely on an old authorization result.
        tokenDAO.removeTokens();
        authorized = null;
    }

    @Override
    public void setInitializationListener(StandardInitializationListener initializationListener) {
        this.initializationListener = initializationListener;
    }

    @Override
    public void setLoginListener(StandardLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void setLogoutListener(StandardLogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void setCheckStatusListener(StandardCheckStatusListener checkStatusListener) {
        this.checkStatusListener = checkStatusListener;
    }

    @Override
    public void setUserIdListener(StandardUserIdListener userIdListener) {
        this.userIdListener = userIdListener;
    }
}
