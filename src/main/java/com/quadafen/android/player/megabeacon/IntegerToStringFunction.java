/*
 * Converts an Integer to its decimal string with toString, so 42 becomes "42". One stateless
 * instance is shared through create, and a null input throws NullPointerException.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

final class IntegerToStringFunction implements Function<Integer, String> {

    private static final IntegerToStringFunction instance = new IntegerToStringFunction();

    private IntegerToStringFunction() {}

    public static Function<Integer, String> create() {
        return instance;
    }

    @Override
    public String apply(Integer input) {
        return input.toString();
    }
}
