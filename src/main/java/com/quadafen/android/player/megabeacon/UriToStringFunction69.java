/*
 * Turns a java.net.URI into its URI.toString text, and the factory hands out one stateless
 * instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.net.URI;

final class UriToStringFunction69 implements Function {
    private final static Function instance = new UriToStringFunction69();

    private UriToStringFunction69() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object uri) {
        return ((URI)uri).toString();
    }
}
