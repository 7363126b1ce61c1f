/*
 * Wraps a SharedPreferences instance with one-line typed setters and getters, reusing the single
 * Editor created in the constructor for every write.
 */
package com.quadafen.android.bento.util;

import android.content.SharedPreferences;

public class SharedPrefEditor {

    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPref;

    public SharedPrefEditor(SharedPreferences sharedPref) {
        this.sharedPref = sharedPref;
        editor = this.sharedPref.edit();
    }

    public void setValue(String key, String value) {
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so each
        // setter returns without waiting for the write.
        editor.apply();
    }

    public void setValue(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setValue(String key, Long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as null here, false in getBoolean and 0 in getLong.
     */
    public String getString(String key) {
        return sharedPref.getString(key, null);
    }

    public Boolean getBoolean(String key) {
        return sharedPref.getBoolean(key, false);
    }

    public Long getLong(String key) {
        return sharedPref.getLong(key, 0);
    }

}
