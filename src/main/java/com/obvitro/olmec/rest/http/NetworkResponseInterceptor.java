/*
 * Sets the cache header on each network response from a policy chosen by the response status.
 */
package com.obvitro.olmec.rest.http;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class NetworkResponseInterceptor implements Interceptor {
    private final NickApiCachePolicy cachePolicy;

    public NetworkResponseInterceptor(NickApiCachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return onInterceptResponse(chain.proceed(chain.request()));
    }

    private Response onInterceptResponse(Response response) {
        // OkHttp counts codes 200 to 299 as successful. Any other response, such as a 404, gets
        // NO_CACHE's max-age=0 so it is not kept as fresh.
        NickApiCachePolicy policy = response.isSuccessful() ? cachePolicy : NickApiCachePolicy.NO_CACHE;
        // header replaces any value the server sent under that name.
        return response.newBuilder()
                .header(policy.headerName(), policy.headerValue())
                .build();
    }
}
