/*
 * Returns the String argument's own toString result, which for a String is the same string.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

final class StringToStringFunction implements Function {
    private final static Function instance = new StringToStringFunction();

    private StringToStringFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) {
        return ((String)value).toString();
    }
}
