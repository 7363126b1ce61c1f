/*
 * Routes a RuntimeException to the static Session.handleSetupContentAndConfigError handler, as a
 * single shared stateless Consumer.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Consumer;

final class SetupContentAndConfigErrorConsumer implements Consumer<RuntimeException> {

	private static final SetupContentAndConfigErrorConsumer instance = new SetupContentAndConfigErrorConsumer();

	private SetupContentAndConfigErrorConsumer() {
	}

	public static Consumer<RuntimeException> create() {
		return instance;
	}

	@Override
	public void accept(RuntimeException runtimeException) {
		// The exception is not rethrown here; what becomes of it is decided by Session.
		MegaBeaconInstrumentationAggregator.Session.handleSetupContentAndConfigError(runtimeException);
	}
}
