/*
 * Requests the property items for games, building a Retrofit adapter on the configured base API
 * URL with the property-items converter and passing the version and apiKey to the generated
 * client; Retrofit and argument errors become NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetGamesPropertyItemsHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetGamesPropertyItemsRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetGamesPropertyItemsHttpClient {
    public GetGamesPropertyItemsRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickPropertyItems getGamesPropertyItems(@Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey) throws NickApiHttpException {
        try {
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPropertyItemsConverter())
                    .build()
                    .create(GetGamesPropertyItemsHttpClient.class)
                    .getGamesPropertyItems(version, apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
