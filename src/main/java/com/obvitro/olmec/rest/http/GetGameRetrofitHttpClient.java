/*
 * Looks up a single game either by its URL key or by its id. Both public methods get the same kind
 * of freshly built client from getGameHttpClient and differ only in the final value passed, a URL
 * key or an id. Retrofit and argument errors from either lookup are rethrown as
 * NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetGameHttpClient;
import com.obvitro.olmec.rest.models.NickContent;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetGameRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetGameHttpClient {

    public GetGameRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickContent getGame(@Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey,
            @Query("urlKey") String gameUrlKey) throws NickApiHttpException {
        try {
            return getGameHttpClient()
                    .getGame(version, apiKey, gameUrlKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }

    @Override
    public NickContent getGameById(@Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey,
            @Query("id") String gameId) throws NickApiHttpException {
        try {
            return getGameHttpClient()
                    .getGameById(version, apiKey, gameId);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }

    /**
     * Builds a new adapter on the configured base API URL with the content converter on every
     * call; because it runs inside each lookup's try block, an IllegalArgumentException raised
     * while building is wrapped there as well.
     */
    private GetGameHttpClient getGameHttpClient() {
        return createRestAdapterBuilder(getConfig().baseApiUrl())
                .setConverter(converterFactory.getContentConverter())
                .build()
                .create(GetGameHttpClient.class);
    }
}
