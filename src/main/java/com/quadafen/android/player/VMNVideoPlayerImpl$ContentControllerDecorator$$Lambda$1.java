/*
 * Acts as a Consumer bound to one content controller decorator; for each value it receives, it
 * calls the decorator's _lambda$setPlayWhenReady$1 with that value as a VMNContentItem.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$1 implements Consumer {
    private final VMNVideoPlayerImpl.ContentControllerDecorator arg$1;

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$1(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator) {
        this.arg$1 = contentControllerDecorator;
    }

    /**
     * Each call creates a new Consumer bound to the given decorator.
     */
    public static Consumer lambdaFactory$(VMNVideoPlayerImpl.ContentControllerDecorator contentControllerDecorator) {
        return new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$1(contentControllerDecorator);
    }

    @LambdaForm$Hidden
    public void accept(Object obj) {
        // The cast throws ClassCastException for any value that is not a VMNContentItem.
        this.arg$1._lambda$setPlayWhenReady$1((VMNContentItem) obj);
    }
}
