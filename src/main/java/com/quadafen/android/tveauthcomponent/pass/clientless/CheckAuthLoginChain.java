/*
 * Finishes a clientless login as a strict sequence of asynchronous steps. It polls the backend for
 * an authentication token, resolves the returned mvpd through the pass, checks authorization for
 * the configured resource, then fetches a media token. Each step starts the next one from its
 * success callback. The listener receives onLoginSuccess or onLoginError at the end, except when
 * the first request fails. In that case the chain only logs, and no callback fires.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.JsonUtils;

import org.json.JSONObject;

public class CheckAuthLoginChain implements ClientlessApiChain<TVEPass.PassLoginListener> {

    /**
     * The tag uses the interface's simple name, ClientlessApiChain, not this class's.
     */
    private final String LOG_TAG = ClientlessApiChain.class.getSimpleName();

    private final BackEnd backEnd;
    private final ConfigManager configManager;
    private final TVEClientlessPass pass;
    private final TVEPass.PassLoginListener listener;

    CheckAuthLoginChain(TVEClientlessPass pass,
                               BackEnd backEnd,
                               ConfigManager configManager,
                               TVEPass.PassLoginListener listener) {
        this.pass = pass;
        this.configManager = configManager;
        this.backEnd = backEnd;
        this.listener = listener;
    }

    /**
     * The feed object is ignored; this chain needs only configuration values.
     */
    @Override
    public void execute(MrssFullObject mrssFullObject) {
        execute();
    }

    @Override
    public void execute() {
        String requesterId = configManager.getRequesterId();
        stepCheckAuthentication(requesterId);
    }

    /**
     * A failure here is logged as the second screen not being completed yet, and no listener
     * method is called, so the caller can simply execute the chain again later.
     */
    private void stepCheckAuthentication(String requesterId) {
        BackEnd.JsonObjectCallback<JSONObject> callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(LOG_TAG, "- AuthN: " + response);
                String userId = JsonUtils.getJsonPropertySafe(response, "userId");
                String mvpdId = JsonUtils.getJsonPropertySafe(response, "mvpd");
                stepSetUserIdAndMvpd(requesterId, userId, mvpdId);
            }

            @Override
            public void onError(VolleyError error) {
                Log.w(LOG_TAG, "- AuthN: : second screen not competed yet");
            }
        };
        backEnd.getClientlessAuthNTokenResponse(requesterId, callback);
    }


    /**
     * The pass resolves the mvpd id through a callback. The user id is stored only once the mvpd
     * is found, and an unknown id ends the flow with an unsupported-provider error.
     */
    private void stepSetUserIdAndMvpd(String requesterId, String userId, String mvpdId) {
        TVEClientlessPass.MvpdCallback callback = new TVEClientlessPass.MvpdCallback() {
            @Override
            public void onMvpdUpdated(MvpdExt mvpd) {
                pass.setUserId(userId);

                String resourceId = configManager.getResourceId();
                stepCheckAuthorization(requesterId, resourceId, mvpd);
            }

            @Override
            public void onMvpdNotFound() {
                finishWithUnsupportedProviderError();
            }
        };
        pass.setMvpd(mvpdId, callback);
    }

    /**
     * Any successful response counts as authorized; its body is not read.
     */
    private void stepCheckAuthorization(final String requesterId, final String resourceId, final MvpdExt mvpd) {
        BackEnd.JsonObjectCallback<JSONObject> callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                stepGetMediaToken(requesterId, resourceId, mvpd);
            }

            @Override
            public void onError(VolleyError error) {
                Log.w(LOG_TAG, "Failed to authorize user.", error);
                finishWithNoAuthZError(mvpd, error);
            }
        };

        backEnd.getClientlessCheckAuthZResponse(requesterId, resourceId, callback);
    }

    private void stepGetMediaToken(final String requesterId, final String resourceId, final MvpdExt mvpd) {
        BackEnd.JsonObjectCallback<JSONObject> callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(LOG_TAG, "- MediaToken received");
                // The serialized token arrives base64-encoded and is stored as a decoded string.
                String tokenBase64 = JsonUtils.getJsonPropertySafe(response, "serializedToken");
                String sucessfulResponseDecoded = CryptoUtils.base64DecodeToString(tokenBase64);
                finishWithSuccess(sucessfulResponseDecoded, mvpd);
            }

            @Override
            public void onError(VolleyError error) {
                Log.w(LOG_TAG, "MediaToken error", error);
                finishWithNoAuthZError(mvpd, error);
            }
        };
        backEnd.getClientlessMediaTokenResponse(requesterId, resourceId, callback);
    }


    /**
     * Stores the token, then tells the pass the flow ended with this mvpd, and only then notifies
     * the listener.
     */
    private void finishWithSuccess(String mediaToken, MvpdExt mvpd) {
        pass.setToken(mediaToken);
        pass.loginFlowCompleted(mvpd);
        listener.onLoginSuccess();
    }

    /**
     * No mvpd was resolved on this path, so loginFlowCompleted receives null.
     */
    private void finishWithUnsupportedProviderError() {
        TVEException error = pass.getUnsupportedProviderError();
        LoginException exception = new LoginException(LoginException.ErrorCode.UNSUPPORTED_PROVIDER, error);
        finishLoginFlowWithError(exception, null);
    }

    /**
     * Shared by the authorization and media-token failures; the pass builds the underlying error
     * from the mvpd and the Volley error.
     */
    private void finishWithNoAuthZError(MvpdExt mvpdExt, VolleyError error) {
        TVEException noAuthZError = pass.getNoAuthZError(mvpdExt, error);

        LoginException exception =
                new LoginException(LoginException.ErrorCode.USER_NOT_AUTHORIZED_ERROR, noAuthZError);
        finishLoginFlowWithError(exception, mvpdExt);
    }

    /**
     * On every error path the pass is told the flow has ended before the listener hears of the
     * error.
     */
    private void finishLoginFlowWithError(LoginException e, MvpdExt mvpd) {
        pass.loginFlowCompleted(mvpd);
        listener.onLoginError(e);
    }

}
