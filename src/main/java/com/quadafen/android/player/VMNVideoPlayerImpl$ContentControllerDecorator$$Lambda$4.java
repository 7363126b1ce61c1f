/*
 * Acts as a Runnable bound to one decorator and one playhead position; running it calls the
 * decorator's _lambda$setCurrentPosition$4 with that position.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.PlayheadPosition;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$4 implements Runnable {
    private final VMNVideoPlayerImpl.ContentControllerDecorator arg$1;
    /**
     * The position is captured when the Runnable is built, so running it later still uses that
     * position.
     */
    private final PlayheadPosition arg$2;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$4(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator, PlayheadPosition playheadPosition) {
        this.arg$1 = contentControllerDecorator;
        this.arg$2 = playheadPosition;
    }

    /**
     * Each call creates a new Runnable carrying the given decorator and position.
     */
    public static Runnable lambdaFactory$(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator, PlayheadPosition playheadPosition) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$4(contentControllerDecorator, playheadPosition);
    }

    @LambdaForm$Hidden
    public void run() {
        // Each run passes the same stored position.
        this.arg$1._lambda$setCurrentPosition$4(this.arg$2);
    }
}
