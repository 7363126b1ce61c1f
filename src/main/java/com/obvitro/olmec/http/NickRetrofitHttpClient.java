/*
 * Base for Retrofit clients that share one OkHttpClient. Subclasses supply a request interceptor,
 * and getRestAdapterBuilder returns a builder wired to the given endpoint, that client, a Jackson
 * converter and full logging whenever NLog is enabled. The constructor rejects a null client with
 * NullPointerException.
 */
package com.obvitro.olmec.http;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public abstract class NickRetrofitHttpClient {

    private final OkHttpClient okHttpClient;

    public NickRetrofitHttpClient(final OkHttpClient okHttpClient) {
        this.okHttpClient = Preconditions.checkNotNull(okHttpClient,
                NickRetrofitHttpClient.class.getSimpleName()
                        + " requires a non-null ok http client");

    }

    protected abstract RequestInterceptor getRequestInterceptor();

    /**
     * getRequestInterceptor is called again each time a builder is made.
     */
    protected RestAdapter.Builder getRestAdapterBuilder(final String baseUrl) {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setLogLevel(NLog.isEnabled() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(getRequestInterceptor())
                .setClient(new OkClient(okHttpClient))
                .setConverter(new JacksonConverter());
    }

}
