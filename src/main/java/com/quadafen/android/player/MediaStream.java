/*
 * Defines a polled view of a media stream (state, play-when-ready flag, positions, duration) and a
 * callback interface through which the stream pushes state changes, errors, captions, metadata and
 * dropped frames.
 */
package com.quadafen.android.player;

import java.util.List;

public interface MediaStream {

    public enum StreamState {
        Idle, Buffering, Buffered, Ended, Closed
    }

    public static interface Observer {
        void stateChanged(boolean playWhenReady, StreamState state);
        void errorOccurred(Exception e);
        void captionsChanged(List<CharSequence> text);
        void metadataSeen(String key, byte[] data);
        void framesDropped(int numFrames, long elapsedMillis);
    }

    StreamState getState();
    boolean willPlayWhenReady();
    long getPosition();
    long getBufferedPosition();
    long getDuration();

}
