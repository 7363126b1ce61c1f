/*
 * Consumer bound to a CaptionsPlayerBinding that passes each SidecarCaptionsLoader to the
 * binding's _lambda$setCaptionsActive$11. Unlike CaptionsActiveLoaderConsumer, it captures the
 * binding rather than a boolean flag.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class SetCaptionsActiveLoaderConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private SetCaptionsActiveLoaderConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new SetCaptionsActiveLoaderConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        binding._lambda$setCaptionsActive$11((CaptionsPlayerBinding.SidecarCaptionsLoader)obj);
    }
}
