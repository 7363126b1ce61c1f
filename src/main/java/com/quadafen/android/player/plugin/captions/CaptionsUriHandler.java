/*
 * Adapts a SidecarCaptionsLoader to the functional Consumer interface: each caption URI passed to
 * accept goes to the loader's handleUri, using the loader supplied at creation.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

import java.net.URI;

final class CaptionsUriHandler implements Consumer<URI> {
    private final CaptionsPlayerBinding.SidecarCaptionsLoader loader;

    private CaptionsUriHandler(CaptionsPlayerBinding.SidecarCaptionsLoader loader) {
        this.loader = loader;
    }

    public static Consumer<URI> create(CaptionsPlayerBinding.SidecarCaptionsLoader loader) {
        return new CaptionsUriHandler(loader);
    }

    @Override
    public void accept(URI captionsUri) {
        loader.handleUri(captionsUri);
    }
}
