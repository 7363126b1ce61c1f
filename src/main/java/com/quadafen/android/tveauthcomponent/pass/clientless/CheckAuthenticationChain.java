/*
 * Reports whether the user is signed in and authorized for the configured resource. It fetches the
 * authentication token, resolves its mvpd through the pass, then reads the preauthorized-resources
 * answer. A 404 or 410 on the token request, or an mvpd the pass cannot find, reports false rather
 * than an error. Other token failures report a network error. Once the mvpd is known, even a
 * failed preauthorization request counts as success with false, after the user id has been stored
 * and announced.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless;

import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.JsonUtils;

import org.json.JSONObject;

import java.util.Map;

class CheckAuthenticationChain implements ClientlessApiChain<TVEPass.PassCheckStatusListener> {

    static final String TAG = CheckAuthenticationChain.class.getSimpleName();

    private final BackEnd backEnd;
    private final ConfigManager configManager;
    /**
     * Unlike backEnd and configManager these are not private, so code elsewhere in the package can
     * reach them.
     */
    final TVEClientlessPass pass;
    final TVEPass.PassCheckStatusListener listener;

    CheckAuthenticationChain(TVEClientlessPass pass,
                             BackEnd backEnd,
                             ConfigManager configManager,
                             TVEPass.PassCheckStatusListener listener) {

        this.pass = pass;
        this.backEnd = backEnd;
        this.configManager = configManager;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Read once before the request, so the callback and every later step use the same resource
        // id.
        final String resourceId = configManager.getResourceId();
        BackEnd.JsonObjectCallback<JSONObject> callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "Authentication received: " + response);
                String userId = JsonUtils.getJsonPropertySafe(response, "userId");
                String mvpdId = JsonUtils.getJsonPropertySafe(response, "mvpd");
                stepSetSelectedProvider(userId, resourceId, mvpdId);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "Failed to check authentication.", error);
                // When there is no HTTP response at all, handleNetworkError reports a network
                // error itself and this lambda never runs.
                handleNetworkError(error, httpCode -> {
                    // No valid authentication token on the backend: treat the user as signed out
                    if (httpCode == 404 || httpCode == 410) {
                        pass.clearMvpdUser();
                        listener.onCheckStatusSuccess(false);
                    } else {
                        finishWithNetworkError();
                    }
                });
            }
        };
        backEnd.getClientlessAuthNTokenResponse(configManager.getRequesterId(), callback);
    }

    @Override
    public void execute(MrssFullObject mrssFullObject) {
        execute();
    }


    /**
     * An mvpd id the pass cannot resolve leads to a sign-out instead of an error.
     */
    final void stepSetSelectedProvider(final String userId, final String resourceId, String mvpdId) {
        TVEClientlessPass.MvpdCallback callback = new TVEClientlessPass.MvpdCallback() {

            @Override
            public void onMvpdUpdated(MvpdExt mvpd) {
                stepCheckPreauthorizedResources(userId, resourceId);
            }

            @Override
            public void onMvpdNotFound() {
                stepSignOut();
            }

        };
        pass.setMvpd(mvpdId, callback);
    }


    private void stepCheckPreauthorizedResources(final String userId, final String resourceId) {
        BackEnd.JsonObjectCallback<JSONObject> callback = new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "Preauthorized resources received: " + response);
                Map<String, Boolean> resources = JsonUtils.getMapWithPreathorizedResources(response);
                // A resource missing from the map, or mapped to false, counts as not authorized;
                // the null check keeps unboxing from throwing. For example, a map of {"other":
                // true} gives false.
                Boolean isAuthorized = resources.get(resourceId);
                finishWithSuccess(userId, isAuthorized != null && isAuthorized);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "Failed to check preauthorized resources", error);
                // A failed preauthorization request still counts as a successful status check,
                // only with authorized false.
                finishWithSuccess(userId, false);
            }

        };

        backEnd.getClientlessPreauthorizedResourcesResponse(configManager.getRequesterId(),
                resourceId, callback);
    }


    /**
     * The logout listener is registered before signOut so the result reaches this chain; both
     * outcomes report not signed in, with no error.
     */
    private void stepSignOut() {
        TVEPass.PassLogoutListener logoutListener = new TVEPass.PassLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                listener.onCheckStatusSuccess(false);
            }

            @Override
            public void onLogoutError(TVEException e) {
                listener.onCheckStatusSuccess(false);
            }
        };
        pass.setLogoutListener(logoutListener);
        pass.signOut();
    }


    /**
     * The handler sees only failures that carry an HTTP status; a null error or a missing
     * networkResponse goes straight to finishWithNetworkError.
     */
    final void handleNetworkError(VolleyError error, HttpCodeHandler httpCodeHandler) {
        if (error == null || error.networkResponse == null) {
            finishWithNetworkError();
        } else {
            int httpCode = error.networkResponse.statusCode;
            httpCodeHandler.handleCode(httpCode);
        }
    }

    final void finishWithNetworkError() {
        finishWithError(pass.getNetworkError());
    }

    private void finishWithError(TVEException error) {
        listener.onCheckStatusError(error);
    }

    /**
     * The user id is stored and its change sent before the listener is told.
     */
    private void finishWithSuccess(String userId, boolean authorized) {
        pass.setUserId(userId);
        pass.sendUserIdChanged();
        listener.onCheckStatusSuccess(authorized);
    }
}
