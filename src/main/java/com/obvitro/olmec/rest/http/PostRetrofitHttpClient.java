/*
 * Posts an arbitrary body to a full URL, serializing it with the Jackson converter. URL, argument
 * and Retrofit failures are wrapped in NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.PostHttpClient;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Body;
import retrofit.http.Path;

public class PostRetrofitHttpClient extends NickApiRetrofitHttpClient implements PostHttpClient {
    public PostRetrofitHttpClient(
            SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public Object post(
            @Path(encode = false, value = "fullUrl") String url,
            @Body Object body) throws NickApiHttpException {
        try {
            String endpoint = getFullUrlEndpoint(url);
            // A new adapter and client are built per call because the endpoint depends on the
            // URL's scheme.
            return createRestAdapterBuilder(endpoint)
                    .setConverter(converterFactory.jacksonConverter())
                    .build()
                    .create(PostHttpClient.class)
                    .post(url.replace(endpoint, ""), body);
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
