package com.quadafen.android.player.api;

/**
 * Something whose sound can be turned off and on.
 */
public interface Muteable {
    void mute(boolean mute);
}
