package com.obvitro.blue.common.locale;

import android.content.Context;
import android.content.res.Configuration;

import com.obvitro.blue.common.language.LanguageConverter;

import java.util.Locale;

/**
 * Gives a context whose resources use the language of the given code; the code also becomes the
 * default locale.
 */
public final class ContextLocaleUpdater {

    public static Context updateContextLocale(Context context, String languageCode) {
        Locale locale = new LanguageConverter().localeFromCode(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
