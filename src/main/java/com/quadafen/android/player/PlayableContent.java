package com.quadafen.android.player;

import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.functional.Optional;
import com.quadafen.util.time.TimePosition;

/**
 * Read-only view of playing content; PlayableContentController adds the setters.
 */
public interface PlayableContent {
    /** This is the descriptor used to start playback. */
    ContentDescriptor getContentDescriptor();

    /** The current position within the content */
    TimePosition getCurrentPosition();

    /** The current end position of the content, if known */
    Optional<TimePosition> getCurrentEndPosition();

    boolean willPlayWhenReady();
}
