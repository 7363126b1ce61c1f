/*
 * Segmented seek bar for video playback with no behavior of its own. The shorter constructors
 * delegate down to the three-argument one, passing null attributes and a zero default style.
 */
package com.obvitro.blue.ui.video.views;

import android.content.Context;
import android.util.AttributeSet;

import com.quadafen.android.player.controls.SegmentedSeekBar;

public class VideoSeekBar extends SegmentedSeekBar {
    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
