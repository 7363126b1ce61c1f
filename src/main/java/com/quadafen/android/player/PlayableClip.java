/*
 * Defines a playable clip: it reports its lifecycle State, its clip model, its properties, and its
 * playhead position and buffer depth in whatever TimeUnit the caller asks for. Through Delegator
 * it pushes events to one Delegate type, covering tag crossings, errors, playhead and state
 * changes, and dropped frames. The shared ErrorCode constants are the codes a clip can attach to
 * its PlayerExceptions. DelegateBase lets a listener handle only some of these events.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.R;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.util.concurrent.TimeUnit;

public interface PlayableClip extends Delegator<PlayableClip.Delegate> {
    public enum State {New, Working, Ready, Completed, Closed}

    /**
     * Each code pairs an identifier, a message and a string resource. The manifest and chunk codes
     * below reuse the generic playback_error resource, so the user sees the same text while the
     * identifier tells which request failed.
     */
    public static final ErrorCode PLAYBACK_ERROR = new ErrorCode("PLAYBACK_ERROR", "Could not play", R.string.playback_error);
    public static final ErrorCode INTERNET_CONNECTION_ERROR = new ErrorCode("INTERNET_CONNECTION_ERROR", "No Internet connectivity", R.string.internet_connection_error);
    public static final ErrorCode MasterM3u8RequestError = new ErrorCode("MASTER_M3U8_REQUEST_ERROR", "Error encountered while fetching the master m3u8 manifest.", R.string.playback_error);
    public static final ErrorCode PlaylistM3u8RequestError = new ErrorCode("PLAYLIST_M3U8_REQUEST_ERROR", "Error encountered while fetching a playlist m3u8.", R.string.playback_error);
    public static final ErrorCode ChunkRequestError = new ErrorCode("CHUNK_REQUEST_ERROR", "Error encountered while fetching a chunk.", R.string.playback_error);

    State getState();

    VMNClip getClip();

    PropertyProvider getProperties();

    PlayerException exceptionWithContext(ErrorCode errorCode, Throwable exception);

    long getPosition(TimeUnit timeUnit);

    long getBufferDepth(TimeUnit timeUnit);

    float getFractionBuffered();



    /**
     * Receives updates from the clip.
     */
    public static interface Delegate{
        void temporalTagCrossed(long timestamp, String tag, byte[] payload);

        /** Something went wrong during playback. */
        void error(final PlayerException mediaError);

        /** The playhead position or buffer depth changed */
        void playheadChanged(PlayheadChangeType type, long currentPositionInclusive, long bufferDepthInclusive, TimeUnit timeUnit);

        /**
         * State transition
         * @param oldState
         * @param newState
         */
        void clipStateChanged(final State oldState, final State newState);

        /**
         * The span is fixed in milliseconds, unlike playheadChanged, which passes its own
         * TimeUnit.
         */
        void framesDropped(final int droppedFrameCount, final long timeSpanMs);
    }


    /**
     * Every callback is an empty no-op, so a subclass overrides only the events it needs. Any
     * method added to Delegate needs a matching empty method here, or subclasses of this class
     * stop compiling.
     */
    public class DelegateBase implements Delegate {
        @Override
        public void temporalTagCrossed(long timestamp, String tag, byte[] payload) {

        }

        @Override
        public void error(PlayerException mediaError) {

        }

        @Override
        public void playheadChanged(PlayheadChangeType type, long currentPositionInclusive, long bufferDepthInclusive, TimeUnit timeUnit) {

        }

        @Override
        public void clipStateChanged(final PlayableClip.State oldState, PlayableClip.State newState) {

        }

        @Override
        public void framesDropped(int droppedFrameCount, long timeSpanMs) {

        }
    }
}
