/*
 * Null-safe emptiness check: true for null or zero-length strings, while whitespace counts as
 * content.
 */
package com.quadafen.android.tveauthcomponent.utils;

public class TextUtils {
    public static boolean isEmpty(String text) {
        return (text == null || text.length() == 0);
    }
}
