/*
 * Consumer that captures a CaptionsPlayerBinding, a SignallingExecutor and a List. For each
 * VMNContentItem it receives, it calls the binding's _lambda$null$1 with the executor, the list
 * and that item.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Consumer;

import java.util.List;

final class NullContentItemConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;
    private final SignallingExecutor executor;
    private final List list;

    private NullContentItemConsumer(CaptionsPlayerBinding binding, SignallingExecutor signallingExecutor, List list) {
        this.binding = binding;
        this.executor = signallingExecutor;
        // Keeps the reference it was given rather than a copy, so later changes the creator makes
        // to the list are seen here.
        this.list = list;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding, SignallingExecutor signallingExecutor, List list) {
        return new NullContentItemConsumer(captionsPlayerBinding, signallingExecutor, list);
    }

    @Override
    public void accept(Object obj) {
        binding._lambda$null$1(executor, list, (VMNContentItem) obj);
    }
}
