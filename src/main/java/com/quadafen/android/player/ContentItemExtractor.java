/*
 * Stateless Function that maps a PreparedContentItem.Data to its content item through
 * getContentItem; lambdaFactory$ returns one shared instance.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Function;

final class ContentItemExtractor implements Function {
    private static final ContentItemExtractor instance = new ContentItemExtractor();

    private ContentItemExtractor() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object arg) {
        // The input must be a PreparedContentItem.Data or the cast throws ClassCastException.
        return ((PreparedContentItem.Data) arg).getContentItem();
    }
}
