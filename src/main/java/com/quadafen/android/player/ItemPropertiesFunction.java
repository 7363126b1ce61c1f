/*
 * Stateless Function that returns a PreparedContentItem's PropertyProvider through getProperties;
 * the single instance is created when the class loads, and create hands out that same object each
 * time.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Function;
import com.quadafen.util.PropertyProvider;

final class ItemPropertiesFunction implements Function<PreparedContentItem, PropertyProvider> {
    private static final ItemPropertiesFunction instance = new ItemPropertiesFunction();

    private ItemPropertiesFunction() {

    }

    public static Function<PreparedContentItem, PropertyProvider> create() {
        return instance;
    }

    /**
     * A null item causes a NullPointerException here.
     */
    @Override
    public PropertyProvider apply(PreparedContentItem item) {
        return item.getProperties();
    }
}
