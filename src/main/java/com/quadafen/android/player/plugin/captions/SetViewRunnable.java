/*
 * Runnable bound to a CaptionsPlayerBinding that calls the binding's _lambda$setView$9 when run,
 * so that step can be posted to a scheduler.
 */
package com.quadafen.android.player.plugin.captions;

final class SetViewRunnable implements Runnable {
    private final CaptionsPlayerBinding binding;

    private SetViewRunnable(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Runnable lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new SetViewRunnable(captionsPlayerBinding);
    }

    @Override
    public void run() {
        binding._lambda$setView$9();
    }
}
