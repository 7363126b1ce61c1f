/*
 * Builds the provider-info and international token, permission-check, refresh and user-metadata
 * requests. Every method except getIntUserMetadata gets a URL from UrlBuilder and passes it to
 * BackEnd.scheduleNetworkRequest with no tag. The response is parsed into a Gson model, and
 * exceptions from the callback are routed through DefaultListener. Provider info is fetched with
 * GET. The token, check and refresh calls are POSTs that carry all their input in the URL, because
 * scheduleNetworkRequest takes no body. getIntUserMetadata instead sends a JSON body and returns
 * the raw JSONObject.
 */
package com.quadafen.android.tveauthcomponent.utils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.ProviderInfoResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntCheckResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;

import org.json.JSONObject;

/**
 * This class is the actual TVE backend implementation for communicating with the TVE broker.
 */
@SuppressWarnings("WeakerAccess, unused")
public class BackEndCommunicator {

    private UrlBuilder builder;
    private BackEnd backEnd;

    BackEndCommunicator(UrlBuilder builder, BackEnd backEnd) {
        this.builder = builder;
        this.backEnd = backEnd;
    }

    void getProviderInfoResponse(BackEnd.TveResponseCallback<ProviderInfoResponse> requestListener,
                                 String providerId) {
        String infoUrl = builder.getProviderInfoUrl(providerId);
        backEnd.scheduleNetworkRequest(infoUrl, ProviderInfoResponse.class, requestListener);
    }

    void  getIntSsoAccessTokenResponse(String assertion,
                                       BackEnd.TveResponseCallback<IntTokenResponse> requestListener) {
        String url = builder.getIntSsoAccessTokenUrl(assertion);
        // A POST with no body: the assertion reaches the server only through the URL that
        // UrlBuilder builds.
        backEnd.scheduleNetworkRequest(Request.Method.POST, null, url, IntTokenResponse.class, requestListener);
    }

    void  getIntAccessTokenResponse(BackEnd.TveResponseCallback<IntTokenResponse> requestListener, String signature, MvpdExt mvpdExt) {
        String url = builder.getIntAccessTokenUrl(signature, mvpdExt);
        backEnd.scheduleNetworkRequest(Request.Method.POST, null, url, IntTokenResponse.class, requestListener);
    }

    void getIntUserMetadata(String gatewayId, String authToken, String mvpdCode,
                                   BackEnd.JsonObjectCallback<JSONObject> requestListener) {
        String url = builder.getIntMetadataUrl();
        JSONObject postData = builder.createJsonForMetadata(mvpdCode, gatewayId, authToken);

        // A plain Volley JsonObjectRequest with a JSON body. It is not wrapped in DefaultListener,
        // so an exception thrown by onSuccess is not turned into onError.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                postData,
                requestListener::onSuccess,
                requestListener::onError
        );

        backEnd.setDefaultRetryPolicyAndAddToQueue(jsonObjectRequest);
    }

    void getIntCheckResponse(BackEnd.TveResponseCallback<IntCheckResponse> requestListener, String signature, MvpdExt mvpdExt, String requestService) {
        String url = builder.getIntCheckPermissionsUrl(signature, mvpdExt, requestService);
        backEnd.scheduleNetworkRequest(Request.Method.POST, null, url, IntCheckResponse.class, requestListener);
    }

    void getIntRefreshResponse(BackEnd.TveResponseCallback<IntTokenResponse> requestListener, String signature, MvpdExt mvpdExt) {
        String url = builder.getIntRefreshTokenUrl(signature, mvpdExt);
        backEnd.scheduleNetworkRequest(Request.Method.POST, null, url, IntTokenResponse.class, requestListener);
    }
}
