package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.VimnNickApiConfig;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class that encapsulates string place holder substitutions for uri parameters.
 * Place holders such as {locale}, {lang}, {platform} and {brand} are replaced with
 * appropriate values at runtime.
 */
public class UriParametersSticker {

    private final VimnNickApiConfig config;
    private final LocaleCodeProvider localeCodeProvider;

    public UriParametersSticker(VimnNickApiConfig config,
                                LocaleCodeProvider localeCodeProvider) {
        this.config = config;
        this.localeCodeProvider = localeCodeProvider;
    }

    /**
     * Stick values into the string (uri) that have a 'placeholder' value.
     *
     * @param uri A URI string with placeholders.
     * @return A new string with placeholder values replaced.
     */
    public String stick(String uri, NickContent content) {
        // Values are looked up on every call, so changes in locale or config show up in the next
        // URI. "{locale}" is filled with the country part of the locale code and "{lang}" with its
        // language part.
        Map<String, String> placeHolderVsValue = new HashMap<String, String>();
        placeHolderVsValue.put("lang", localeCodeProvider.getLocaleCode().language());
        placeHolderVsValue.put("locale", localeCodeProvider.getLocaleCode().country());
        placeHolderVsValue.put("brand", config.brand());
        placeHolderVsValue.put("platform", config.platform());
        // Filled with "true" or "false". For example, "/{lang}/{platform}?o={overridelang}" with
        // language "en", platform "android" and override on becomes "/en/android?o=true".
        placeHolderVsValue.put("overridelang", String.valueOf(config.isOverrideLanguageEnabled()));
        // Every occurrence of each placeholder is replaced, and unknown placeholders are left as
        // they are. Each value must be non-null because String.replace throws on a null
        // replacement. HashMap order is unspecified, so a value that itself contains a placeholder
        // may or may not be expanded.
        for (String placeHolder : placeHolderVsValue.keySet()) {
            uri = uri.replace(getPlaceholder(placeHolder), placeHolderVsValue.get(placeHolder));
        }
        return uri;
    }

    private static String getPlaceholder(String key) {
        // wrap the key in {}
        return "{" + key + "}";
    }
}
