/*
 * Builds the clientless authentication requests. Each method gets a URL from UrlBuilder, and an
 * authorization value from an identifier, an HTTP method name and an endpoint path. It then sends
 * a ClientlessJsonObjectRequest through the shared BackEnd queue, and the raw JSON result goes to
 * the caller's callback. The AuthN and AuthZ token retrievals use the clientless retry policy; the
 * other requests use the default one.
 */
package com.quadafen.android.tveauthcomponent.utils;

import com.android.volley.Request;
import com.quadafen.android.networkingutil.NetworkUtils;
import com.quadafen.android.tveauthcomponent.requests.ClientlessJsonObjectRequest;

import org.json.JSONObject;

/**
 * This class is the actual TVE backend implementation for Clientless tve communication.
 * Where regCode stands for Registration Code provided by authN service.
 */
@SuppressWarnings("WeakerAccess")
public class BackEndClientless {

    private BackEnd backEnd;
    private UrlBuilder builder;

    BackEndClientless(UrlBuilder builder, BackEnd backEnd) {
        this.builder = builder;
        this.backEnd = backEnd;
    }

    void getRegistrationResponse(String clientId,
                                 final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        // Here the clientId takes the place that regCode fills in the other methods, both in the
        // URL and in the authorization value.
        String requesturl = builder.getClientlessRegistrationUrl(clientId);

        // The method string here and the request's method below are kept in step by hand: "POST"
        // here, Request.Method.POST in the request.
        String authorizationValue = builder.createClientlessAuthorizationValue(clientId, "POST", "/regcode");

        // The method references adapt the callback straight to Volley's listeners, with no
        // DefaultListener. An exception thrown by onSuccess is therefore not turned into an
        // onError call.
        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                Request.Method.POST,
                requesturl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue
        );

        backEnd.setDefaultRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);
    }

    void getCheckAuthZResponse(String regCode, String resource,
                               final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String jsonUrl = builder.getClientlessCheckAuthZUrl(regCode, resource);
        String httpMethod = "GET";

        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/authorize");

        // No method argument is passed here, unlike in getRegistrationResponse, getLogoutResponse
        // and getPreauthorizedResourcesResponse.
        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(jsonUrl,
                                                                      responseListener::onSuccess,
                                                                      responseListener::onError,
                                                                      authorizationValue);

        backEnd.setDefaultRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);


    }

    void getAuthNTokenResponse(String regCode, final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String requestUrl = builder.getClientlessRetrieveAuthNTokenUrl(regCode);

        String httpMethod = "GET";
        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/authn");

        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                requestUrl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue
        );

        // Uses NetworkUtils' clientless retry policy instead of the default one.
        // getAuthZTokenResponse does the same.
        setClientlessRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);
    }

    void getAuthZTokenResponse(String regCode, String resource, final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String requestUrl = builder.getClientlessRetrieveAuthZTokenUrl(regCode, resource);

        String httpMethod = "GET";
        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/authz");

        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                requestUrl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue
        );

        setClientlessRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);
    }

    void getMediaTokenResponse(String regCode, String resource,
                               final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String requesturl = builder.getClientlessObtainMediaTokenUrl(regCode, resource);

        String httpMethod = "GET";
        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/media");

        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                requesturl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue
        );

        backEnd.setDefaultRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);
    }

    void getLogoutResponse(String regCode, final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String requesturl = builder.getClientlessLogoutUrl(regCode);

        // Paired with Request.Method.DELETE below; if either one changes, the other must change
        // with it.
        String httpMethod = "DELETE";
        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/logout");

        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                Request.Method.DELETE,
                requesturl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue
        );

        backEnd.setDefaultRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);
    }

    /**
     * BackEnd passes its clientId and mvpdId in these two positions, so regCode holds the client
     * id and resource holds the MVPD id.
     */
    void getPreauthorizedResourcesResponse(String regCode, String resource,
                                           final BackEnd.JsonObjectCallback<JSONObject> responseListener) {
        String jsonUrl = builder.getClientlessPreauthorizedResourcesUrl(regCode, resource);

        String httpMethod = "GET";
        String authorizationValue = builder.createClientlessAuthorizationValue(regCode, httpMethod, "/preauthorize");

        ClientlessJsonObjectRequest clientlessJsonObjectRequest = new ClientlessJsonObjectRequest(
                Request.Method.GET,
                jsonUrl,
                responseListener::onSuccess,
                responseListener::onError,
                authorizationValue);

        backEnd.setDefaultRetryPolicyAndAddToQueue(clientlessJsonObjectRequest);

    }


    /**
     * Sets the clientless retry policy through BackEnd, so the request still lands in the shared
     * queue.
     */
    private void setClientlessRetryPolicyAndAddToQueue(Request<?> request) {
        backEnd.setRetryPolicyAndAddToQueue(request, NetworkUtils.getClientlessRetryPolicy());
    }

}
