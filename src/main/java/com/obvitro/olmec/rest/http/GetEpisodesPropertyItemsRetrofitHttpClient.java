/*
 * Requests the property items for episodes. A Retrofit adapter is built on the configured base API
 * URL with the property-items converter, and the generated client receives the version and the
 * apiKey. Retrofit and argument errors are wrapped in NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetEpisodesPropertyItemsHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetEpisodesPropertyItemsRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetEpisodesPropertyItemsHttpClient {
    public GetEpisodesPropertyItemsRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickPropertyItems getEpisodesPropertyItems(
            @Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey) throws NickApiHttpException {
        try {
            // The adapter is rebuilt on each call, so the base API URL is read from getConfig()
            // every time rather than held from construction.
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPropertyItemsConverter())
                    .build()
                    .create(GetEpisodesPropertyItemsHttpClient.class)
                    .getEpisodesPropertyItems(version, apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
