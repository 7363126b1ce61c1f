/*
 * Converts a URIPattern to its asString form so it can be used wherever a Function is expected.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.URIPattern;

final class UriPatternToStringFunction implements Function {
    private final static Function instance = new UriPatternToStringFunction();

    private UriPatternToStringFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object pattern) {
        return ((URIPattern)pattern).asString();
    }
}
