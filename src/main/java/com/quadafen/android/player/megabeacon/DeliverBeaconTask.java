/*
 * Wraps one beacon JSONObject and its aggregator into a Runnable so that sending can be scheduled
 * as a task. Each run calls aggregator.sendBeacon with the stored object, so running the same task
 * twice sends that object twice.
 */
package com.quadafen.android.player.megabeacon;

import org.json.JSONObject;

final class DeliverBeaconTask implements Runnable {

    private final MegaBeaconInstrumentationAggregator aggregator;
    private final JSONObject object;

    public static Runnable create(
            MegaBeaconInstrumentationAggregator aggregator,
            JSONObject object
    ) {
        return new DeliverBeaconTask(aggregator, object);
    }

    private DeliverBeaconTask(
            MegaBeaconInstrumentationAggregator aggregator,
            JSONObject object
    ) {
        this.aggregator = aggregator;
        this.object = object;
    }

    @Override
    public void run() {
        aggregator.sendBeacon(object);
    }
}
