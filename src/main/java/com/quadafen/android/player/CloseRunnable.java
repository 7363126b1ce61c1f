/*
 * Defers a call to _lambda$close$22 on the captured player implementation until run is invoked; it
 * carries no other state.
 */
package com.quadafen.android.player;

final class CloseRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;

    private CloseRunnable(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Runnable create(VMNVideoPlayerImpl impl) {
        return new CloseRunnable(impl);
    }

    @Override
    public void run() {
        impl._lambda$close$22();
    }
}
