/*
 * Fetches end-user licence agreement text from an absolute URL, building a one-off Retrofit
 * adapter on the URL's endpoint with the legal converter and requesting the remaining path;
 * malformed URLs, argument errors and Retrofit errors are all rethrown as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetEULAHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetEULARetrofitHttpClient extends NickApiRetrofitHttpClient implements GetEULAHttpClient {

    /**
     * Supplies null for every base-class argument; only subclasses and this package can call it.
     */
    protected GetEULARetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public String getEULA(@Path(value = "fullUrl", encode = false) String url) throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getLegalConverter())
                    .build()
                    .create(GetEULAHttpClient.class)
                    .getEULA(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
