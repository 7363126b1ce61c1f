/*
 * Fetches the data loaded at start-up: config, MVPD whitelist, feature list, ARC texts and social
 * providers. It also fetches free preview, Elvis and AccessEnabler configuration. Each method gets
 * its URL from UrlBuilder and schedules the request through BackEnd. The list and config fetches
 * are untagged GETs. The free preview and Elvis calls are POSTs that share one tag, so passing
 * that string to BackEnd.cancelRequestsByTag cancels both together. Social providers need their
 * own request class because the response is a JSON array.
 */
package com.quadafen.android.tveauthcomponent.utils;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.quadafen.android.tveauthcomponent.component.ElvisAction;
import com.quadafen.android.tveauthcomponent.component.FreePreviewManager;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.model.gson.AccessEnablerConfigResponse;
import com.quadafen.android.tveauthcomponent.model.gson.ElvisResponse;
import com.quadafen.android.tveauthcomponent.model.gson.FPResponse;
import com.quadafen.android.tveauthcomponent.model.gson.FeaturesListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.SocialMvpdResponse;
import com.quadafen.android.tveauthcomponent.model.gson.TVETextsResponse;
import com.quadafen.android.tveauthcomponent.model.gson.TveConfigResponse;

/**
 * This class is the actual TVE backend implementation. Each method provides an API endpoint
 * capable of communicating with the TVE backend(s).
 */
@SuppressWarnings("WeakerAccess")
public class BackEndInitialization {

    /**
     * Used only to build SocialMvpdRequest. Requests built by BackEnd.scheduleNetworkRequest use
     * BackEnd's own Gson.
     */
    private Gson gson = new Gson();

    private UrlBuilder builder;
    private BackEnd backEnd;

    BackEndInitialization(UrlBuilder builder, BackEnd backEnd) {
        this.builder = builder;
        this.backEnd = backEnd;
    }

    void getConfigResponse(BackEnd.TveResponseCallback<TveConfigResponse> requestListener) {
        // The same builder method serves CONFIG here and FEATURES in getFeatureListResponse; only
        // the List constant differs.
        String configUrl = builder.getTVEListUrl(UrlBuilder.List.CONFIG);
        backEnd.scheduleNetworkRequest(configUrl, TveConfigResponse.class, requestListener);

    }

    void getWhitelistResponse(BackEnd.TveResponseCallback<MvpdListResponse> requestListener) {
        String whitelistUrl = builder.getWhitelistUrl();
        backEnd.scheduleNetworkRequest(whitelistUrl, MvpdListResponse.class, requestListener);
    }

    void getFeatureListResponse(BackEnd.TveResponseCallback<FeaturesListResponse> requestListener) {
        String featuresListUrl = builder.getTVEListUrl(UrlBuilder.List.FEATURES);
        backEnd.scheduleNetworkRequest(featuresListUrl, FeaturesListResponse.class, requestListener);
    }

    void getArcTextsResponse(BackEnd.TveResponseCallback<TVETextsResponse> requestListener) {
        String configUrl = builder.getTVETextsUrl();
        backEnd.scheduleNetworkRequest(configUrl, TVETextsResponse.class, requestListener);
    }

    void getSocialProvidersResponse(BackEnd.TveArrayResponseCallback<SocialMvpdResponse> requestListener) {
        String configUrl = builder.getSocialProvidersUrl();

        // scheduleNetworkRequest takes a single Class and a single-object callback, so the array
        // endpoint is built and queued here directly with the default retry policy.
        BackEnd.SocialMvpdRequest request = new BackEnd.SocialMvpdRequest(requestListener, configUrl, gson);
        backEnd.setDefaultRetryPolicyAndAddToQueue(request);
    }

    void getFreePreviewActionResponse(BackEnd.TveResponseCallback<FPResponse> requestListener,
                                      FreePreviewManager.Action action,
                                      SharedEnvironment sharedEnvironment) {
        String requestUrl = builder.getFreePreviewUrl(action, sharedEnvironment);
        // The tag string must match exactly what callers pass to cancelRequestsByTag, and
        // getElvisActionResponse uses the same string.
        backEnd.scheduleNetworkRequest(Request.Method.POST, "com.quadafen.android.tveauthcomponent.FEATURES_TAG",
                                 requestUrl, FPResponse.class, requestListener);
    }

    void getElvisActionResponse(BackEnd.TveResponseCallback<ElvisResponse> requestListener,
                                ElvisAction elvisAction,
                                String resourceId,
                                boolean shortForm) {
        // resourceId is null when the call comes through the shorter BackEnd overload; UrlBuilder
        // receives it as given.
        String requestUrl = builder.getElvisUrl(elvisAction, resourceId, shortForm);
        backEnd.scheduleNetworkRequest(Request.Method.POST, "com.quadafen.android.tveauthcomponent.FEATURES_TAG",
                requestUrl, ElvisResponse.class, requestListener);
    }

    void getAccessEnablerConfigResponse(BackEnd.TveResponseCallback<AccessEnablerConfigResponse> responseListener, String mvpdId) {
        String configUrl = builder.getAccessEnablerConfig(mvpdId);
        backEnd.scheduleNetworkRequest(configUrl, AccessEnablerConfigResponse.class, responseListener);
    }

}
