/*
 * Captures a milestone type and its Properties. For each InstrumentationSession it accepts, it
 * calls the static VMNVideoPlayerImpl$1._lambda$dispatchMilestone$10 with the type, the properties
 * and the session.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.functional.Consumer;
import com.quadafen.util.Properties;

final class DispatchMilestoneConsumer implements Consumer {
    private final InstrumentationSession.MilestoneType type;
    private final Properties properties;

    private DispatchMilestoneConsumer(InstrumentationSession.MilestoneType type, Properties properties) {
        this.type = type;
        this.properties = properties;
    }

    /**
     * Makes a new instance per call because the type and properties are captured; the same pair is
     * then reused for every session passed to accept.
     */
    public static Consumer lambdaFactory$(InstrumentationSession.MilestoneType type, Properties properties) {
        return new DispatchMilestoneConsumer(type, properties);
    }

    @Override
    public void accept(Object session) {
        VMNVideoPlayerImpl$1._lambda$dispatchMilestone$10(this.type, this.properties, (InstrumentationSession) session);
    }
}
