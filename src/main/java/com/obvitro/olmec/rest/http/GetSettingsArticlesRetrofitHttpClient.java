/*
 * Fetches the settings article list by building a Retrofit proxy of GetSettingsArticlesHttpClient
 * and delegating to it on each call. The proxy runs on a client assembled by
 * NickApiRetrofitHttpClient, so this client's cache, timeout and retry policies apply. The
 * privacy-articles converter turns the response body into SettingsArticle objects.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetSettingsArticlesHttpClient;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.http.Query;

public class GetSettingsArticlesRetrofitHttpClient extends NickApiRetrofitHttpClient
        implements GetSettingsArticlesHttpClient {

    public GetSettingsArticlesRetrofitHttpClient(
            SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public List<SettingsArticle> getSettingsArticles(
            @Query("apiKey") String apiKey) throws NickApiHttpException {
        try {
            // Each call makes a fresh adapter and OkHttp client. Retrofit and argument failures
            // reach the caller only as NickApiHttpException.
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPrivacyArticlesConverter())
                    .build()
                    .create(GetSettingsArticlesHttpClient.class)
                    .getSettingsArticles(apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
