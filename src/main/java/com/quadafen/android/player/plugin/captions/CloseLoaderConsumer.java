/*
 * Stateless Consumer that closes each SidecarCaptionsLoader passed to it; one instance is reused
 * for every caller since it captures nothing.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class CloseLoaderConsumer implements Consumer {
    private static final CloseLoaderConsumer instance = new CloseLoaderConsumer();

    private CloseLoaderConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((CaptionsPlayerBinding.SidecarCaptionsLoader)obj).close();
    }
}
