/*
 * Consumer bound to a CaptionsPlayerBinding, a Scheduler and a SignallingExecutor. Each List it
 * receives is handed, with the scheduler and executor, to the binding's _lambda$new$3.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Consumer;

import java.util.List;

final class NewListConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;
    private final SignallingExecutor executor;
    private final Scheduler scheduler;

    private NewListConsumer(CaptionsPlayerBinding binding, Scheduler scheduler, SignallingExecutor signallingExecutor) {
        this.binding = binding;
        this.scheduler = scheduler;
        this.executor = signallingExecutor;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding, Scheduler scheduler, SignallingExecutor signallingExecutor) {
        return new NewListConsumer(captionsPlayerBinding, scheduler, signallingExecutor);
    }

    @Override
    public void accept(Object obj) {
        // The raw List is passed unchecked; its element type is whatever the binding's method
        // expects.
        binding._lambda$new$3(scheduler, executor, (List) obj);
    }
}
