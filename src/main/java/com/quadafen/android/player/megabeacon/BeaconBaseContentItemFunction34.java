/*
 * Exposes a Session static helper as a Function that maps a VMNContentItem to whatever that helper
 * returns.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

final class BeaconBaseContentItemFunction34 implements Function {
    private final static Function instance = new BeaconBaseContentItemFunction34();

    private BeaconBaseContentItemFunction34() {}

    /**
     * Every call returns the same shared instance, since the class holds no fields besides it.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object contentItem) {
        return Session._lambda$getBeaconBase$34((VMNContentItem)contentItem);
    }
}
