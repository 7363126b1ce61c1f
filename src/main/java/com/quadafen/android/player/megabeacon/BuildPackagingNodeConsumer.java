/*
 * Binds a Session and a PropertyProvider so that packaging node building can run as a Consumer of
 * a JSONObjectBuilder, with accept filling the given builder through that session.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PropertyProvider;

final class BuildPackagingNodeConsumer implements Consumer<JSONUtil.JSONObjectBuilder> {

	private final MegaBeaconInstrumentationAggregator.Session session;
	private final PropertyProvider provider;

	private BuildPackagingNodeConsumer(MegaBeaconInstrumentationAggregator.Session session, PropertyProvider provider) {
		this.session = session;
		this.provider = provider;
	}

	public static Consumer<JSONUtil.JSONObjectBuilder> create(MegaBeaconInstrumentationAggregator.Session session,
			PropertyProvider provider) {
		// Each call makes a new instance, because the consumer holds its own session and provider
		// fields rather than sharing one stateless object.
		return new BuildPackagingNodeConsumer(session, provider);
	}

	@Override
	public void accept(JSONUtil.JSONObjectBuilder builder) {
		session.buildPackagingNode(provider, builder);
	}

}
