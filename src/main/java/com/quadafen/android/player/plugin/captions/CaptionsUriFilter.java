/*
 * A stateless predicate that accepts a URI whenever SidecarCaptionsLoader.filterUri does. create
 * always returns the single static instance, so nothing is allocated per call.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Predicate;

import java.net.URI;

final class CaptionsUriFilter implements Predicate<URI> {
    private static final CaptionsUriFilter instance = new CaptionsUriFilter();

    private CaptionsUriFilter() {
    }

    public static Predicate<URI> create() {
        return instance;
    }

    @Override
    public boolean test(URI uri) {
        return CaptionsPlayerBinding.SidecarCaptionsLoader.filterUri(uri);
    }
}
