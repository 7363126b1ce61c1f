package com.quadafen.android.player;

import com.quadafen.android.player.model.PlayheadPosition;

/**
 * The position is set as a PlayheadPosition but read back through getCurrentPosition as a
 * TimePosition.
 */
public interface PlayableContentController extends PlayableContent {
    /** Tell the content to change the position that it will attempt to seek to */
    void setCurrentPosition(PlayheadPosition position);
    /** Updated whenever we want to play or pause the clip */
    public void setPlayWhenReady(boolean remoteShouldPlay);

}
