/*
 * Consumer bound to a CaptionsPlayerBinding that unregisters each CaptionsIndicatorController it
 * receives as a captions observer, through the binding's unregisterDelegate.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.view.CaptionsIndicatorController;
import com.quadafen.functional.Consumer;

final class UnregisterDelegateConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private UnregisterDelegateConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new UnregisterDelegateConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to CaptionsIndicatorController and then to
        // CaptionsController.Observer; the call fails at run time unless the object is both.
        binding.unregisterDelegate((CaptionsController.Observer)((CaptionsIndicatorController)obj));
    }
}
