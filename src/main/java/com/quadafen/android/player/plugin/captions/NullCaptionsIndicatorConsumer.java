package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.view.CaptionsIndicatorController;
import com.quadafen.functional.Consumer;

final class NullCaptionsIndicatorConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private NullCaptionsIndicatorConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new NullCaptionsIndicatorConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        // Hands the controller to the binding that created this consumer. The argument must be a
        // CaptionsIndicatorController or the cast fails.
        binding._lambda$null$5((CaptionsIndicatorController)obj);
    }
}
