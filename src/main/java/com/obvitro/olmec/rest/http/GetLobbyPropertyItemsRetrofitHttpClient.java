/*
 * Requests the property items for a lobby identified by a URL key, building a Retrofit adapter on
 * the configured base API URL with the property-items converter and passing version, apiKey and
 * urlKey to the generated client; Retrofit and argument errors become NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetLobbyPropertyItemsHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetLobbyPropertyItemsRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetLobbyPropertyItemsHttpClient {
    public GetLobbyPropertyItemsRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickPropertyItems getLobbyPropertyItems(
            @Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey,
            @Query("urlKey") String urlKey) throws NickApiHttpException {
        try {
            // Unlike the property-selection lookup, this always uses the base API URL and passes
            // urlKey through without turning an empty value into null.
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPropertyItemsConverter())
                    .build()
                    .create(GetLobbyPropertyItemsHttpClient.class)
                    .getLobbyPropertyItems(version, apiKey, urlKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
