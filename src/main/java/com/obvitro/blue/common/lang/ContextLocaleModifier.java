package com.obvitro.blue.common.lang;

import android.content.Context;

import com.obvitro.blue.common.locale.UserPreferredLocale;

/**
 * Utility class for modifying the locale of a context based on the user's preference.
 */
public final class ContextLocaleModifier {
    
    /**
     * Returns the context that applyUserPreferredLocale produces. Callers should use it in place
     * of the one they passed in.
     */
    public static Context modifyLocale(Context context) {
        return UserPreferredLocale.applyUserPreferredLocale(context);
    }
}
