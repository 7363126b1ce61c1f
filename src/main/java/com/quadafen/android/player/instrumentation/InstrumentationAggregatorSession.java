package com.quadafen.android.player.instrumentation;

import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.PropertyProvider;

/**
 * One consumer's share of an instrumentation session: it hears every milestone with the session's
 * properties and the time it was reached.
 */
public interface InstrumentationAggregatorSession extends SafeCloseable {
    void milestoneReached(InstrumentationSession.MilestoneType milestone, PropertyProvider properties, long timeMs);
}
