package com.quadafen.android.player;

import com.quadafen.functional.Optional;
import com.quadafen.mgmt.SafeCloseable;

/**
 * Positions here are absolute; the clip controller adds or subtracts the clip start offset.
 */
public interface MediaStreamController extends MediaStream, SafeCloseable {

    void setTarget(VideoPlaybackTarget target);

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * @param millis Must be absolute, not relative to stream start.
     */
    void setPosition(long millis);

    Optional<VideoPlaybackTarget> getTarget();

}
