/*
 * Consumer bound to a CaptionsPlayerBinding that casts each argument to View and passes it to the
 * binding's _lambda$null$7; a non-View argument throws ClassCastException.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;

import com.quadafen.functional.Consumer;

final class NullViewConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private NullViewConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new NullViewConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        binding._lambda$null$7((View)obj);
    }
}
