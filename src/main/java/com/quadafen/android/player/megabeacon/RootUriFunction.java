/*
 * Maps a URI to the result of URIs.getRootUri, so that call can be passed wherever a Function is
 * expected.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;
import com.quadafen.util.URIs;

import java.net.URI;

final class RootUriFunction implements Function {
    private final static Function instance = new RootUriFunction();

    private RootUriFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object uri) {
        return URIs.getRootUri((URI)uri);
    }
}
