/*
 * Acts as a Function bound to one decorator that maps a content item to the result of that
 * decorator's _lambda$getCurrentEndPosition$8.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$7 implements Function {
    private final VMNVideoPlayerImpl.ContentControllerDecorator arg$1;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$7(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator) {
        this.arg$1 = contentControllerDecorator;
    }

    /**
     * Each call creates a new Function bound to the given decorator.
     */
    public static Function lambdaFactory$(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$7(contentControllerDecorator);
    }

    @LambdaForm$Hidden
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any argument that is not a VMNContentItem.
        return this.arg$1._lambda$getCurrentEndPosition$8((VMNContentItem) obj);
    }
}
