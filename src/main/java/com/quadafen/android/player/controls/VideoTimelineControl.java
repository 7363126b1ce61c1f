package com.quadafen.android.player.controls;

import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.List;

/**
 * A timeline the media controls show: the range of the content, the position, the buffered
 * position and markers (such as ad breaks), and the user's moves of the position.
 */
public interface VideoTimelineControl {

    /** Hears the user move the position. */
    interface ProgressChangeListener {
        void startedTrackingInput();

        void progressChanged(TimePosition position);

        void stoppedTrackingInput(TimePosition position);
    }

    void setProgressChangeListener(ProgressChangeListener listener);

    void setRange(TimeInterval range);

    void setTimelineMarkerPositions(List<TimePosition> positions);

    void setBufferPosition(TimePosition position);

    void setPosition(TimePosition position);

    void allowSeeking(boolean allowed);

    void setVisibility(int visibility);
}
