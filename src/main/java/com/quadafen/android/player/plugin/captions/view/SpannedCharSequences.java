/*
 * Replaces substrings in a CharSequence while keeping its spans, and collapses whitespace into
 * single spaces.
 */
package com.quadafen.android.player.plugin.captions.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public class SpannedCharSequences {

    static final String[] WHITESPACE_SOURCES = {"\n", "\r", "\t", "  "};
    static final CharSequence[] WHITESPACE_REPLACEMENTS = {" ", " ", " ", " "};

    public static CharSequence replaceAll(CharSequence original, String[] sources, CharSequence[] replacements) {
        SpannableStringBuilder text = new SpannableStringBuilder(original);
        for (int i =0; i < sources.length; i++) {
            int index;
            String source = sources[i];
            // Repeats until the source no longer occurs, so three spaces end as one after the
            // two-space step; a replacement must not contain its own source, or this loop never
            // ends.
            while ((index = TextUtils.indexOf(text, source)) >= 0) {
                text.replace(index, index + source.length(), replacements[i]);
            }
        }
        return text;
    }

    public static CharSequence collapseWhitespace(CharSequence charSequence) {
        return replaceAll(charSequence, WHITESPACE_SOURCES, WHITESPACE_REPLACEMENTS);
    }
}
