/*
 * Runnable that captures a CaptionsPlayerBinding, a SignallingExecutor and a List. When run, it
 * calls the binding's _lambda$null$2 with the executor and list, so that call can be deferred to a
 * scheduler or executor.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.concurrent.SignallingExecutor;

import java.util.List;

final class NullExecutorRunnable implements Runnable {
    private final CaptionsPlayerBinding binding;
    private final SignallingExecutor executor;
    private final List list;

    private NullExecutorRunnable(CaptionsPlayerBinding binding, SignallingExecutor signallingExecutor, List list) {
        this.binding = binding;
        this.executor = signallingExecutor;
        this.list = list;
    }

    public static Runnable lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding, SignallingExecutor signallingExecutor, List list) {
        return new NullExecutorRunnable(captionsPlayerBinding, signallingExecutor, list);
    }

    @Override
    public void run() {
        binding._lambda$null$2(executor, list);
    }
}
