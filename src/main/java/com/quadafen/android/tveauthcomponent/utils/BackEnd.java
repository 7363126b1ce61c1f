/*
 * Wraps one Volley RequestQueue and routes every TVE endpoint through it. The constructor builds
 * four helpers. Three of them share the UrlBuilder, BackEndVIP gets the SharedPreferencesUtils,
 * and each one holds a reference back to this object. Public methods only delegate to those
 * helpers. The helpers then call back into scheduleNetworkRequest or the retry-policy methods, so
 * a request gets its retry policy and enters the shared queue. Results reach callers through the
 * callback interfaces declared here: a Gson-parsed object, a list, or a raw JSONObject.
 */
package com.quadafen.android.tveauthcomponent.utils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quadafen.android.networkingutil.GzipGsonRequest;
import com.quadafen.android.networkingutil.NetworkUtils;
import com.quadafen.android.networkingutil.VolleyListener;
import com.quadafen.android.tveauthcomponent.component.ElvisAction;
import com.quadafen.android.tveauthcomponent.component.FreePreviewManager;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.AccessEnablerConfigResponse;
import com.quadafen.android.tveauthcomponent.model.gson.ElvisResponse;
import com.quadafen.android.tveauthcomponent.model.gson.FPResponse;
import com.quadafen.android.tveauthcomponent.model.gson.FeaturesListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.ProviderInfoResponse;
import com.quadafen.android.tveauthcomponent.model.gson.SocialMvpdResponse;
import com.quadafen.android.tveauthcomponent.model.gson.TVETextsResponse;
import com.quadafen.android.tveauthcomponent.model.gson.TveConfigResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntCheckResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is the actual TVE backend implementation. Each method provides an API endpoint
 * capable of communicating with the TVE backend(s).
 */
@SuppressWarnings("WeakerAccess")
public class BackEnd {

    /**
     * Base of every result callback. For requests built through DefaultListener, onError also
     * receives exceptions thrown by onSuccess, wrapped in a VolleyError.
     */
    public interface ErrorResponseCallback<T extends VolleyError> {
        void onError(VolleyError error);
    }

    /**
     * Used for responses that Gson parses into a single object of type T.
     */
    public interface TveResponseCallback<T> extends ErrorResponseCallback {
        void onSuccess(T response);
    }

    /**
     * Used for endpoints whose body is a JSON array. SocialMvpdRequest adapts the parsed array
     * into this list form.
     */
    public interface TveArrayResponseCallback<T> extends ErrorResponseCallback {
        void onSuccess(List<T> responses);
    }

    /**
     * Used by the clientless, VIP and metadata calls, which hand back the unparsed org.json
     * object.
     */
    public interface JsonObjectCallback<T extends JSONObject> extends ErrorResponseCallback {
        void onSuccess(T response);
    }

    /**
     * The single queue that every helper's requests end up in. cancelRequestsByTag acts on it.
     */
    private RequestQueue queue;
    private UrlBuilder builder;
    private BackEndInitialization backEndInitialization;
    private BackEndClientless backEndClientless;
    private BackEndVIP backEndVIP;
    private BackEndCommunicator backEndCommunicator;

    private Gson gson = new Gson();

    /**
     * All three arguments fail fast on null. Each helper gets this BackEnd so its requests go
     * through the shared queue and retry policies.
     */
    public BackEnd(RequestQueue queue, UrlBuilder urlBuilder, SharedPreferencesUtils sharedPreferencesUtils) {
        if (queue == null || urlBuilder == null || sharedPreferencesUtils == null) {
            throw new NullPointerException("queue == null || urlBuilder == null || sharedPreferencesUtils == null");
        }
        this.queue = queue;
        this.builder = urlBuilder;
        this.backEndInitialization = new BackEndInitialization(builder, this);
        this.backEndClientless = new BackEndClientless(builder, this);
        this.backEndVIP = new BackEndVIP(sharedPreferencesUtils, this);
        this.backEndCommunicator = new BackEndCommunicator(builder, this);
    }

    public UrlBuilder getUrlBuilder() {
        return builder;
    }

    /**
     * Only requests carrying this tag are cancelled. Requests scheduled with a null tag, such as
     * every one made through the three-argument scheduleNetworkRequest, are untouched. Free
     * preview and Elvis requests carry the FEATURES_TAG string set in BackEndInitialization.
     */
    public void cancelRequestsByTag(String tag) {
        queue.cancelAll(tag);
    }

    public void getConfigResponse(TveResponseCallback<TveConfigResponse> listener) {
        backEndInitialization.getConfigResponse(listener);
    }

    public void getWhitelistResponse(TveResponseCallback<MvpdListResponse> listener) {
        backEndInitialization.getWhitelistResponse(listener);
    }

    public void getFeatureListResponse(TveResponseCallback<FeaturesListResponse> listener) {
        backEndInitialization.getFeatureListResponse(listener);
    }

    public void getArcTextsResponse(TveResponseCallback<TVETextsResponse> listener) {
        backEndInitialization.getArcTextsResponse(listener);
    }

    public void getSocialProvidersResponse(TveArrayResponseCallback<SocialMvpdResponse> listener) {
        backEndInitialization.getSocialProvidersResponse(listener);
    }

    public void getFreePreviewActionResponse(TveResponseCallback<FPResponse> listener,
                                             FreePreviewManager.Action action, SharedEnvironment environment) {
        backEndInitialization.getFreePreviewActionResponse(listener, action, environment);
    }

    public void getElvisActionResponse(TveResponseCallback<ElvisResponse> listener, ElvisAction action,
                                       String resourceId, boolean isShort) {
        backEndInitialization.getElvisActionResponse(listener, action, resourceId, isShort);
    }

    /**
     * Same as the overload above with a null resourceId, which is passed on to
     * UrlBuilder.getElvisUrl.
     */
    public void getElvisActionResponse(TveResponseCallback<ElvisResponse> listener, ElvisAction action, boolean isShort) {
        backEndInitialization.getElvisActionResponse(listener, action, null, isShort);
    }

    public void getAccessEnablerConfigResponse(TveResponseCallback<AccessEnablerConfigResponse> requestListener,
                                               String mvpdId) {
        backEndInitialization.getAccessEnablerConfigResponse(requestListener, mvpdId);
    }

    public void getProviderInfoResponse(TveResponseCallback<ProviderInfoResponse> responseListener,
                                        String mvpdId) {
        backEndCommunicator.getProviderInfoResponse(responseListener, mvpdId);
    }

    /**
     * The string is passed to BackEndCommunicator as the assertion from which UrlBuilder builds
     * the request URL.
     */
    public void getIntSsoAccessTokenResponse(String ssoCheckUrl,
                                             TveResponseCallback<IntTokenResponse> requestListener) {
        backEndCommunicator.getIntSsoAccessTokenResponse(ssoCheckUrl, requestListener);
    }

    public void getIntAccessTokenResponse(TveResponseCallback<IntTokenResponse> requestListener, String signature, MvpdExt mvpdExt) {
        backEndCommunicator.getIntAccessTokenResponse(requestListener, signature, mvpdExt);
    }

    public void getIntUserMetadata(String gatewayId, String authToken, String mvpdCode, JsonObjectCallback<JSONObject> requestListener) {
        backEndCommunicator.getIntUserMetadata(gatewayId, authToken, mvpdCode, requestListener);
    }

    public void getIntCheckResponse(TveResponseCallback<IntCheckResponse> requestListener, String token, MvpdExt mvpdExt, String providedServices) {
        backEndCommunicator.getIntCheckResponse(requestListener, token, mvpdExt, providedServices);
    }

    public void getIntRefreshResponse(TveResponseCallback<IntTokenResponse> requestListener, String token, MvpdExt mvpdExt) {
        backEndCommunicator.getIntRefreshResponse(requestListener, token, mvpdExt);
    }

    public void getClientlessRegistrationResponse(String clientId,
                                                  final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getRegistrationResponse(clientId, responseListener);
    }

    public void getClientlessCheckAuthZResponse(String regCode, String resource,
                                                final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getCheckAuthZResponse(regCode, resource, responseListener);
    }

    public void getClientlessAuthNTokenResponse(String regCode, final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getAuthNTokenResponse(regCode, responseListener);
    }

    public void getClientlessAuthZTokenResponse(String regCode, String resource,
                                                final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getAuthZTokenResponse(regCode, resource, responseListener);
    }

    public void getClientlessMediaTokenResponse(String regCode, String resource,
                                                final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getMediaTokenResponse(regCode, resource, responseListener);
    }

    public void getClientlessLogoutResponse(String regCode, final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getLogoutResponse(regCode, responseListener);
    }

    /**
     * The arguments are positional: clientId arrives in BackEndClientless as regCode and mvpdId as
     * resource.
     */
    public void getClientlessPreauthorizedResourcesResponse(String clientId, String mvpdId,
                                                            final JsonObjectCallback<JSONObject> responseListener) {
        backEndClientless.getPreauthorizedResourcesResponse(clientId, mvpdId, responseListener);
    }

    public void getVIPPurchaseVerificationResponse(String productConstantId, String name,
                                                   final JsonObjectCallback<JSONObject> responseListener) {
        backEndVIP.getPurchaseVerificationResponse(productConstantId, name, responseListener);
    }

    public void getVIPTokenValidationResponse(String resourceId, String orderId,
                                              final JsonObjectCallback<JSONObject> responseListener) {
        backEndVIP.getTokenValidationResponse(resourceId, orderId, responseListener);
    }

    <T> void scheduleNetworkRequest(String requestUrl, Class<T> responseClass,
                                    TveResponseCallback<T> callback) {
        // Defaults to GET with no tag, so these requests can't be cancelled by tag.
        scheduleNetworkRequest(Request.Method.GET, null, requestUrl, responseClass, callback);
    }

    <T> void scheduleNetworkRequest(int method, String tag, String requestUrl,
                                    Class<T> responseClass, TveResponseCallback<T> callback) {
        // Wrapping the callback in DefaultListener turns exceptions thrown by its onSuccess into
        // onError calls.
        VolleyListener<T> listener = new DefaultListener<>(callback);
        // The response body is parsed into responseClass with this object's Gson instance.
        GzipGsonRequest request = new GzipGsonRequest(method, gson, requestUrl, responseClass, listener);
        if (tag != null) {
            request.setTag(tag);
        }
        setDefaultRetryPolicyAndAddToQueue(request);
    }


    //************************** Helper methods ********************************** //

    void setDefaultRetryPolicyAndAddToQueue(Request<?> request) {
        setRetryPolicyAndAddToQueue(request, NetworkUtils.getDefaultRetryPolicy());
    }

    /**
     * The policy is set before the request is enqueued, so dispatch uses it rather than the
     * request's own default.
     */
    void setRetryPolicyAndAddToQueue(Request<?> request, RetryPolicy policy) {
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    /**
     * Filter that matches every request, in the form RequestQueue.cancelAll(RequestFilter)
     * accepts.
     */
    private RequestQueue.RequestFilter allRequestsFilter = request -> true;

    // ********************************* Specific requests ************************************** //

    static class SocialMvpdRequest extends GzipGsonRequest<SocialMvpdResponse[]> {
        SocialMvpdRequest(TveArrayResponseCallback<SocialMvpdResponse> listener, String requestUrl, Gson gson) {
            super(Method.GET, gson, requestUrl, SocialMvpdResponse[].class, createListener(listener));
        }

        private static DefaultListener<SocialMvpdResponse[]> createListener(TveArrayResponseCallback<SocialMvpdResponse> callback) {
            return new DefaultListener<>(toArrayCallback(callback));
        }

        private static TveResponseCallback<SocialMvpdResponse[]> toArrayCallback(
                TveArrayResponseCallback<SocialMvpdResponse> callback) {
            return new TveResponseCallback<SocialMvpdResponse[]>() {
                @Override
                public void onSuccess(SocialMvpdResponse[] response) {
                    // Arrays.asList returns a fixed-size list backed by the array, so callers
                    // can't add or remove entries. If the array were null, asList would throw, and
                    // DefaultListener would report that as onError.
                    callback.onSuccess(Arrays.asList(response));
                }

                @Override
                public void onError(VolleyError error) {
                    callback.onError(error);
                }
            };
        }
    }

    /**
     * Bridges Volley's listener to a TveResponseCallback and routes both outcomes to the one
     * callback.
     */
    private static class DefaultListener<T> implements VolleyListener<T> {
        private final TveResponseCallback<T> tveResponseListener;

        DefaultListener(TveResponseCallback<T> tveResponseListener) {
            this.tveResponseListener = tveResponseListener;
        }

        @Override
        public void onResponse(T response) {
            // A callback can therefore get onError after its onSuccess has already run part of its
            // work, so callbacks should tolerate both being called.
            try {
                tveResponseListener.onSuccess(response);
            }
            catch (Exception exception) {
                // Failures in the success callback are reported as a generic VolleyError.
                tveResponseListener.onError(new VolleyError(exception));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Network and parse failures from Volley are passed through unchanged.
            tveResponseListener.onError(error);
        }
    }


}
