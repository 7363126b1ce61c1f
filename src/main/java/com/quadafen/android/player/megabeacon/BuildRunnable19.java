/*
 * Packages a Session static call on one captured JSONObjectBuilder as a Runnable, so the call runs
 * only when run is invoked.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.android.util.JSONUtil;

final class BuildRunnable19 implements Runnable {
    private final JSONUtil.JSONObjectBuilder builder;

    private BuildRunnable19(JSONUtil.JSONObjectBuilder builder) {
        this.builder = builder;
    }

    /**
     * Each call makes a new instance bound to its own builder.
     */
    public static Runnable lambdaFactory$(JSONUtil.JSONObjectBuilder builder) {
        return new BuildRunnable19(builder);
    }

    @Override
    public void run() {
        Session._lambda$null$19(builder);
    }
}
