/*
 * Gives back a context that uses the language the user stored as preferred. The user data manager
 * is rebuilt from shared preferences on each call.
 */
package com.obvitro.blue.common.locale;

import android.content.Context;

import com.obvitro.blue.application.NickUserDataManagerFactory;

public final class UserPreferredLocale {

    public static Context applyUserPreferredLocale(Context context) {
        String userPreferredLanguage = NickUserDataManagerFactory.createNickUserDataManager(
                NickUserDataManagerFactory.createNickSharedPrefManager(context)).getPreferredLanguage();
        // "unknown" marks that no choice is stored, so the caller's context is returned unchanged.
        if (!userPreferredLanguage.equals("unknown")) {
            return ContextLocaleUpdater.updateContextLocale(context, userPreferredLanguage);
        }
        return context;
    }
}
