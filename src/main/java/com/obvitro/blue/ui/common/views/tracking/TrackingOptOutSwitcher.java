/*
 * Hands an opt-out choice straight to TrackingOptOutStorage.save, so switchTo(true) makes
 * isTrackingTurnedOn return false.
 */
package com.obvitro.blue.ui.common.views.tracking;

public class TrackingOptOutSwitcher {

    private TrackingOptOutStorage trackingOptOutStorage;

    public TrackingOptOutSwitcher(TrackingOptOutStorage trackingOptOutStorage) {
        this.trackingOptOutStorage = trackingOptOutStorage;
    }

    public void switchTo(boolean optOut) {
        trackingOptOutStorage.save(optOut);
    }
}
