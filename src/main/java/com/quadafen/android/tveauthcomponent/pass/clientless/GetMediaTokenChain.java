/*
 * Runs the clientless media-token flow as a chain of asynchronous backend calls, where each step
 * starts the next from its success callback. The steps are: check authentication, select the
 * provider named in that response, check authorization (re-authorizing on 404 or 410), then fetch
 * and decode the media token. The resource id is fixed when the chain starts and is carried
 * unchanged through every step. A path ends either with onCheckStatusSuccess(true), after the user
 * id and token are stored on the pass, or with onCheckStatusError, using an exception built by the
 * pass. Error callbacks send HTTP status codes through handleNetworkError to choose the outcome.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObjectToMrssStringConverter;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.JsonUtils;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.json.JSONObject;

/**
 * Check authentication and get media token.
 */
class GetMediaTokenChain implements ClientlessApiChain<TVEPass.PassCheckStatusListener> {

    private static final String TAG = GetMediaTokenChain.class.getSimpleName();

    private final TVEClientlessPass pass;
    private final BackEnd backEnd;
    private final ConfigManager configManager;
    /**
     * Final outcome of the chain is reported here, only through finishWithError and
     * finishWithSuccess.
     */
    private final TVEPass.PassCheckStatusListener listener;

    GetMediaTokenChain(
            TVEClientlessPass pass,
            BackEnd backEnd,
            ConfigManager configManager,
            TVEPass.PassCheckStatusListener listener
    ) {
        this.pass = pass;
        this.configManager = configManager;
        this.backEnd = backEnd;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The plain entry point checks access to the configured resource id.
        stepCheckAuthentication(configManager.getResourceId());
    }

    @Override
    public void execute(MrssFullObject mrss) {
        // Starting from the configured id means a failed conversion falls back to it; on success
        // the serialized MRSS string becomes the resource for the authorization and media-token
        // requests.
        String resourceId = configManager.getResourceId();

        try {
            resourceId = MrssFullObjectToMrssStringConverter.convertMrssToString(mrss);
        } catch (ParserConfigurationException | TransformerException | IllegalStateException exception) {
            // Only these three exception types are caught; anything else thrown by the converter
            // propagates out of execute.
            Log.e(TAG, exception.getMessage(), exception);
        }

        stepCheckAuthentication(resourceId);
    }

    /**
     * The authentication request sends only the requester id; resourceId is just carried along for
     * later steps.
     */
    private void stepCheckAuthentication(final String resourceId) {
        BackEnd.JsonObjectCallback callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // Response contains mvpd ID.
                Log.d(TAG, "Authentication received: " + response);

                // If no provider matches this value, setMvpd reports onMvpdNotFound and the chain
                // signs the user out.
                String mvpdId = JsonUtils.getJsonPropertySafe(response, "mvpd");

                stepSetSelectedProvider(mvpdId, resourceId);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "Failed to check authentication.", error);

                handleNetworkError(error, new HttpCodeHandler() {

                    @Override
                    public void handleCode(int code) {
                        switch (code) {
                            // 404 or 410 means there is no valid authentication, so stored
                            // provider and user data are cleared and a not-authenticated error is
                            // reported.
                            case 404:
                            case 410: {
                                finishWithNotAuthenticatedError();
                                break;
                            }

                            default: {
                                finishWithNetworkError();
                                break;
                            }
                        }
                    }
                });
            }
        };

        backEnd.getClientlessAuthNTokenResponse(configManager.getRequesterId(), callback);
    }

    private void stepSetSelectedProvider(String mvpdId, final String resourceId) {
        TVEClientlessPass.MvpdCallback callback = new TVEClientlessPass.MvpdCallback() {
            @Override
            public void onMvpdUpdated(MvpdExt mvpd) {
                stepCheckAuthorization(mvpd, resourceId);
            }

            @Override
            public void onMvpdNotFound() {
                // The user is signed out first, and the unsupported-provider error is reported
                // whether the logout succeeds or fails.
                TVEException error = pass.getUnsupportedProviderError();
                stepSignOut(error);
            }
        };

        pass.setMvpd(mvpdId, callback);
    }

    private void stepCheckAuthorization(final MvpdExt mvpd, final String resourceId) {
        BackEnd.JsonObjectCallback callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "Authorization received: " + response);

                stepGetMediaToken(resourceId);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "Failed to check authorization.", error);

                handleNetworkError(error, new HttpCodeHandler() {

                    @Override
                    public void handleCode(int code) {
                        switch (code) {
                            // 412 is treated as lost authentication, so stored provider and user
                            // data are cleared.
                            case 412: {
                                finishWithNotAuthenticatedError();
                                break;
                            }

                            // A missing authorization triggers one re-authorization request.
                            // Example: a 410 here leads to stepReAuthorize, and a 403 there ends
                            // with the not-authorized error.
                            case 404:
                            case 410: {
                                stepReAuthorize(mvpd, resourceId);
                                break;
                            }

                            default: {
                                finishWithNetworkError();
                                break;
                            }
                        }
                    }
                });
            }
        };

        backEnd.getClientlessAuthZTokenResponse(configManager.getRequesterId(),
                resourceId,
                callback);
    }

    private void stepReAuthorize(final MvpdExt mvpd, final String resourceId) {
        BackEnd.JsonObjectCallback callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "Re-authorized: " + response);

                stepGetMediaToken(resourceId);
            }

            @Override
            public void onError(final VolleyError error) {
                Log.e(TAG, "Failed to re-authorize user.", error);

                handleNetworkError(error, new HttpCodeHandler() {

                    @Override
                    public void handleCode(int code) {
                        switch (code) {
                            // The error's localized text may come from the response body's details
                            // field, depending on the provider's custom-message toggle.
                            case 403: {
                                TVEException noAuthZError = pass.getNoAuthZError(mvpd, error);
                                finishWithError(noAuthZError);
                                break;
                            }

                            default: {
                                finishWithNetworkError();
                                break;
                            }
                        }
                    }
                });
            }
        };

        backEnd.getClientlessCheckAuthZResponse(configManager.getRequesterId(),
                resourceId,
                callback);
    }

    /**
     * Reached from either a successful authorization check or a successful re-authorization,
     * always with the chain's resource id.
     */
    private void stepGetMediaToken(String resourceId) {
        BackEnd.JsonObjectCallback callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "Media token received.");

                String userId = JsonUtils.getJsonPropertySafe(response, "userId");
                String token = JsonUtils.getJsonPropertySafe(response, "serializedToken");

                // Token response is encoded in Base64 format. Token string should be decoded.
                token = CryptoUtils.base64DecodeToString(token);

                finishWithSuccess(userId, token);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "Failed to get media token.", error);

                // Unlike the earlier steps, every media-token failure becomes a generic network
                // error, whatever its status code.
                finishWithNetworkError();
            }
        };

        backEnd.getClientlessMediaTokenResponse(configManager.getRequesterId(),
                resourceId,
                callback);
    }

    private void stepSignOut(final TVEException reason) {
        TVEPass.PassLogoutListener listener = new TVEPass.PassLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                finishWithError(reason);
            }

            @Override
            public void onLogoutError(TVEException error) {
                finishWithError(reason);
            }
        };

        // This replaces whatever logout listener the pass held, and it stays registered after the
        // chain ends, until setLogoutListener is called again.
        pass.setLogoutListener(listener);
        pass.signOut();
    }

    /**
     * A Volley error with no network response (for example no connection or a timeout) has no
     * status code, so it goes straight to the generic network error and skips the step's handler.
     */
    private void handleNetworkError(VolleyError error, HttpCodeHandler handler) {
        if (null != error && null != error.networkResponse) {
            handler.handleCode(error.networkResponse.statusCode);
        } else {
            finishWithNetworkError();
        }
    }

    private void finishWithNotAuthenticatedError() {
        // Environment data is cleared before the listener hears of the error, so a listener that
        // reads it sees the signed-out state.
        pass.clearMvpdUser();

        TVEException reason = pass.getNoAuthNError();
        finishWithError(reason);
    }

    private void finishWithNetworkError() {
        TVEException error = pass.getNetworkError();
        finishWithError(error);
    }

    private void finishWithError(TVEException error) {
        listener.onCheckStatusError(error);
    }

    private void finishWithSuccess(String userId, String token) {
        // Values are stored before the user-id change is broadcast and before the listener is
        // told, so both observers see the new user id and token.
        pass.setUserId(userId);
        pass.setToken(token);
        pass.sendUserIdChanged();

        listener.onCheckStatusSuccess(true);
    }
}
