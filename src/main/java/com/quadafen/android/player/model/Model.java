package com.quadafen.android.player.model;

import java.util.concurrent.TimeUnit;

/**
 * Rules on model values.
 */
public final class Model {
    private Model() {
    }

    /**
     * Keeps a position within a rendition: from 0 to one unit before its duration, when the
     * duration is known. For example 45000 ms in a 30000 ms rendition gives 29999 ms.
     */
    public static long clampToRendition(VMNRendition rendition, long position, TimeUnit unit) {
        long clamped = Math.max(0, position);
        return rendition.getDuration(unit).transform(d -> Math.min(clamped, d - 1)).orElse(clamped);
    }
}
