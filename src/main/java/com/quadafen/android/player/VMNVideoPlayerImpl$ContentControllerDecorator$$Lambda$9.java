/*
 * Acts as a Function bound to one instrumentation session finder that maps a prepared content item
 * to the finder's sessionFor result.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.functional.Function;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$9 implements Function {
    private final InstrumentationSessionFinder arg$1;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$9(InstrumentationSessionFinder instrumentationSessionFinder) {
        this.arg$1 = instrumentationSessionFinder;
    }

    /**
     * Each call creates a new Function bound to the given finder.
     */
    public static Function lambdaFactory$(InstrumentationSessionFinder instrumentationSessionFinder) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$9(instrumentationSessionFinder);
    }

    @LambdaForm$Hidden
    public Object apply(Object obj) {
        // Returns whatever sessionFor returns unchanged. The cast throws ClassCastException for
        // any argument that is not a PreparedContentItem.
        return this.arg$1.sessionFor((PreparedContentItem) obj);
    }
}
