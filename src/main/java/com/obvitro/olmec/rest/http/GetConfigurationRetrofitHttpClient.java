/*
 * Loads the remote configuration as a string-keyed map. A Retrofit adapter is built on the
 * configured base API URL with the configuration converter, and the generated client issues the
 * request. A null result, or any Retrofit or argument error, is reported as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetConfigurationHttpClient;

import java.util.Map;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetConfigurationRetrofitHttpClient extends NickApiRetrofitHttpClient
        implements GetConfigurationHttpClient {

    public GetConfigurationRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public Map<String, Object> getConfiguration(
            @Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey,
            @Query("urlKey") String urlKey)
            throws NickApiHttpException {
        try {
            Map<String, Object> config = createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getConfigurationConverter())
                    .build()
                    .create(GetConfigurationHttpClient.class)
                    .getConfiguration(version, apiKey, urlKey);
            // This throw is not caught by the catch below, which only matches
            // IllegalArgumentException and RetrofitError, so callers get this message rather than
            // a wrapped cause.
            if (config == null) {
                throw new NickApiHttpException("Config should not be empty");
            }
            return config;
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
