package com.quadafen.android.player.megabeacon;

import org.json.JSONObject;

/**
 * Sends MegaBeacon beacons ({"$schema": ..., "events": [...]}) to their collector.
 */
public interface MegaBeaconMessenger {
    void deliverBeacon(JSONObject beacon);
}
