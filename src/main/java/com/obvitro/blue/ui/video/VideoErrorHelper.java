package com.obvitro.blue.ui.video;

import com.quadafen.util.PlayerException;

/**
 * Contract for judging playback errors and reacting to failed playback.
 */
public interface VideoErrorHelper {
    boolean videoWontPlay(PlayerException exception);
    void onVideoPlaybackFailed();
}
