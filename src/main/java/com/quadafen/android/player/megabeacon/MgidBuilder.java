package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Optional;

/**
 * The MGID of a clip as the beacons report it.
 */
public final class MgidBuilder {
    private final MGID mgid;

    MgidBuilder(MGID mgid) {
        this.mgid = mgid;
    }

    public String asString() {
        return mgid.asString();
    }

    /** The CDN prefix the MGID carries; this player's MGIDs carry none. */
    public Optional<String> getPrefix() {
        return Optional.empty();
    }
}
