/*
 * Fetches closed-captioning help text from an absolute URL: the URL is split into an endpoint and
 * a relative path, a one-off Retrofit adapter is built on that endpoint with the legal converter,
 * and any failure becomes NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetClosedCaptioningHelpHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetClosedCaptioningHelpRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetClosedCaptioningHelpHttpClient {

    /**
     * Hands null to every base-class argument; protected access keeps creation to subclasses and
     * this package.
     */
    protected GetClosedCaptioningHelpRetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public String getClosedCaptioningHelp(@Path(value = "fullUrl", encode = false) String url) throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getLegalConverter())
                    .build()
                    .create(GetClosedCaptioningHelpHttpClient.class)
                    .getClosedCaptioningHelp(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
