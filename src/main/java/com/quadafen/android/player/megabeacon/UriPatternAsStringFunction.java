/*
 * Converts a URIPattern to a string through its asString method. It holds no state, so create
 * returns one static instance that all callers share.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.URIPattern;

final class UriPatternAsStringFunction implements Function<URIPattern, String> {

    private static final UriPatternAsStringFunction instance = new UriPatternAsStringFunction();

    private UriPatternAsStringFunction() {}

    public static Function<URIPattern, String> create() {
        return instance;
    }

    @Override
    public String apply(URIPattern input) {
        return input.asString();
    }
}
