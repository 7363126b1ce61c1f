/*
 * Presents a Session static check on a String as a Predicate and hands back its boolean result.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.megabeacon.MegaBeaconInstrumentationAggregator.Session;
import com.quadafen.functional.Predicate;

final class BeaconBaseStringPredicate41 implements Predicate {
    private final static Predicate instance = new BeaconBaseStringPredicate41();

    private BeaconBaseStringPredicate41() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) {
        return Session._lambda$getBeaconBase$41((String)value);
    }
}
