/*
 * Lowercases the header text and colours each character from the games_header_colors array,
 * cycling through the colours.
 */
package com.obvitro.blue.ui.contentblocks.items;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.nickappintl.android.nickjr.R;

public class GamesHeaderSpannableStringCreator {
    private Resources resources;

    public GamesHeaderSpannableStringCreator(Resources resources) {
        this.resources = resources;
    }

    public SpannableString createSpannableString(CharSequence text) {
        SpannableString spannableString = new SpannableString(text.toString().toLowerCase());
        int[] colors = resources.getIntArray(R.array.games_header_colors);
        // The loop runs over the length of the original text, and character i gets colors[i % n].
        // With 3 colours, characters 0 to 4 get colours 0, 1, 2, 0, 1. An empty array makes the
        // modulo throw ArithmeticException.
        for (int index = 0; index < text.length(); ++index) {
            int colorIndex = index % colors.length;
            spannableString.setSpan(
                    new ForegroundColorSpan(colors[colorIndex]), index, index + 1, 0);
        }
        return spannableString;
    }
}
