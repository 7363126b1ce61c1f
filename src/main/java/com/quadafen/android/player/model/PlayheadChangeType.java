package com.quadafen.android.player.model;

/**
 * Why the playhead moved or stopped moving.
 */
public enum PlayheadChangeType {
    Started, Stopped, Stalled, Unstalled, Seeked, Advanced
}
