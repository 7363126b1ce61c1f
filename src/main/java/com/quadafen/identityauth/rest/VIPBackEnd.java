/*
 * Every call goes through one private send helper, which queues a Volley request. The endpoint URL
 * comes from RestURLManager, a non-null body object is serialized to JSON, and the reply is parsed
 * into the requested model class. Successes go to the callback's onSuccess; failures go to onError
 * with the service's parsed error body, which may be null.
 */
package com.quadafen.identityauth.rest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quadafen.android.networkingutil.CustomBodyGzipGsonRequest;
import com.quadafen.identityauth.model.gson.ApiResponse;
import com.quadafen.identityauth.model.gson.AppConfig;
import com.quadafen.identityauth.model.gson.ArouTokenResponse;
import com.quadafen.identityauth.model.gson.AuthenticationRequest;
import com.quadafen.identityauth.model.gson.AuthenticationResponse;
import com.quadafen.identityauth.model.gson.ErrorResponse;
import com.quadafen.identityauth.model.gson.ProviderAuthRequest;

import java.nio.charset.Charset;

/**
 * The VIP identity service: app configuration, email sign-in and sign-up, password reset and the
 * exchange of a provider's token for a VIP token. Bodies and error bodies are read with the given
 * Gson.
 */
public class VIPBackEnd {

    /**
     * onError can receive null when the failure carried no error body that parses.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response);

        void onError(ErrorResponse errorResponse);
    }

    private final RequestQueue requestQueue;
    private final RestURLManager restURLManager;
    private final Gson gson;

    public VIPBackEnd(RequestQueue requestQueue, RestURLManager restURLManager, Gson gson) {
        this.requestQueue = requestQueue;
        this.restURLManager = restURLManager;
        this.gson = gson;
    }

    public void getConfigurationResponse(ResponseCallback<AppConfig> callback) {
        // A GET with no body; the configuration comes back as an AppConfig.
        send(Request.Method.GET, restURLManager.getVIPappConfigURL(), null, AppConfig.class, callback);
    }

    public void getApeAccessTokenResponse(AuthenticationRequest request, ResponseCallback<AuthenticationResponse> callback) {
        send(Request.Method.POST, restURLManager.getLoginApeURL(), request, AuthenticationResponse.class, callback);
    }

    public void getSubmitRegistrationResponse(AuthenticationRequest request, ResponseCallback<AuthenticationResponse> callback) {
        send(Request.Method.POST, restURLManager.getSignUpApeURL(), request, AuthenticationResponse.class, callback);
    }

    public void sendResetTokenToEmail(String email, ResponseCallback<ApiResponse> callback) {
        // The email is carried in the URL that RestURLManager builds, so this POST sends no body.
        send(Request.Method.POST, restURLManager.getSendResetPasswordEmailURL(email), null, ApiResponse.class, callback);
    }

    public void getAuthTokenResponse(String providerName, ProviderAuthRequest request,
                                     ResponseCallback<ArouTokenResponse> callback) {
        // The provider name picks the URL, and the provider's token request is the JSON body.
        send(Request.Method.POST, restURLManager.getAuthWithVIPURL(providerName), request, ArouTokenResponse.class, callback);
    }

    /**
     * A null body is passed as null rather than serialized, so requests without a body send no
     * JSON. add only queues the request; the callbacks run later, when the queue delivers the
     * result.
     */
    private <T> void send(int method, String url, Object body, Class<T> type, final ResponseCallback<T> callback) {
        requestQueue.add(new CustomBodyGzipGsonRequest<>(gson, url, method, type, null,
                body == null ? null : gson.toJson(body), callback::onSuccess,
                error -> callback.onError(parseError(error))));
    }

    /**
     * The service's error body, or null when the failure has none that parses.
     */
    private ErrorResponse parseError(VolleyError error) {
        // Failures without a server reply, such as a timeout, have no networkResponse and yield
        // null.
        if (error.networkResponse == null || error.networkResponse.data == null) {
            return null;
        }
        try {
            // The bytes are decoded as UTF-8 whatever charset the response declared.
            return gson.fromJson(new String(error.networkResponse.data, Charset.forName("UTF-8")), ErrorResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
