package com.obvitro.blue.support.breadcrumbs;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.extra.TextUtils;

/**
 * Keeps the names of the last content and the last error in the app preferences.
 */
public class Breadcrumbs {

    /**
     * Both keys live in the shared app preferences. They must stay unique and unchanged, or
     * previously saved values are no longer found.
     */
    private static final String LAST_CONTENT_NAME_KEY = "LAST_CONTENT_NAME_KEY";
    private static final String LAST_ERROR_NAME_KEY = "LAST_ERROR_NAME_KEY";

    private final NickSharedPrefManager prefManager;

    /**
     * @param prefManager fetches/persists the values.
     */
    public Breadcrumbs(NickSharedPrefManager prefManager) {
        this.prefManager = prefManager;
    }

    public void saveLastContent(String name) {
        saveValue(LAST_CONTENT_NAME_KEY, name);
    }

    public void saveLastError(String name) {
        saveValue(LAST_ERROR_NAME_KEY, name);
    }

    public String getLastContent() {
        return getValue(LAST_CONTENT_NAME_KEY);
    }

    public String getLastError() {
        return getValue(LAST_ERROR_NAME_KEY);
    }

    private void saveValue(String key, String value) {
        // empty values are stored as "None"
        prefManager.setAppPreference(key, TextUtils.isEmpty(value) ? "None" : value);
    }

    private String getValue(String key) {
        // "None" is also the default for a key that was never saved, so callers cannot tell an
        // empty save from no save.
        return prefManager.getAppPreference(key, String.class, "None");
    }
}
