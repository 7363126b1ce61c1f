/*
 * Wraps an ExoPlayer so that prepare, setPlayWhenReady, seekTo, stop and release are queued on the
 * inbound looper thread, while queries, listener changes and messages go straight to the delegate.
 * The delegate is built on the callback thread. An internal listener mirrors its playback state
 * into a blocking reference. That mirrored state gates prepare and stop, so both are skipped once
 * an error or release has stored the released marker. Release stops the player, waits, releases
 * the delegate and then closes both owned executors.
 */
package com.google.android.exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.exo.CloseableExoPlayer;
import com.quadafen.concurrent.BlockingReference;
import com.quadafen.concurrent.BlockingReferenceImpl;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.Utils;

public class ExoPlayerWrapper implements CloseableExoPlayer {
    // Marker state stored once the player has errored or been released.
    private static final int STATE_RELEASED = -1;

    private final String TAG = Utils.generateTagFor(this);
    @Owned private final ExoPlayer delegate;
    @Owned private final LooperExecutor inboundThread;
    @Owned private final LooperExecutor callbackThread;
    /**
     * Starts at STATE_IDLE so prepare and stop work before any callback arrives. It is written
     * from the delegate's listener and read both on the inbound thread and on stop's calling
     * thread.
     */
    private final BlockingReference<Integer> playerState = new BlockingReferenceImpl<>(ExoPlayer.STATE_IDLE);
    /**
     * Set only inside the release task, after the delegate is released; volatile so the early
     * check in release sees it from any calling thread.
     */
    private volatile boolean released;

    private ExoPlayer.EventListener exoPlayerEventListener = new ExoPlayer.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Mirrors each reported state so queued tasks can test it without querying the
            // delegate.
            playerState.set(playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // After any playback error, prepare and stop become no-ops, just as after
            // release.
            playerState.set(STATE_RELEASED);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) { }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

        @Override
        public void onPositionDiscontinuity() { }

        @Override
        public void onLoadingChanged(boolean isLoading) { }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) { }
    };

    public ExoPlayerWrapper(Supplier<ExoPlayer> newPlayerCreator, @Owned LooperExecutor inboundThread, @Owned LooperExecutor callbackThread) {
        this.inboundThread = inboundThread;
        this.callbackThread = callbackThread;
        // get() blocks the constructor until the player exists. ExoPlayer delivers events on the
        // looper of the thread that created it, so listeners run on callbackThread.
        delegate = callbackThread.submit(newPlayerCreator).get();
        delegate.addListener(exoPlayerEventListener);
    }

    @Override
    public void addListener(ExoPlayer.EventListener listener) {
        // Not queued: listeners are added immediately on the caller's thread.
        delegate.addListener(listener);
    }

    @Override
    public void removeListener(ExoPlayer.EventListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public int getPlaybackState() {
        return delegate.getPlaybackState();
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        // The default overload resets both position and state.
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        inboundThread.submit(() -> {
            // Checked when the task runs, not when it is queued, so a prepare queued before an
            // error or release is dropped if that has happened by then.
            if (playerState.get().equals(STATE_RELEASED)) return;
            delegate.prepare(mediaSource, resetPosition, resetState);
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Unlike prepare and stop, this and seekTo carry no released check and reach the delegate
        // even after an error.
        inboundThread.submit(() -> delegate.setPlayWhenReady(playWhenReady));
    }

    @Override
    public boolean getPlayWhenReady() {
        return delegate.getPlayWhenReady();
    }

    @Override
    public void seekTo(long positionMs) {
        // The window index is read now on the caller's thread, but the seek runs later on the
        // inbound thread. If the window changes in between, the seek targets the window read here.
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        inboundThread.submit(() -> delegate.seekTo(windowIndex, positionMs));
    }

    @Override
    public void stop() {
        // This outer check only avoids queueing work; the inner check repeats it because the state
        // may change before the task runs.
        if (playerState.get().equals(STATE_RELEASED)) return;
        inboundThread.submit(() -> {
            if (playerState.get().equals(STATE_RELEASED)) return;
            delegate.stop();
        });
    }

    @Override
    public void release() {
        if (released) return;
        // The flag is checked again inside the task because an earlier release may
        // have set it after this task was queued. The outer check only avoids queueing work once
        // released.
        inboundThread.submit(() -> {
             if (released) return;
             stop();
             try {
                 // Give the sample source time to finish loading before releasing the player.
                 sleep(5000);
             } catch (InterruptedException e) {
                 // Interruption only shortens the wait; release still proceeds.
                 PLog.i(TAG, "Interrupted while waiting for SampleSource to finish loading.  Probably no big deal", e);
             }
             delegate.release();
             // Stores the marker so any prepare or stop task still queued returns without touching
             // the released delegate.
             playerState.set(STATE_RELEASED);
             released = true;
             delegate.removeListener(exoPlayerEventListener);
             // The wrapper owns both executors, so they are closed here as the last step; close()
             // reaches this through release().
             inboundThread.close();
             callbackThread.close();
        });
    }

    @Override
    public void sendMessages(ExoPlayer.ExoPlayerMessage... messages) {
        // Sent directly rather than through the inbound thread.
        delegate.sendMessages(messages);
    }

    @Override
    public void blockingSendMessages(ExoPlayer.ExoPlayerMessage... messages) {
        delegate.blockingSendMessages(messages);
    }

    @Override
    public int getRendererType(int index) {
        return delegate.getRendererType(index);
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return delegate.getCurrentTrackSelections();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return delegate.getCurrentTimeline();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return delegate.getCurrentPeriodIndex();
    }

    @Override
    public int getCurrentWindowIndex() {
        return delegate.getCurrentWindowIndex();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        // Clamps negative positions to zero, so a reported -1 becomes 0.
        return Math.max(delegate.getCurrentPosition(), 0);
    }

    @Override
    public long getBufferedPosition() {
        return delegate.getBufferedPosition();
    }

    @Override
    public void close() {
        release();
    }

    /**
     * Package-private and non-final, so a subclass in the same package can override the release
     * delay.
     */
    void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
