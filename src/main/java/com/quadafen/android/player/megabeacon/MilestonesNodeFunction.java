/*
 * Adapts the static Session.buildMilestonesNode method into a Function from MilestoneOccurrence to
 * JSONObjectBuilder, so milestone data becomes a JSON node builder through a shared stateless
 * instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Function;

final class MilestonesNodeFunction implements Function<MegaBeaconInstrumentationAggregator.MilestoneOccurrence,
		JSONUtil.JSONObjectBuilder> {

	private static final MilestonesNodeFunction instance = new MilestonesNodeFunction();

	private MilestonesNodeFunction() {
	}

	public static Function<MegaBeaconInstrumentationAggregator.MilestoneOccurrence, JSONUtil.JSONObjectBuilder> create() {
		return instance;
	}

	@Override
	public JSONUtil.JSONObjectBuilder apply(MegaBeaconInstrumentationAggregator.MilestoneOccurrence
			milestoneOccurrence) {
		// The builder comes from Session unchanged; this class adds no logic of its own.
		return MegaBeaconInstrumentationAggregator.Session.buildMilestonesNode(milestoneOccurrence);
	}
}
