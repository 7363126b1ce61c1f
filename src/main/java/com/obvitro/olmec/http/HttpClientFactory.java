package com.obvitro.olmec.http;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

/**
 * Factory able to create an http client with a given interceptor.
 */
public final class HttpClientFactory {

    /**
     * Each call returns a new client with default settings plus the given application interceptor.
     */
    public static OkHttpClient create(final Interceptor filterInterceptor) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.interceptors().add(filterInterceptor);
        return okHttpClient;
    }

}
