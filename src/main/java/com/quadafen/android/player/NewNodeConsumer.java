/*
 * Consumer of SpinnerController.Node values that forwards every accepted node to _lambda$new$1 on
 * the captured player implementation; it holds no state beyond that reference.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;
import com.quadafen.player.SpinnerController;

final class NewNodeConsumer implements Consumer<SpinnerController.Node> {
    private final VMNVideoPlayerImpl impl;

    private NewNodeConsumer(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Consumer<SpinnerController.Node> create(VMNVideoPlayerImpl impl) {
        return new NewNodeConsumer(impl);
    }

    @Override
    public void accept(SpinnerController.Node node) {
        impl._lambda$new$1(node);
    }
}
