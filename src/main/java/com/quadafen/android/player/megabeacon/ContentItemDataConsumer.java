/*
 * Pushes each PreparedContentItem.Data it accepts into the bound Session's onContentItemData, so a
 * pipeline can feed prepared content into that Session. Each consumer keeps its own session
 * reference, so create builds a new consumer for every call.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Consumer;

final class ContentItemDataConsumer implements Consumer<PreparedContentItem.Data> {

    private final MegaBeaconInstrumentationAggregator.Session session;

    private ContentItemDataConsumer(MegaBeaconInstrumentationAggregator.Session session) {
        this.session = session;
    }

    public static Consumer<PreparedContentItem.Data> create(
            MegaBeaconInstrumentationAggregator.Session session
    ) {
        return new ContentItemDataConsumer(session);
    }

    @Override
    public void accept(PreparedContentItem.Data data) {
        session.onContentItemData(data);
    }
}
