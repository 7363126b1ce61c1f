/*
 * Maps a PreparedContentItem to a JSONObjectBuilder by delegating to the static
 * Session.buildContentNode method, through a single shared stateless instance.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Function;

final class BuildContentNodeFunction implements Function<PreparedContentItem, JSONUtil.JSONObjectBuilder> {

	private static final BuildContentNodeFunction instance = new BuildContentNodeFunction();

	private BuildContentNodeFunction() {
	}

	public static Function<PreparedContentItem, JSONUtil.JSONObjectBuilder> create() {
		return instance;
	}

	@Override
	public JSONUtil.JSONObjectBuilder apply(PreparedContentItem optContentItem) {
		// Returns the builder Session produces; a null item is passed on without any check here.
		return MegaBeaconInstrumentationAggregator.Session.buildContentNode(optContentItem);
	}
}
