/*
 * Turns a java.net.URI into its string form with toString. It holds no state, so every create call
 * returns the same one static instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.net.URI;

final class UriToStringFunction2 implements Function<URI, String> {

    private static final UriToStringFunction2 instance = new UriToStringFunction2();

    private UriToStringFunction2() {}

    public static Function<URI, String> create() {
        return instance;
    }

    @Override
    public String apply(URI input) {
        return input.toString();
    }
}
