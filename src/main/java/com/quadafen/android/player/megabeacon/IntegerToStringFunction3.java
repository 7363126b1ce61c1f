/*
 * Renders an Integer as a decimal string through toString, so 0 gives "0". Every create call
 * returns the one shared stateless instance, and a null input throws NullPointerException.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

final class IntegerToStringFunction3 implements Function<Integer, String> {

    private static final IntegerToStringFunction3 instance = new IntegerToStringFunction3();

    private IntegerToStringFunction3() {}

    public static Function<Integer, String> create() {
        return instance;
    }

    @Override
    public String apply(Integer input) {
        return input.toString();
    }
}
