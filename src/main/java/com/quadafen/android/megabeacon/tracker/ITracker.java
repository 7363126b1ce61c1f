package com.quadafen.android.megabeacon.tracker;

import com.quadafen.android.megabeacon.model.Beacon;

/**
 * Takes beacons for one account and collector. Queues them; it never blocks on the network.
 */
public interface ITracker {
    void trackBeacon(Beacon beacon);
}
