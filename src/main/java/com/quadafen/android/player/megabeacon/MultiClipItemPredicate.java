/*
 * Tests a VMNContentItem by asking the bound Session's isMultiClipItem, so the answer depends on
 * that Session's logic rather than on the predicate. Each create call builds a new predicate tied
 * to one Session, and the predicate holds no other state.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Predicate;

final class MultiClipItemPredicate implements Predicate<VMNContentItem> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private MultiClipItemPredicate(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Predicate<VMNContentItem> create(MegaBeaconInstrumentationAggregator.Session session) {
        return new MultiClipItemPredicate(session);
    }

    @Override
    public boolean test(VMNContentItem contentItem) {
        return session.isMultiClipItem(contentItem);
    }
}
