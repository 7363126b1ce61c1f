/*
 * Consumer of View that passes every accepted view to _lambda$setView$15 on the captured player
 * implementation.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.functional.Consumer;

final class SetViewConsumer implements Consumer<View> {
    private final VMNVideoPlayerImpl impl;

    private SetViewConsumer(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Consumer<View> create(VMNVideoPlayerImpl impl) {
        return new SetViewConsumer(impl);
    }

    @Override
    public void accept(View view) {
        impl._lambda$setView$15(view);
    }
}
