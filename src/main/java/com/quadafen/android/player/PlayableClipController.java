package com.quadafen.android.player;

import java.util.concurrent.TimeUnit;

public interface PlayableClipController extends PlayableClip	{


    public void setOffScreenRender(boolean offScreenRender);


    /**
     * The value is read in the given unit: 90 with SECONDS and 90000 with MILLISECONDS name the
     * same point.
     */
    public void setPosition(long duration, TimeUnit timeUnit);

    /** Sets the target used for video playback */
    public void setTarget(VideoPlaybackTarget target);

    /** Updated whenever we want to play or pause the clip */
    public void setPlayWhenReady(boolean remoteShouldPlay);




}
