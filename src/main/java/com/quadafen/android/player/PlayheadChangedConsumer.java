/*
 * Captures a VMNVideoPlayerImpl$1, a PreparedContentItem.Data and a PlayheadInterval. For each
 * InstrumentationSession it accepts, it calls _lambda$playheadChanged$9 on that outer object with
 * the data, the interval and the session.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.functional.Consumer;

final class PlayheadChangedConsumer implements Consumer {
    private final VMNVideoPlayerImpl$1 outer;
    private final PreparedContentItem.Data data;
    private final PlayheadInterval interval;

    private PlayheadChangedConsumer(VMNVideoPlayerImpl$1 outer, PreparedContentItem.Data data, PlayheadInterval interval) {
        this.outer = outer;
        this.data = data;
        this.interval = interval;
    }

    /**
     * Each call yields a distinct instance, so the data and interval of one playhead change are
     * not shared with another.
     */
    public static Consumer lambdaFactory$(VMNVideoPlayerImpl$1 outer, PreparedContentItem.Data data, PlayheadInterval interval) {
        return new PlayheadChangedConsumer(outer, data, interval);
    }

    @Override
    public void accept(Object session) {
        // This is an instance call on the outer object rather than a static one.
        this.outer._lambda$playheadChanged$9(this.data, this.interval, (InstrumentationSession) session);
    }
}
