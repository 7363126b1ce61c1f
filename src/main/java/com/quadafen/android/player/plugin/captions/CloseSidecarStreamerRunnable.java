/*
 * Runnable bound to one CaptionsPlayerBinding that calls its closeSidecarStreamer when run, so the
 * close can be handed to an executor or scheduler instead of running inline.
 */
package com.quadafen.android.player.plugin.captions;

final class CloseSidecarStreamerRunnable implements Runnable {
    private final CaptionsPlayerBinding binding;

    private CloseSidecarStreamerRunnable(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Runnable lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new CloseSidecarStreamerRunnable(captionsPlayerBinding);
    }

    @Override
    public void run() {
        binding.closeSidecarStreamer();
    }
}
