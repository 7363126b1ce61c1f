/*
 * Supplier submitted to the background executor when a clip unloads. Its get has the
 * CaptionsPlayerBinding$3 delegate switch the sidecar loader to no streamer, and returns the
 * Optional from that call.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Supplier;

final class ClipUnloadedSupplier implements Supplier {
    private final CaptionsPlayerBinding$3 delegate;

    private ClipUnloadedSupplier(CaptionsPlayerBinding$3 delegate) {
        this.delegate = delegate;
    }

    public static Supplier lambdaFactory$(CaptionsPlayerBinding$3 delegate) {
        return new ClipUnloadedSupplier(delegate);
    }

    @Override
    public Object get() {
        return delegate.detachSidecarStreamer();
    }
}
