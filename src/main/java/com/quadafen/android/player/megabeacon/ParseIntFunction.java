/*
 * Parses a decimal String into an Integer with Integer.parseInt, so "42" gives 42. Non-numeric,
 * empty, null or out-of-range input such as "2147483648" throws NumberFormatException.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

final class ParseIntFunction implements Function<String, Integer> {

    private static final ParseIntFunction instance = new ParseIntFunction();

    private ParseIntFunction() {}

    public static Function<String, Integer> create() {
        return instance;
    }

    @Override
    public Integer apply(String input) {
        return Integer.parseInt(input);
    }
}
