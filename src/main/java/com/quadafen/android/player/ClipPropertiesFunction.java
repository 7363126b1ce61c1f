/*
 * Stateless Function that maps a PlayableClip to its PropertyProvider via getProperties; one
 * shared instance is built when the class loads, and create always returns it.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Function;
import com.quadafen.util.PropertyProvider;

final class ClipPropertiesFunction implements Function<PlayableClip, PropertyProvider> {
    private static final ClipPropertiesFunction instance = new ClipPropertiesFunction();

    private ClipPropertiesFunction() {

    }

    public static Function<PlayableClip, PropertyProvider> create() {
        return instance;
    }

    /**
     * A null clip throws NullPointerException here.
     */
    @Override
    public PropertyProvider apply(PlayableClip clip) {
        return clip.getProperties();
    }
}
