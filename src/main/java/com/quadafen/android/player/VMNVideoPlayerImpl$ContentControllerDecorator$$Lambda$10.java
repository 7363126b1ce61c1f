/*
 * Acts as a stateless Consumer that hands each instrumentation session it receives to the
 * decorator's static _lambda$null$0.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$10 implements Consumer {
    /**
     * Because it captures nothing, one shared instance serves every caller.
     */
    private static final VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$10 instance = new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$10();

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$10() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public void accept(Object obj) {
        // The cast throws ClassCastException for any value that is not an InstrumentationSession.
        VMNVideoPlayerImpl.ContentControllerDecorator._lambda$null$0((InstrumentationSession) obj);
    }
}
