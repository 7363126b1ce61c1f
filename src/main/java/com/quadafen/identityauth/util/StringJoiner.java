/*
 * Concatenates strings with a delimiter placed only between kept parts, and drops null or empty
 * strings. For example, "a", "", "b" with ", " join to "a, b".
 */
package com.quadafen.identityauth.util;

import android.text.TextUtils;

public class StringJoiner {

    public static final String TAG = "StringJoiner";

    private final String delimiter;
    private final StringBuilder stringBuilder = new StringBuilder();

    public StringJoiner(String delimiter) {
        this.delimiter = delimiter;
    }

    public void add(String string) {
        if (!TextUtils.isEmpty(string)) {
            // The delimiter goes before every part except the first that was kept.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(delimiter);
            }
            stringBuilder.append(string);
        }
    }

    public String join() {
        return stringBuilder.toString();
    }

}
