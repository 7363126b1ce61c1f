package com.quadafen.android.player.exo;

/**
 * The kinds of stream ExoProvider can play.
 */
public enum StreamType {
    HLS
}
