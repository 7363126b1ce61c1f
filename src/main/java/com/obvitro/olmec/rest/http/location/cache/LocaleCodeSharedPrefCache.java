/*
 * Persists a LocaleCode's country and language in the app's default SharedPreferences under keys
 * built from an upper-cased prefix. Writes and clears use commit, so they finish before the method
 * returns. Zip is not stored, so get returns a LocaleCode whose zip is null.
 */
package com.obvitro.olmec.rest.http.location.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvitro.olmec.rest.http.location.model.LocaleCode;

public class LocaleCodeSharedPrefCache implements  LocaleCodeCache {

    private final SharedPreferences sharedPreferences;
    private final String countryCodeKey;
    private final String languageKey;

    public LocaleCodeSharedPrefCache(Context context, String cacheKeyPrefix) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // For example, the prefix "physical" gives PHYSICAL_COUNTRY_CODE_KEY and
        // PHYSICAL_LANGUAGE_KEY, so caches with different prefixes never share keys.
        this.countryCodeKey = cacheKeyPrefix.toUpperCase() + "_COUNTRY_CODE_KEY";
        this.languageKey = cacheKeyPrefix.toUpperCase() + "_LANGUAGE_KEY";
    }

    /**
     * Missing entries come back as empty strings, so get still builds a LocaleCode after clear,
     * and an empty country means nothing is stored.
     */
    public LocaleCode get() {
        return LocaleCode.builder()
                .country(sharedPreferences.getString(countryCodeKey, ""))
                .language(sharedPreferences.getString(languageKey, ""))
                .build();
    }

    @SuppressLint("ApplySharedPref")
    public void set(LocaleCode localeCode) {
        sharedPreferences.edit()
                .putString(countryCodeKey, localeCode.country())
                .putString(languageKey, localeCode.language())
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public void clear() {
        sharedPreferences.edit()
                .remove(countryCodeKey)
                .remove(languageKey)
                .commit();
    }

    /**
     * Only the country decides presence, so a stored language with an empty country counts as not
     * cached.
     */
    public boolean isCached() {
        return sharedPreferences.getString(countryCodeKey, "").length() > 0;
    }

}
