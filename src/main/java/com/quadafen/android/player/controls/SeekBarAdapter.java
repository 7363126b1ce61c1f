/*
 * Stores the range start and converts between time positions and integer progress in both
 * directions. progressOf measures from that start; positionOf adds back to it. The SeekBar's own
 * listener calls are turned into ProgressChangeListener calls.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.widget.SeekBar;

import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows a timeline on a plain SeekBar, one step of progress per millisecond from the start of the
 * range. A plain SeekBar has no markers, so they are not shown.
 */
public class SeekBarAdapter implements VideoTimelineControl {
    private final SeekBar seekBar;
    /**
     * ZERO until setRange is called, so progress is counted from time zero before then.
     */
    private TimePosition start = TimePosition.ZERO;

    public SeekBarAdapter(SeekBar seekBar, Resources resources) {
        this.seekBar = seekBar;
    }

    @Override
    public void setProgressChangeListener(ProgressChangeListener listener) {
        // A null listener removes the SeekBar's listener altogether.
        seekBar.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set by setPosition also fires this callback, so only the user's drags
                // are passed on.
                if (fromUser) listener.progressChanged(positionOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                listener.startedTrackingInput();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                listener.stoppedTrackingInput(positionOf(bar.getProgress()));
            }
        });
    }

    @Override
    public void setRange(TimeInterval range) {
        // The start must be set before setMax, because progressOf measures from it. A range of 10
        // s to 70 s gives a max of 60000.
        start = range.start;
        seekBar.setMax(progressOf(range.end));
    }

    @Override
    public void setTimelineMarkerPositions(List<TimePosition> positions) {
    }

    @Override
    public void setBufferPosition(TimePosition position) {
        seekBar.setSecondaryProgress(progressOf(position));
    }

    @Override
    public void setPosition(TimePosition position) {
        seekBar.setProgress(progressOf(position));
    }

    @Override
    public void allowSeeking(boolean allowed) {
        seekBar.setEnabled(allowed);
    }

    @Override
    public void setVisibility(int visibility) {
        seekBar.setVisibility(visibility);
    }

    private int progressOf(TimePosition position) {
        // With start at 10 s, a position of 12.5 s gives 2500. Positions before the start clamp to
        // 0.
        return Math.max(0, Math.round(TimePosition.secondsBetween(start, position) * 1000));
    }

    private TimePosition positionOf(int progress) {
        // Progress 2500 with start at 10 s gives back 12.5 s.
        return TimePosition.add(start, progress, TimeUnit.MILLISECONDS);
    }
}
