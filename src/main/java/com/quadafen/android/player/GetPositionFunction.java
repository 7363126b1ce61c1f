/*
 * Function from a VMNContentItem to a Long position, which _lambda$getPosition$13 computes on the
 * captured player implementation.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

final class GetPositionFunction implements Function<VMNContentItem, Long> {
    private final VMNVideoPlayerImpl impl;

    private GetPositionFunction(VMNVideoPlayerImpl impl) {
        this.impl = impl;
    }

    public static Function<VMNContentItem, Long> create(VMNVideoPlayerImpl impl) {
        return new GetPositionFunction(impl);
    }

    /**
     * The boxed Long from that method is returned as is, with no default substituted.
     */
    @Override
    public Long apply(VMNContentItem item) {
        return impl._lambda$getPosition$13(item);
    }
}
