/*
 * Consumer that feeds each Boolean it receives into setCaptionsActive on the CaptionsPlayerBinding
 * given at construction, so a stream of on/off values can drive caption activation.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SetCaptionsActiveConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private SetCaptionsActiveConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new SetCaptionsActiveConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        binding.setCaptionsActive((Boolean)obj);
    }
}
