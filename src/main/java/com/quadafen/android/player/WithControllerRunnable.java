/*
 * Runnable holding a PlayableContentController and a Consumer; running it calls
 * _lambda$withController$11 on the player implementation with both, which defers that call until
 * run.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;

final class WithControllerRunnable implements Runnable {
    private final VMNVideoPlayerImpl impl;
    private final PlayableContentController controller;
    /**
     * Declared as a raw Consumer, so no type argument is checked at compile time; whatever
     * consumer create received is passed along unchanged.
     */
    private final Consumer consumer;

    private WithControllerRunnable(
            VMNVideoPlayerImpl impl,
            PlayableContentController controller,
            Consumer consumer
    ) {
        this.impl = impl;
        this.controller = controller;
        this.consumer = consumer;
    }

    public static Runnable create(
            VMNVideoPlayerImpl impl,
            PlayableContentController controller,
            Consumer consumer
    ) {
        return new WithControllerRunnable(impl, controller, consumer);
    }

    @Override
    public void run() {
        impl._lambda$withController$11(controller, consumer);
    }
}
