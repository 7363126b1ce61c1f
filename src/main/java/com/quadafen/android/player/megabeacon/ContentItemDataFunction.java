/*
 * Extracts the VMNContentItem from a PreparedContentItem.Data by calling getContentItem. It keeps
 * no state, so create returns the same static instance on every call, and that instance can be
 * shared across Sessions.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Function;

final class ContentItemDataFunction implements Function<PreparedContentItem.Data, VMNContentItem> {

    private static final ContentItemDataFunction instance = new ContentItemDataFunction();

    private ContentItemDataFunction() {
    }

    public static Function<PreparedContentItem.Data, VMNContentItem> create() {
        return instance;
    }

    @Override
    public VMNContentItem apply(PreparedContentItem.Data data) {
        return data.getContentItem();
    }
}
