/*
 * Acts as a Runnable bound to one decorator and one play-when-ready flag; running it calls the
 * decorator's _lambda$setPlayWhenReady$2 with that flag.
 */
package com.quadafen.android.player;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$2 implements Runnable {
    private final VMNVideoPlayerImpl.ContentControllerDecorator arg$1;
    /**
     * The flag is fixed at creation, so every run passes the same value.
     */
    private final boolean arg$2;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$2(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator, boolean playWhenReady) {
        this.arg$1 = contentControllerDecorator;
        this.arg$2 = playWhenReady;
    }

    /**
     * Each call creates a new Runnable, since every instance captures its own decorator and flag.
     */
    public static Runnable lambdaFactory$(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator, boolean playWhenReady) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$2(contentControllerDecorator, playWhenReady);
    }

    @LambdaForm$Hidden
    public void run() {
        this.arg$1._lambda$setPlayWhenReady$2(this.arg$2);
    }
}
