/*
 * The progress mapping and user input are handed to a SeekBarAdapter wrapped around this very bar.
 * This class only adds marker drawing, keeping its own copy of the range start to place each
 * marker. setVisibility is inherited from View.
 */
package com.quadafen.android.player.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A SeekBar that is its own timeline, and draws a marker (a short yellow bar) at each timeline
 * marker position, such as the ad breaks and segment starts of an episode.
 */
public class SegmentedSeekBar extends SeekBar implements VideoTimelineControl {
    /**
     * The adapter keeps its start private, so setRange updates it here and in start below.
     */
    private final SeekBarAdapter adapter = new SeekBarAdapter(this, getResources());
    private final Paint markerPaint = new Paint();
    private List<TimePosition> markers = new ArrayList<>();
    /**
     * Kept in step with the adapter's start, so markers line up with the progress.
     */
    private TimePosition start = TimePosition.ZERO;

    public SegmentedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markerPaint.setColor(Color.YELLOW);
    }

    @Override
    public void setProgressChangeListener(ProgressChangeListener listener) {
        adapter.setProgressChangeListener(listener);
    }

    @Override
    public void setRange(TimeInterval range) {
        start = range.start;
        adapter.setRange(range);
        // Redraws the markers against the new range.
        invalidate();
    }

    @Override
    public void setTimelineMarkerPositions(List<TimePosition> positions) {
        // A copy, so later changes to the caller's list leave the drawing alone.
        markers = new ArrayList<>(positions);
        invalidate();
    }

    @Override
    public void setBufferPosition(TimePosition position) {
        adapter.setBufferPosition(position);
    }

    @Override
    public void setPosition(TimePosition position) {
        adapter.setPosition(position);
    }

    @Override
    public void allowSeeking(boolean allowed) {
        adapter.allowSeeking(allowed);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Skips markers when there is no range yet or no width, which also avoids dividing by
        // zero.
        if (getMax() <= 0 || width <= 0) return;
        // Each marker is a bar twice its width tall, centred on the middle. A height of 48 gives
        // width 6, top 18, bottom 30.
        float markerWidth = Math.max(2f, getHeight() / 8f);
        float top = getHeight() / 2f - markerWidth;
        for (TimePosition marker : markers) {
            // With start at 0, a marker at 30 s and a max of 120000, the fraction is 0.25, so x is
            // a quarter of the way along the padded width.
            float fraction = TimePosition.secondsBetween(start, marker) * 1000f / getMax();
            // Markers at or before the start, or past the end, are not drawn, so a marker at
            // exactly the start is not shown.
            if (fraction <= 0 || fraction > 1) continue;
            float x = getPaddingLeft() + fraction * width;
            canvas.drawRect(x - markerWidth / 2, top, x + markerWidth / 2, top + 2 * markerWidth, markerPaint);
        }
    }
}
