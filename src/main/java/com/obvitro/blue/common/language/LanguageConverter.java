/*
 * Produces display names for language codes such as "en" or "pt-BR". localeFromCode splits a code
 * at the first hyphen into a language and a country. nativeName and nameInDefaultLanguage render
 * the name through the Locale display methods and capitalize each space-separated word. Both
 * methods substitute sr-ME whenever the display locale's language is Serbian.
 */
package com.obvitro.blue.common.language;

import java.util.Locale;

public class LanguageConverter {
    
    public String nativeName(String language) {
        Locale locale = localeFromCode(language);
        // The language is named in its own language. A Serbian locale is first replaced by sr-ME,
        // so "sr" is named as sr-ME displays it.
        String displayLanguage = capitalizedDisplayLanguage(locale
                .getDisplayLanguage(useLocaleWithLatinScriptIfSerbia(locale)));
        // Whether a country exists is tested with the default-locale country name. The country
        // text itself is shown in the code's own locale, without the Serbian substitution or
        // capitalization.
        boolean hasCountry = !locale.getDisplayCountry().isEmpty();
        if (hasCountry) {
            return displayLanguage + " (" + locale.getDisplayCountry(locale) + ")";
        } else {
            return displayLanguage;
        }
    }
    
    /**
     * Returns the capitalized display name of {@code language}, written in the language of
     * {@code localeLanguage}; e.g. "en" and "ar" give "Arabic".
     */
    public String nameInDefaultLanguage(String localeLanguage, String language) {
        Locale languageLocale = localeFromCode(language);
        // getDisplayName adds the country in parentheses when the code has one, and the
        // capitalization below then applies to every word, country included.
        String languageName = languageLocale
                .getDisplayName(useLocaleWithLatinScriptIfSerbia(localeFromCode(localeLanguage)));
        return capitalizedDisplayLanguage(languageName);
    }
    
    public Locale localeFromCode(String code) {
        // A limit of 2 keeps everything after the first hyphen as the country. For example,
        // "zh-Hant-TW" gives language "zh" and country "Hant-TW".
        String[] parts = code.split("-", 2);
        switch (parts.length) {
            case 0:
                return new Locale(code);
            case 1:
                return new Locale(parts[0]);
                default:
                return new Locale(parts[0], parts[1]);
        }
    }
    
    public String languageFromLanguageCode(String languageCode) {
        // With no limit, only the part before the first hyphen is taken. For example, "zh-Hant-TW"
        // gives "zh", and a code with no hyphen comes back unchanged.
        String[] parts = languageCode.split("-");
        if (parts.length > 1) {
            return parts[0];
        } else {
            return languageCode;
        }
    }
    
    private String capitalizedDisplayLanguage(String displayLanguage) {
        // Null or empty display names become "" rather than failing.
        if (displayLanguage == null || displayLanguage.isEmpty()) {
            return "";
        }
        String[] words = displayLanguage.split(" ");
        StringBuilder wrapper = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (i > 0) {
                wrapper.append(' ');
            }
            // toUpperCase uses the device's default locale. Only the first character of each word
            // changes, so "anglais" becomes "Anglais".
            wrapper.append(word.substring(0, 1).toUpperCase());
            wrapper.append(word.substring(1));
        }
        return wrapper.toString();
    }
    
    private Locale useLocaleWithLatinScriptIfSerbia(Locale languageLocale) {
        // Only the language is checked, and the rest of the locale is dropped. For example, sr-RS
        // becomes sr-ME.
        if (languageLocale.getLanguage().equals("sr")) {
            return new Locale("sr", "ME");
        } else {
            return languageLocale;
        }
    }
}
