/*
 * Builds the HTTP pieces for the dependency graph: an ApiKeyInterceptor from locale and API
 * config, an OkHttpClient built around that interceptor, an InterceptorInjector pairing it with a
 * RequestInterceptor, a plain OkHttpClient for voice-over, and the Vimn image spec and
 * configuration parsers. The generated HttpModule_Provide…Factory classes call these methods and
 * reject a null result.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.obvitro.olmec.http.HttpClientFactory;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.RequestInterceptor;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.ImageSpecParser;
import com.obvitro.olmec.rest.http.parsers.VimnConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.VimnImageSpecParser;
import com.squareup.okhttp.OkHttpClient;

public class HttpModule {

    public InterceptorInjector provideInterceptorInjector(
            RequestInterceptor requestInterceptor,
            ApiKeyInterceptor apiKeyInterceptor) {
        return new InterceptorInjector(requestInterceptor, apiKeyInterceptor);
    }

    public ApiKeyInterceptor provideApiKeyInterceptor(
            LocaleCodeProvider localeCodeProvider, NickAppApiConfig config) {

        // The same config object is passed twice and fills two constructor parameters of
        // ApiKeyInterceptor.
        return new ApiKeyInterceptor(localeCodeProvider, config, config);
    }

    public OkHttpClient provideOkHttpClient(ApiKeyInterceptor interceptor) {
        return HttpClientFactory.create(interceptor);
    }

    /**
     * Unlike provideOkHttpClient, this client is built with no interceptor, so its requests get
     * none of the API key handling.
     */
    public OkHttpClient provideVoiceOverOkHttpClient() {
        return new OkHttpClient();
    }

    public ImageSpecParser provideImageSpecParser(NickAppApiConfig config) {
        return new VimnImageSpecParser(config);
    }

    public ConfigurationParser provideConfigurationParser() {
        return new VimnConfigurationParser();
    }
}
