/*
 * Immutable settings that LocaleCodeProvider reads once in its constructor: the API key and
 * language sent with each lookup, the base URL for the REST client, an override country code and a
 * cache-clearing flag.
 */
package com.obvitro.olmec.rest.http.location;

public class LocaleCodeProviderConfig {

    private final String localeCodeApiKey;
    private final String apiBaseURL;
    private final String languageCode;
    /**
     * When non-empty, LocaleCodeProvider puts this in place of the country returned by the lookup;
     * when empty, the looked-up country is kept.
     */
    private final String hardcodedCountryCode;
    private final boolean clearLocaleCodeCache;

    public LocaleCodeProviderConfig(String localeCodeApiKey,
                                 String apiBaseURL,
                                 String languageCode,
                                 String hardcodedCountryCode,
                                 boolean clearLocaleCodeCache) {
        this.localeCodeApiKey = localeCodeApiKey;
        this.apiBaseURL = apiBaseURL;
        this.languageCode = languageCode;
        this.hardcodedCountryCode = hardcodedCountryCode;
        this.clearLocaleCodeCache = clearLocaleCodeCache;
    }

    public String getLocaleCodeApiKey() {
        return localeCodeApiKey;
    }

    public String getApiBaseURL() {
        return apiBaseURL;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String hardcodedCountryCode() {
        return hardcodedCountryCode;
    }

    public boolean getClearLocaleCodeCache() {
        return clearLocaleCodeCache;
    }

}
