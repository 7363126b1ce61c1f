/*
 * Stateless shared Consumer that casts each argument to View and passes it to the static
 * CaptionsPlayerBinding._lambda$setView$4.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;

import com.quadafen.functional.Consumer;

final class SetViewConsumer implements Consumer {
    private static final SetViewConsumer instance = new SetViewConsumer();

    private SetViewConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        CaptionsPlayerBinding._lambda$setView$4((View)obj);
    }
}
