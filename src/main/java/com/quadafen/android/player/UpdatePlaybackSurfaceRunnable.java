/*
 * Runnable that calls _lambda$updatePlaybackSurface$21 on the captured player implementation each
 * time it runs, so that update can be posted and performed later.
 */
package com.quadafen.android.player;

final class UpdatePlaybackSurfaceRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;

    private UpdatePlaybackSurfaceRunnable(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Runnable create(VMNVideoPlayerImpl impl) {
        return new UpdatePlaybackSurfaceRunnable(impl);
    }

    @Override
    public void run() {
        impl._lambda$updatePlaybackSurface$21();
    }
}
