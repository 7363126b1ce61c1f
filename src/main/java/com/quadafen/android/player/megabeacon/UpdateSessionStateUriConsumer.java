/*
 * Routes URI values from a Consumer pipeline into one Session by calling its instance helper with
 * each value.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Consumer;

import java.net.URI;

final class UpdateSessionStateUriConsumer implements Consumer {
    /**
     * The session is fixed per wrapper, and every accepted URI goes to that same session.
     */
    private final Session session;

    private UpdateSessionStateUriConsumer(Session session) {
        this.session = session;
    }

    public static Consumer lambdaFactory$(Session session) {
        return new UpdateSessionStateUriConsumer(session);
    }

    @Override
    public void accept(Object uri) {
        session._lambda$updateSessionState$4((URI)uri);
    }
}
