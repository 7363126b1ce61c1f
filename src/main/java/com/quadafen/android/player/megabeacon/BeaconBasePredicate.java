/*
 * Turns the static Session.isBeaconBase check into a Predicate over strings, so beacon base values
 * can be tested wherever a Predicate is expected.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Predicate;

final class BeaconBasePredicate implements Predicate<String> {

	private static final BeaconBasePredicate instance = new BeaconBasePredicate();

	private BeaconBasePredicate() {
	}

	public static Predicate<String> create() {
		return instance;
	}

	@Override
	public boolean test(String beaconBase) {
		return MegaBeaconInstrumentationAggregator.Session.isBeaconBase(beaconBase);
	}
}
