/*
 * Stateless shared Consumer used when a clip unloads: it switches each SidecarCaptionsLoader to an
 * empty streamer through CaptionsPlayerBinding$3.switchToNoStreamer.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class NullLoaderConsumer implements Consumer {
    private static final NullLoaderConsumer instance = new NullLoaderConsumer();

    private NullLoaderConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        CaptionsPlayerBinding$3.switchToNoStreamer((CaptionsPlayerBinding.SidecarCaptionsLoader)obj);
    }
}
