/*
 * Rewrites outgoing OkHttp requests that carry an apiKey query parameter, swapping it for locale,
 * brand and platform parameters and, outside the configuration endpoint, language parameters.
 * intercept reads the locale from the LocaleCodeProvider and fails the request with an IOException
 * subclass when its country is empty. Requests that pass go to attachParameters, which rebuilds
 * the URL, and requests without apiKey go on unchanged. An instance built with the no-argument
 * constructor forwards every request untouched, because isDummy then sees both the provider and
 * the API config as null.
 */
package com.obvitro.olmec.http;

import com.obvitro.olmec.common.config.interfaces.NickConfig;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.config.VimnNickApiConfig;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.model.LocaleCode;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * This interceptor replaces the apiKey query parameter of a request with locale, language,
 * brand and platform parameters.
 */
public class ApiKeyInterceptor implements Interceptor {

    private final LocaleCodeProvider localeCodeProvider;
    private final VimnNickApiConfig vimnNickApiConfig;
    private final NickConfig nickConfig;

    public ApiKeyInterceptor(LocaleCodeProvider localeCodeProvider,
                             VimnNickApiConfig vimnNickApiConfig,
                             NickConfig nickConfig) {
        this.localeCodeProvider = localeCodeProvider;
        this.vimnNickApiConfig = vimnNickApiConfig;
        this.nickConfig = nickConfig;
    }
    /**
     * Builds a pass-through instance: with these fields null, isDummy holds and intercept never
     * touches the provider or config.
     */
    public ApiKeyInterceptor() {
        this.localeCodeProvider = null;
        this.vimnNickApiConfig = null;
        this.nickConfig = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.httpUrl();
        // The dummy check must come first, because every call below dereferences
        // localeCodeProvider or vimnNickApiConfig.
        if (isDummy()) {
            return chain.proceed(request);
        }

        LocaleCode localeCode = localeCodeProvider.getLocaleCode();

        // The country check runs before the apiKey check, so an empty country fails every request
        // through a configured instance, whether or not it has apiKey.
        if (TextUtils.isEmpty(localeCode.country())) {
            throw new ApiKeyInterceptorException(
                    "Cannot use API key without country prefix, country code is empty");
        }

        if (httpUrl.queryParameterNames().contains("apiKey")) {
            return chain.proceed(attachParameters(request, httpUrl));
        } else {
            return chain.proceed(request);
        }
    }

    private Request attachParameters(Request request, HttpUrl httpUrl) {
        // Removing all apiKey values means duplicates such as ?apiKey=a&apiKey=b both disappear,
        // and setQueryParameter below replaces any existing locale, brand, platform, lang or
        // overridelang instead of appending a second copy.
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder()
                .removeAllQueryParameters("apiKey");

        LocaleCode localeCode = localeCodeProvider.getLocaleCode();
        // The configuration endpoint, matched when its path appears anywhere in the encoded path,
        // gets no lang or overridelang.
        if (isNotConfigUrl(httpUrl)) {
            urlBuilder
                    .setQueryParameter(
                            "overridelang",
                            String.valueOf(vimnNickApiConfig.isOverrideLanguageEnabled())
                    )
                    .setQueryParameter("lang", localeCode.language());
        }

        HttpUrl url = urlBuilder.setQueryParameter("locale", localeCode.country())
                .setQueryParameter("brand", vimnNickApiConfig.brand())
                .setQueryParameter("platform", vimnNickApiConfig.platform())
                .build();

        return request.newBuilder()
                .url(url)
                .build();
    }

    private boolean isNotConfigUrl(final HttpUrl httpUrl) {
        return !httpUrl.encodedPath().contains(vimnNickApiConfig.configUrlPath());
    }

    private boolean isDummy() {
        return localeCodeProvider == null && vimnNickApiConfig == null;
    }
}
