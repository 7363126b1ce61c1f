/*
 * Fetches recent-changes text from an absolute URL: a one-off Retrofit adapter is built on the
 * URL's endpoint with the legal converter, the rest of the URL is requested as the path, and
 * malformed URLs or Retrofit and argument errors become NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetRecentChangesHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetRecentChangesRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetRecentChangesHttpClient {

    /**
     * Gives null for every base-class argument; protected, so only subclasses and this package
     * create it.
     */
    protected GetRecentChangesRetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public String getRecentChanges(@Path(value = "fullUrl", encode = false) String url) throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getLegalConverter())
                    .build()
                    .create(GetRecentChangesHttpClient.class)
                    .getRecentChanges(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
