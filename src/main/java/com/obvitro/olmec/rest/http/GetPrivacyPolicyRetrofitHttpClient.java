/*
 * Fetches privacy policy text from an absolute URL, building a one-off Retrofit adapter on the
 * URL's endpoint with the legal converter and requesting the rest of the URL as a path; malformed
 * URLs and Retrofit or argument errors are rethrown as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetPrivacyPolicyHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetPrivacyPolicyRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetPrivacyPolicyHttpClient {

    protected GetPrivacyPolicyRetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public String getPrivacyPolicy(@Path(value = "fullUrl", encode = false) String url)
            throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getLegalConverter())
                    .build()
                    .create(GetPrivacyPolicyHttpClient.class)
                    .getPrivacyPolicy(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
