/*
 * Picks the app's language. An explicit user preference wins. Otherwise the device language is
 * tried in two forms against the languages the API offers, and the configured default is the last
 * resort.
 */
package com.obvitro.blue.common.locale;

import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.config.NickAppConfig;

import java.util.List;

/**
 * Provides the language based on the list of available languages.
 */
public class AppLanguageProvider {

    private NickAppConfig nickAppConfig;
    private LanguageConverter languageConverter;

    public AppLanguageProvider(NickAppConfig nickAppConfig, LanguageConverter languageConverter) {
        this.nickAppConfig = nickAppConfig;
        this.languageConverter = languageConverter;
    }

    /**
     * Example: with preference "unknown", device code "EN" and available ["en"], the lowercased
     * "en" matches and is returned; with an empty list, the lowercased default code is returned.
     */
    public String getAppLanguage(List<String> availableApiLanguages, String preferredAppLanguage) {
        // Any preference other than the literal "unknown" is returned as is, without checking it
        // against availableApiLanguages.
        if (!preferredAppLanguage.equals("unknown")) {
            return preferredAppLanguage;
        }
        String languageCode = nickAppConfig.getDeviceLanguageCodeInBcp47().toLowerCase();
        if (availableApiLanguages.contains(languageCode)) {
            return languageCode;
        }
        // Used only when the lowercased device code is not listed: the converter's form of that
        // code gets a second, exact-match try.
        String languageCodeHyphenated = languageConverter.languageFromLanguageCode(languageCode);
        if (availableApiLanguages.contains(languageCodeHyphenated)) {
            return languageCodeHyphenated;
        }
        return nickAppConfig.getDefaultLanguageCode().toLowerCase();
    }
}
