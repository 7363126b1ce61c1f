/*
 * Supplies an OkHttp interceptor for retries; the NO_RETRY interceptor just sends the request
 * once.
 */
package com.obvitro.olmec.rest.http;

import com.squareup.okhttp.Interceptor;

public interface NickApiRetryPolicy {
    NickApiRetryPolicy NO_RETRY = () -> (chain) -> chain.proceed(chain.request());
    Interceptor createRetryInterceptor();
}
