package com.quadafen.android.megabeacon.model;

/**
 * How often the queued beacons of every tracker are posted. Plain Java: it is built in static
 * initializers, before any Android object exists.
 */
public class MegaBeaconConfiguration {

    /**
     * A tracker posts its queue at once when it holds this many beacons.
     */
    public static final int MAX_QUEUED_BEACONS = 20;

    private final int flushPeriodSeconds;

    private MegaBeaconConfiguration(final Builder builder) {
        this.flushPeriodSeconds = builder.flushPeriodSeconds;
    }

    public int getFlushPeriodSeconds() {
        return flushPeriodSeconds;
    }

    public static class Builder {
        private int flushPeriodSeconds = 60;

        public Builder setFlushPeriod(final int seconds) {
            this.flushPeriodSeconds = seconds;
            return this;
        }

        public MegaBeaconConfiguration build() {
            return new MegaBeaconConfiguration(this);
        }
    }
}
