package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

/**
 * One piece of content within a {@link ContentDescriptor}: a clip of an item, or an ad of a slot.
 */
public interface ClipDescriptor {
    String getId();

    Optional<Float> getExpectedDurationInSeconds();

    String toVerboseString();
}
