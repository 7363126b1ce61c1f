/*
 * Fetches in-app FAQ text from an absolute URL: a one-off Retrofit adapter is built on the URL's
 * endpoint with the legal converter, the remainder of the URL is requested as the path, and
 * malformed URLs or Retrofit and argument errors are rethrown as NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetInAppFAQHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetInAppFAQRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetInAppFAQHttpClient {

    /**
     * Sends null for all four base-class arguments.
     */
    protected GetInAppFAQRetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public String getInAppFAQ(@Path(value = "fullUrl", encode = false) String url) throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getLegalConverter())
                    .build()
                    .create(GetInAppFAQHttpClient.class)
                    .getInAppFAQ(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
