/*
 * Loads one NickContent item, either by urlKey or by id. Both public methods delegate to a
 * Retrofit proxy of the same interface, built by getVideoHttpClient with the content converter.
 * They rewrap Retrofit and argument errors as NickApiHttpException, so callers handle a single
 * checked type.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetVideoHttpClient;
import com.obvitro.olmec.rest.models.NickContent;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetVideoRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetVideoHttpClient {

    public GetVideoRetrofitHttpClient(
            SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickContent getVideo(
            @Path(encode = false, value = "urlPath") String urlPath,
            @Query("apiKey") String apiKey,
            @Query("urlKey") String urlKey) throws NickApiHttpException {
        try {
            return getVideoHttpClient().getVideo(urlPath, apiKey, urlKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }

    @Override
    public NickContent getVideoById(
            @Path(encode = false, value = "urlPath") String urlPath,
            @Query("apiKey") String apiKey,
            @Query("id") String id) throws NickApiHttpException {
        try {
            // The adapter setup is the same as in getVideo; only the query key differs, with id in
            // place of urlKey.
            return getVideoHttpClient().getVideoById(urlPath, apiKey, id);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }

    /**
     * Returns a new adapter, cloned OkHttp client and proxy on every call rather than keeping one.
     * Interceptors appended to the shared injector later therefore still reach subsequent
     * requests.
     */
    private GetVideoHttpClient getVideoHttpClient() {
        return createRestAdapterBuilder(getConfig().baseApiUrl())
                .setConverter(converterFactory.getContentConverter())
                .build()
                .create(GetVideoHttpClient.class);

    }
}
