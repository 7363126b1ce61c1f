/*
 * Consumer bound to a CaptionsPlayerBinding that casts each argument to View and passes it to the
 * binding's instance method _lambda$setView$8, unlike SetViewConsumer, which calls a static one.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;

import com.quadafen.functional.Consumer;

final class SetViewViewConsumer implements Consumer {
    private final CaptionsPlayerBinding binding;

    private SetViewViewConsumer(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static Consumer lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new SetViewViewConsumer(captionsPlayerBinding);
    }

    @Override
    public void accept(Object obj) {
        binding._lambda$setView$8((View)obj);
    }
}
