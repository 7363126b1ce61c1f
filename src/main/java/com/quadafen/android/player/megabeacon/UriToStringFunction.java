/*
 * Converts a java.net.URI to its string form with toString. Both create and lambdaFactory$ hand
 * out the same stateless shared instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.net.URI;

final class UriToStringFunction implements Function<URI, String> {

    private static final UriToStringFunction instance = new UriToStringFunction();

    private UriToStringFunction() {}

    public static Function<URI, String> create() {
        return instance;
    }

    /**
     * Returns the shared instance as a raw Function, so callers lose the compile-time
     * URI-to-String typing that create keeps.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public String apply(URI input) {
        return input.toString();
    }
}
