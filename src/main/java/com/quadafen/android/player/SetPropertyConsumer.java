/*
 * Consumer of PreparedContentItem that carries a property key and a Serializable value, and calls
 * _lambda$setPropertyOfCurrentInstrumentationSession$19 on the player implementation with key,
 * value and each accepted item. Unlike SessionPropertyConsumer, which receives a session directly,
 * this one receives the content item and leaves the work tied to it to that instance method.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Consumer;
import com.quadafen.util.PropertyProvider;

import java.io.Serializable;

final class SetPropertyConsumer implements Consumer<PreparedContentItem> {
    private final VMNVideoPlayerImpl impl;
    private final PropertyProvider.Key key;
    private final Serializable value;

    private SetPropertyConsumer(VMNVideoPlayerImpl impl, PropertyProvider.Key key, Serializable value) {
        this.impl = impl;
        this.key = key;
        this.value = value;
    }

    public static Consumer<PreparedContentItem> create(VMNVideoPlayerImpl impl, PropertyProvider.Key key, Serializable value) {
        return new SetPropertyConsumer(impl, key, value);
    }

    /**
     * The same key and value are sent for every item accepted.
     */
    @Override
    public void accept(PreparedContentItem contentItem) {
        impl._lambda$setPropertyOfCurrentInstrumentationSession$19(key, value, contentItem);
    }
}
