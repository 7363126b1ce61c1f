/*
 * Bundles the base HTTP client, the API config, the interceptor injector and the converter factory
 * into one holder that task constructors receive. All four references are set once in the
 * constructor and exposed through getters that return them as stored.
 */
package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.squareup.okhttp.OkHttpClient;

/**
 * The following class contains attributes that may be shared across different instances of a
 * {@link com.obvitro.olmec.rest.tasks.NickApiTask}.
 */
public class SharedAttributes {

    /**
     * Returned by reference, so any change made to this client is seen by every task sharing the
     * holder.
     */
    private final OkHttpClient baseOkHttpClient;
    private final NickApiConfig config;
    private final InterceptorInjector interceptorInjector;
    private final ConverterFactory converterFactory;

    /**
     * No argument is checked; a null is stored and later returned as null.
     */
    public SharedAttributes(OkHttpClient baseOkHttpClient, NickApiConfig config, InterceptorInjector interceptorInjector, ConverterFactory converterFactory) {
        this.baseOkHttpClient = baseOkHttpClient;
        this.config = config;
        this.interceptorInjector = interceptorInjector;
        this.converterFactory = converterFactory;
    }

    public OkHttpClient baseOkHttpClient() {
        return baseOkHttpClient;
    }

    public NickApiConfig config() {
        return config;
    }

    public ConverterFactory converterFactory() {
        return converterFactory;
    }

    public InterceptorInjector interceptorInjector() {
        return interceptorInjector;
    }
}
