/*
 * Acts as a stateless Function that maps a content item to whatever the decorator's static
 * _lambda$getContentDescriptor$5 returns for it.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$5 implements Function {
    /**
     * Because it captures nothing, a single shared instance is returned to every caller.
     */
    private static final VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$5 instance = new VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$5();

    private VMNVideoPlayerImpl$ContentControllerDecorator$$Lambda$5() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any argument that is not a VMNContentItem.
        return VMNVideoPlayerImpl.ContentControllerDecorator._lambda$getContentDescriptor$5((VMNContentItem) obj);
    }
}
