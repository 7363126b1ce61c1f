// Stand-in for ExoPlayer 2's player (not served at the 2.4 API this code calls); see README,
// "Stand-ins". It plays like a player seen from outside and decodes nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * prepare reads the source's manifest on the calling thread (BUFFERING, then READY, or IDLE and an
 * error when it can't be read). While READY and playWhenReady the position advances with
 * SystemClock.elapsedRealtime, and the player goes ENDED at the stream's duration. Events go to the
 * listeners on the looper of the thread that created the player, in the order they happen.
 */
final class ExoPlayerImpl implements ExoPlayer {
    private final Renderer[] renderers;
    private final TrackSelector trackSelector;
    private final Handler eventHandler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endCheck = this::checkEnded;

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;
    private Timeline timeline = Timeline.EMPTY;
    private TrackSelectionArray trackSelections = new TrackSelectionArray();
    private long durationMs = -1;
    /** The position at anchorMs; it moves on from there while playing. */
    private long positionMs;
    private long anchorMs;

    ExoPlayerImpl(Renderer[] renderers, TrackSelector trackSelector) {
        this.renderers = renderers;
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized int getPlaybackState() {
        return state;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        synchronized (this) {
            if (released) return;
            // A seek made before the first prepare is kept; preparing again starts over.
            if (prepared && resetPosition) seekTo(0, 0);
            setState(STATE_BUFFERING);
        }
        post(l -> l.onLoadingChanged(true));
        try {
            TrackGroupArray groups = mediaSource.loadTracks();
            TrackSelectionArray selections = trackSelector.selectTracks(renderers, groups);
            Format video = null;
            for (int i = 0; i < renderers.length; i++) {
                TrackSelection selection = selections.get(i);
                Format format = selection == null ? null : selection.getSelectedFormat();
                if (renderers[i].getTrackType() == C.TRACK_TYPE_VIDEO) video = format;
                renderers[i].enable(format);
            }
            long duration = mediaSource.loadDurationMs(video);
            synchronized (this) {
                if (released || state != STATE_BUFFERING) return;
                prepared = true;
                timeline = new Timeline(false);
                trackSelections = selections;
                durationMs = duration;
                if (duration != -1) positionMs = Math.min(positionMs, duration);
                Timeline newTimeline = timeline;
                post(l -> l.onTimelineChanged(newTimeline, null));
                post(l -> l.onTracksChanged(groups, selections));
                post(l -> l.onLoadingChanged(false));
                setState(STATE_READY);
            }
        } catch (IOException e) {
            synchronized (this) {
                if (released) return;
                // The state goes first: the error is the last word on this stream.
                setState(STATE_IDLE);
                post(l -> l.onLoadingChanged(false));
                post(l -> l.onPlayerError(new ExoPlaybackException(e)));
            }
        }
    }

    @Override
    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady || released) return;
        anchor();
        this.playWhenReady = playWhenReady;
        int currentState = state;
        post(l -> l.onPlayerStateChanged(playWhenReady, currentState));
        scheduleEnd();
    }

    @Override
    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    @Override
    public synchronized void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored: every seek lands in the one window, unlike the library's player,
        // which moves to the window asked for.
        if (released) return;
        anchor();
        this.positionMs = Math.max(0, durationMs == -1 ? positionMs : Math.min(positionMs, durationMs));
        if (state == STATE_ENDED && this.positionMs < durationMs) setState(STATE_READY);
        post(EventListener::onPositionDiscontinuity);
        scheduleEnd();
    }

    @Override
    public synchronized void stop() {
        if (released) return;
        setState(STATE_IDLE);
    }

    @Override
    public synchronized void release() {
        anchor();
        released = true;
        eventHandler.removeCallbacks(endCheck);
        listeners.clear();
    }

    @Override
    public void sendMessages(ExoPlayerMessage... messages) {
        // Messages reach their renderers at once, on the calling thread, where the library's
        // player queues them for its playback thread.
        for (ExoPlayerMessage m : messages) {
            m.target.handleMessage(m.messageType, m.message);
        }
    }

    @Override
    public void blockingSendMessages(ExoPlayerMessage... messages) {
        // Same as sendMessages here; delivery is already synchronous, so nothing waits on another
        // thread.
        sendMessages(messages);
    }

    @Override
    public int getRendererType(int index) {
        return renderers[index].getTrackType();
    }

    @Override
    public synchronized TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    @Override
    public synchronized Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public synchronized long getDuration() {
        // An unknown duration is -1 here, where the library's player reports C.TIME_UNSET.
        return durationMs;
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (!isRunning()) return positionMs;
        long position = positionMs + SystemClock.elapsedRealtime() - anchorMs;
        return durationMs == -1 ? position : Math.min(position, durationMs);
    }

    /** Nothing is fetched ahead: a prepared stream counts as buffered to its end. */
    @Override
    public synchronized long getBufferedPosition() {
        return !prepared || durationMs == -1 ? getCurrentPosition() : durationMs;
    }

    private boolean isRunning() {
        return state == STATE_READY && playWhenReady;
    }

    /** Takes the current position as the new starting point; call before anything that changes it. */
    private void anchor() {
        positionMs = getCurrentPosition();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (state == newState) return;
        anchor();
        state = newState;
        boolean currentPlayWhenReady = playWhenReady;
        post(l -> l.onPlayerStateChanged(currentPlayWhenReady, newState));
        scheduleEnd();
    }

    private void scheduleEnd() {
        eventHandler.removeCallbacks(endCheck);
        if (isRunning() && durationMs != -1) {
            eventHandler.postDelayed(endCheck, Math.max(0, durationMs - positionMs));
        }
    }

    private synchronized void checkEnded() {
        if (!isRunning() || durationMs == -1) return;
        if (getCurrentPosition() < durationMs) {
            anchor();
            scheduleEnd();
            return;
        }
        setState(STATE_ENDED);
    }

    private interface Event {
        void sendTo(EventListener listener);
    }

    private void post(Event event) {
        eventHandler.post(() -> {
            for (EventListener listener : listeners) {
                event.sendTo(listener);
            }
        });
    }
}
