/*
 * Receives video output: it exposes a StickySignal of the Surface to use and is told the video's
 * new width and height.
 */
package com.quadafen.android.player;

import android.view.Surface;

import com.quadafen.concurrent.StickySignal;

public interface VideoPlaybackTarget {
    StickySignal<Surface> getSurfaceChangedSignal();
    void videoSizeChanged(int width, int height);
}
