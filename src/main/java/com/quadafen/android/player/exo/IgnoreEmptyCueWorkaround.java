package com.quadafen.android.player.exo;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Drops a caption update that holds no cue at all when it comes within the first window of the
 * stream, where there is nothing on screen yet to clear. A cleared caption (one empty cue) always
 * passes.
 */
public class IgnoreEmptyCueWorkaround {
    private final long windowMs;

    public IgnoreEmptyCueWorkaround(long windowMs) {
        this.windowMs = windowMs;
    }

    public boolean isValid(List<Cue> cues, long positionMs) {
        return !cues.isEmpty() || positionMs >= windowMs;
    }
}
