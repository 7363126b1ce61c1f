/*
 * Routes String values from a Consumer pipeline into one Session by calling its instance helper
 * with each value.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Consumer;

final class UpdateSessionStateStringConsumer implements Consumer {
    /**
     * This field is bound at creation, and each factory call makes a new wrapper.
     */
    private final Session session;

    private UpdateSessionStateStringConsumer(Session session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(Session session) {
        return new UpdateSessionStateStringConsumer(session);
    }

    @Override
    public void accept(Object value) {
        session._lambda$updateSessionState$5((String)value);
    }
}
