package com.obvitro.olmec.config;

import android.os.Build;

import com.google.common.base.Preconditions;

import java.util.Locale;

public final class LocaleCodeUtils {

    /**
     * Creates a String that represents the language and region from the given {@link Locale}.
     *
     * For example, a Locale for Canadian English would result in the String "en-CA"
     */
    public static String getLanguageAndRegionFromLocale(Locale locale)  {
        Preconditions.checkNotNull(locale, "Required argument: " + "locale");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return locale.toLanguageTag();   // Only available from API Level 21
        }

        String languageCode = locale.getLanguage();
        String countryCode = locale.getCountry();

        StringBuilder builder = new StringBuilder(7);
        builder.append(languageCode);

        if (!countryCode.isEmpty()) {
            builder.append('-').append(countryCode);
        }

        return builder.toString();
    }
}
