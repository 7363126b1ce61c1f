/*
 * Fetches the list of privacy settings articles. A Retrofit adapter is built on the configured
 * base API URL with the privacy-articles converter, and only the apiKey is passed, with no version
 * value. Retrofit and argument errors are rethrown as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetPrivacyArticlesHttpClient;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.http.Query;

public class GetPrivacyArticlesRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetPrivacyArticlesHttpClient {

    public GetPrivacyArticlesRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public List<SettingsArticle> getPrivacyArticles(@Query("apiKey") String apiKey)
            throws NickApiHttpException {
        try {
            // The result is the List of SettingsArticle produced by the privacy-articles
            // converter, returned with no wrapping response object.
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPrivacyArticlesConverter())
                    .build()
                    .create(GetPrivacyArticlesHttpClient.class)
                    .getPrivacyArticles(apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
