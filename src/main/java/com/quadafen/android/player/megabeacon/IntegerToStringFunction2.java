/*
 * Converts an Integer to decimal text with toString, so -7 gives "-7". The class holds no state,
 * so create returns one static instance, and a null input throws NullPointerException.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

final class IntegerToStringFunction2 implements Function<Integer, String> {

    private static final IntegerToStringFunction2 instance = new IntegerToStringFunction2();

    private IntegerToStringFunction2() {}

    public static Function<Integer, String> create() {
        return instance;
    }

    @Override
    public String apply(Integer input) {
        return input.toString();
    }
}
