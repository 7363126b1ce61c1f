/*
 * Wraps a player implementation as an UnsafeRunnable whose run calls clear on it, so clearing can
 * be handed over as a task and performed later.
 */
package com.quadafen.android.player;

import com.quadafen.functional.UnsafeRunnable;

final class ClearRunnable implements UnsafeRunnable {
    private final VMNVideoPlayerImpl impl;

    private ClearRunnable(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static UnsafeRunnable create(VMNVideoPlayerImpl impl) {
        return new ClearRunnable(impl);
    }

    @Override
    public void run() {
        impl.clear();
    }
}
