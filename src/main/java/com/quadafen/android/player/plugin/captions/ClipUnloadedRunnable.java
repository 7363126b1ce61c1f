/*
 * Runnable posted to the UI scheduler when a clip unloads; it has the CaptionsPlayerBinding$3
 * delegate render Caption.EMPTY, clearing whatever caption was shown.
 */
package com.quadafen.android.player.plugin.captions;

final class ClipUnloadedRunnable implements Runnable {
    private final CaptionsPlayerBinding$3 delegate;

    private ClipUnloadedRunnable(CaptionsPlayerBinding$3 delegate) {
        this.delegate = delegate;
    }

    public static Runnable lambdaFactory$(CaptionsPlayerBinding$3 delegate) {
        return new ClipUnloadedRunnable(delegate);
    }

    @Override
    public void run() {
        delegate.clearRenderedCaption();
    }
}
