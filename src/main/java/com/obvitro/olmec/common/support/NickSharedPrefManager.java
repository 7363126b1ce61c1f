/*
 * Stores and reads String, Boolean, Long and Integer values in two SharedPreferences files, one
 * for app settings and one for user settings, chosen by the public method's name. Every public
 * call goes through private helpers that open the file by name and prefix the key with getNickKey.
 * Writes use apply, except setUserPreferenceSync, which uses commit. Reads without a default
 * return a fixed fallback for absent keys; reads with a default check contains first.
 */
package com.obvitro.olmec.common.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class encapsulates persisting of simple properties with SharedPreferences. 
 * If you need to persist and restore more complicated structures, look at storing an object to a file.
 */
public class NickSharedPrefManager {
    
    private final String KEY = "com.obvitro.olmec.common";
    /**
     * Resolves to the file name com.obvitro.olmec.common.preference.app; KEY_USER_PREF below ends
     * in .user instead.
     */
    private final String KEY_APP_PREF = String.format("%s.preference.app", KEY);
    private final String KEY_USER_PREF = String.format("%s.preference.user", KEY);

    private final Context context;

    public NickSharedPrefManager( Context context) {
        this.context = context;
    }

    /**
     * clazz picks the typed getter; T is unchecked, so if clazz and the caller's expected type
     * differ, the call fails with ClassCastException at the call site.
     */
    public <T> T getAppPreference(String key, Class<?> clazz) {
        return readSharedPref(key, clazz, KEY_APP_PREF);
    }

    /**
     * defVal is returned only when the prefixed key is absent; a stored value is returned even if
     * it equals the type's fallback.
     */
    public <T> T getAppPreference(String key, Class<?> clazz, T defVal) {
        return readSharedPref(key, clazz, KEY_APP_PREF, defVal);
    }

    public <T> T getUserPreference(String key, Class<?> clazz) {
        return readSharedPref(key, clazz, KEY_USER_PREF);
    }

    public <T> T getUserPreference(String key, Class<?> clazz, T defVal) {
        return readSharedPref(key, clazz, KEY_USER_PREF, defVal);
    }

    public boolean containsAppPreference(String key) {
        return containsSharedPref(key, KEY_APP_PREF);
    }

    public boolean containsUserPreference(String key) {
        return containsSharedPref(key, KEY_USER_PREF);
    }

    public <T> void setAppPreference(String key, T value) {
        writeSharedPref(key, value, KEY_APP_PREF);
    }

    public <T> void setUserPreference(String key, T value) {
        writeSharedPref(key, value, KEY_USER_PREF);
    }

    /**
     * Used to save preferences instantly upon call to return.
     */
    public <T> void setUserPreferenceSync(String key, T value) {
        writeSharedPrefSync(key, value, KEY_USER_PREF);
    }

    public void removeUserPreference(String key) {
        removeSharedPref(key, KEY_USER_PREF);
    }

    public void removeAppPreference(String key) {
        removeSharedPref(key, KEY_APP_PREF);
    }

    /**
     * Every stored key is prefixed, so "foo" is stored as "com.obvitro.olmec.common-foo".
     */
    protected String getNickKey(String key) {
        return String.format("%s-%s", KEY, key);
    }

    private <T> void writeSharedPref(String key, T value, String preferenceConstant) {
        SharedPreferences.Editor editor = getSharedPreferences(preferenceConstant).edit();
        putIntoEditor(editor, key, value);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    private <T> void writeSharedPrefSync(String key, T value, String preferenceConstant) {
        SharedPreferences.Editor editor = getSharedPreferences(preferenceConstant).edit();
        putIntoEditor(editor, key, value);
        // commit writes to disk before returning, which is what makes setUserPreferenceSync
        // synchronous.
        editor.commit();
    }

    private <T> void putIntoEditor(SharedPreferences.Editor editor, String key, T value) {
        // Dispatch is on the runtime class, so a null value throws NullPointerException here, and
        // types such as Float or Double throw UnsupportedOperationException.
        final Class clazz = value.getClass();
        if (clazz.equals(String.class)) {
            editor.putString(getNickKey(key), (String) value);
        } else if (clazz.equals(Boolean.class)) {
            editor.putBoolean(getNickKey(key), (Boolean) value);
        } else if (clazz.equals(Long.class)) {
            editor.putLong(getNickKey(key), (Long) value);
        } else if (clazz.equals(Integer.class)) {
            editor.putInt(getNickKey(key), (Integer) value);
        } else {
            throw new UnsupportedOperationException("Shared preference not implemented.");
        }
    }

    private void removeSharedPref(String key, String preferenceConstant) {
        SharedPreferences.Editor editor = getSharedPreferences(preferenceConstant).edit();
        // Absent keys are not removed; apply still runs on the empty edit.
        if (containsSharedPref(key, preferenceConstant)) editor.remove(getNickKey(key));
        editor.apply();
    }

    private <T> T readSharedPref(String key, Class<?> clazz, String preferenceConstant) {
        T obj = null;
        SharedPreferences sharedPref = getSharedPreferences(preferenceConstant);
        // If the stored value's type differs from clazz, the SharedPreferences getter throws
        // ClassCastException.
        if (clazz.equals(String.class)) {
            // Absent keys read as "unknown", false, Long.MIN_VALUE or Integer.MIN_VALUE, so a
            // stored false cannot be told from a missing key without containsAppPreference or
            // containsUserPreference.
            obj = (T) sharedPref.getString(getNickKey(key), "unknown");
        } else if (clazz.equals(Boolean.class)) {
            obj = (T) Boolean.valueOf(sharedPref.getBoolean(getNickKey(key), false));
        } else if (clazz.equals(Long.class)) {
            obj = (T) Long.valueOf(sharedPref.getLong(getNickKey(key), Long.MIN_VALUE));
        } else if (clazz.equals(Integer.class)) {
            obj = (T) Integer.valueOf(sharedPref.getInt(getNickKey(key), Integer.MIN_VALUE));
        } else {
            throw new UnsupportedOperationException("Shared preference not implemented.");
        }
        return obj;
    }

    private <T> T readSharedPref(String key, Class<?> clazz, String preferenceConstant, T defVal) {
		if (containsSharedPref(key, preferenceConstant)) {
            return readSharedPref(key, clazz, preferenceConstant);
        } else {
            return defVal;
        }
    }

    private boolean containsSharedPref(String key, String preferenceConstant) {
        SharedPreferences sharedPref = getSharedPreferences(preferenceConstant);
        return sharedPref.contains(getNickKey(key));
    }

    private SharedPreferences getSharedPreferences(String preferenceConstant) {
        // Mode 0 is Context.MODE_PRIVATE; the framework returns the same SharedPreferences
        // instance for the same name.
        return context.getSharedPreferences(preferenceConstant, 0);
    }
}
