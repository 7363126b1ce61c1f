/*
 * Acts as a Function bound to one content item; it passes that item and the Long it receives to
 * the decorator's static _lambda$null$7 and returns the result.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$8 implements Function {
    private final VMNContentItem arg$1;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$8(VMNContentItem contentItem) {
        this.arg$1 = contentItem;
    }

    public static Function lambdaFactory$(VMNContentItem contentItem) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$8(contentItem);
    }

    @LambdaForm$Hidden
    public Object apply(Object obj) {
        // The cast throws for any argument that is not a Long, while a null argument passes
        // through the cast.
        return VMNVideoPlayerImpl.ContentControllerDecorator._lambda$null$7(this.arg$1, (Long) obj);
    }
}
