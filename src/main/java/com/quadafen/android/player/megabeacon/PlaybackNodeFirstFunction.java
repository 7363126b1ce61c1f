/*
 * Builds a playback JSON node from a position in seconds by delegating to the static
 * Session.buildPlaybackNodeFirst method, as a single shared stateless Function.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Function;

final class PlaybackNodeFirstFunction implements Function<Integer, JSONUtil.JSONObjectBuilder> {

	private static final PlaybackNodeFirstFunction instance = new PlaybackNodeFirstFunction();

	private PlaybackNodeFirstFunction() {
	}

	public static Function<Integer, JSONUtil.JSONObjectBuilder> create() {
		return instance;
	}

	@Override
	public JSONUtil.JSONObjectBuilder apply(Integer positionSec) {
		// The Integer is passed on as it is, so a null value reaches Session unchecked.
		return MegaBeaconInstrumentationAggregator.Session.buildPlaybackNodeFirst(positionSec);
	}
}
