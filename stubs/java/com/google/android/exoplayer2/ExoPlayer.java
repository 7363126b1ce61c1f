// Stand-in for ExoPlayer 2's ExoPlayer interface (not served at the 2.4 API this code calls); see
// README, "Stand-ins". Exactly the members com.google.android.exoplayer.ExoPlayerWrapper implements.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Events of a player, delivered on the looper of the thread that created it. */
    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }

    /** A message for a renderer, such as {@link C#MSG_SET_VOLUME}. */
    final class ExoPlayerMessage {
        public final Renderer target;
        public final int messageType;
        public final Object message;

        public ExoPlayerMessage(Renderer target, int messageType, Object message) {
            this.target = target;
            this.messageType = messageType;
            this.message = message;
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void prepare(MediaSource mediaSource);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    void stop();

    void release();

    void sendMessages(ExoPlayerMessage... messages);

    void blockingSendMessages(ExoPlayerMessage... messages);

    int getRendererType(int index);

    TrackSelectionArray getCurrentTrackSelections();

    Timeline getCurrentTimeline();

    int getCurrentPeriodIndex();

    int getCurrentWindowIndex();

    /** The duration in ms, or -1 when it is not known (a live stream, or before prepare). */
    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();
}
