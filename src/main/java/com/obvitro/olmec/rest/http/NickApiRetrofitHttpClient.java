/*
 * Base for the Retrofit-backed clients. It keeps the shared config, converter factory, interceptor
 * injector and base OkHttp client from SharedAttributes, plus this client's own cache, timeout and
 * retry policies. Subclasses call createRestAdapterBuilder for each request, set a converter and
 * create their proxy. That call goes through createOkClient, which assembles a new OkHttp client
 * from a clone of the base client and the policies.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

abstract class NickApiRetrofitHttpClient {
    private final RetrofitComponentsProvider retrofitComponentsProvider = new RetrofitComponentsProvider();
    final ConverterFactory converterFactory;
    private final InterceptorInjector interceptorInjector;
    private final NickApiCachePolicy cachePolicy;
    private final NickApiTimeoutPolicy timeoutPolicy;
    private final NickApiConfig config;
    private final OkHttpClient baseOkHttpClient;
    private final Interceptor retryInterceptor;

    private static final NickApiCachePolicy DEFAULT_CACHE_POLICY = NickApiCachePolicy.NO_CACHE;
    private static final NickApiTimeoutPolicy DEFAULT_TIMEOUT_POLICY = new NickApiTimeoutPolicy(15);

    /**
     * sharedAttributes must be non-null because it is read at once. A null cache policy becomes
     * NO_CACHE, a null timeout policy becomes 15 seconds, and a null retry policy means no retry
     * interceptor.
     */
    NickApiRetrofitHttpClient(
            SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        this.cachePolicy = cachePolicy != null ? cachePolicy : DEFAULT_CACHE_POLICY;
        this.timeoutPolicy = timeoutPolicy != null ? timeoutPolicy : DEFAULT_TIMEOUT_POLICY;
        this.config = sharedAttributes.config();
        this.baseOkHttpClient = sharedAttributes.baseOkHttpClient();
        this.converterFactory = sharedAttributes.converterFactory();
        this.interceptorInjector = sharedAttributes.interceptorInjector();
        // The retry interceptor belongs to this client only; it is added to each client built in
        // createOkClient, after the shared interceptors.
        this.retryInterceptor = retryPolicy != null ? retryPolicy.createRetryInterceptor() : null;
    }

    RestAdapter.Builder createRestAdapterBuilder(String endpoint) {
        return retrofitComponentsProvider.newRestAdapterBuilder()
                .setEndpoint(endpoint)
                .setClient(createOkClient());
    }

    String getFullUrlEndpoint(String url) throws MalformedURLException {
        return String.format("%s:/", new URL(url).getProtocol());
    }

    NickApiConfig getConfig() {
        return config;
    }

    private OkClient createOkClient() {
        OkHttpClient okHttpClient = baseOkHttpClient.clone();
        okHttpClient.setConnectTimeout(timeoutPolicy.connectTimeoutSeconds(), TimeUnit.SECONDS);
        // The read timeout takes the same connect-seconds value, so the two limits are equal.
        okHttpClient.setReadTimeout(timeoutPolicy.connectTimeoutSeconds(), TimeUnit.SECONDS);
        interceptorInjector.inject(okHttpClient);
        // The retry interceptor comes last among the application interceptors, so it resends a
        // request without passing it through the shared interceptors again.
        if (retryInterceptor != null) {
            okHttpClient.interceptors().add(retryInterceptor);
        }
        /** Network interceptor replaces the response cache headers with this client's cache policy */
        okHttpClient.networkInterceptors().add(new NetworkResponseInterceptor(cachePolicy));
        return retrofitComponentsProvider.newOkClient(okHttpClient);
    }

}
