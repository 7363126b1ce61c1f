// Stand-in for ExoPlayer 2's Renderer (not served at the 2.4 API this code calls); see README,
// "Stand-ins". Renderers of the stand-in decode nothing.
package com.google.android.exoplayer2;

public interface Renderer {
    /** One of the C.TRACK_TYPE_* values: the tracks this renderer takes. */
    int getTrackType();

    /** Handles a message sent through {@link ExoPlayer#sendMessages}. */
    void handleMessage(int messageType, Object message);

    /** Called by the player with the format selected for this renderer, or null for none. */
    void enable(Format format);
}
