/*
 * Adapts a media stream into a playable clip. The stream is built around an observer defined here,
 * whose state callbacks are reposted to an event thread and turned into clip states and playhead
 * events sent to registered delegates. Positions are milliseconds relative to the clip's start
 * offset and, for live clips, to the first position seen. The updater drives update(), which emits
 * progress while playing and pauses virtual clips at their duration. The stream's play flag is set
 * only when play is requested, a target or off-screen rendering exists, and no virtual end is
 * latched. close() reports Closed, then runs the disposer.
 */
package com.quadafen.android.player;

import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.api.Muteable;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.Model;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.concurrent.BasicSignal;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.Signal;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaStreamClipController implements PlayableClipController, Muteable, Updatable {

    @Owned
    private final ReflectiveCloser disposer = new ReflectiveCloser(this);

    @Owned
    private final BasicSignal<List<CharSequence>> subtitleSignal = new BasicSignal<>();

    /**
     * Sends each delegate call to every registered PlayableClip.Delegate; a delegate failure goes
     * to the error handler as a nonfatal GENERAL_ERROR.
     */
    @Owned
    private final RegisteringRepeater<PlayableClip.Delegate> repeater;
    /**
     * Used in the constructor to hook this controller's update() into the updater.
     */
    @Owned
    private final DelegateManager delegateManager = new DelegateManager();

    @Owned
    private final MediaStreamController content;
    @Owned
    private final Scheduler scheduler;

    private final VMNClip clip;
    private final Properties clipProperties;

    private final String TAG = Utils.generateTagFor(this);

    /**
     * Clip state reported to delegates; starts New, is derived from the stream state in
     * emitStateChangeEvents, and is forced to Completed or Closed by the virtual-end and close
     * paths.
     */
    private PlayableClip.State state = PlayableClip.State.New;
    /**
     * Zero until a state change on a live clip sees a positive position; then subtracted from
     * positions so live playheads start near zero.
     */
    private volatile long liveStartPosition;     // position stream goes "live"
    /**
     * Last playhead sent to delegates, in clip-relative millis; seeded with the start position,
     * used as the old value of the next playheadChanged, and returned by getPosition while an emit
     * is in progress.
     */
    private volatile long lastPosition;

    /**
     * Counts emits in progress so that getPosition returns lastPosition while delegates are being
     * called, keeping their reads consistent with the event.
     */
    private final AtomicInteger playheadChangedEmitDepth = new AtomicInteger(0);
    /**
     * Snapshot of the stream as last processed; compared with new values to detect transitions and
     * read by update() to decide whether to emit progress.
     */
    private volatile MediaStream.StreamState lastStreamState = MediaStream.StreamState.Idle;
    private volatile boolean lastPlayWhenReady;
    /**
     * Set once a clip ends straight from Buffering and never cleared, so later stalled-exit
     * transitions emit no Unstalled.
     */
    private boolean andp1422workaround;
    /**
     * Caller's requested play flag, combined with target and off-screen rendering in
     * updateExoPlayWhenReady.
     */
    private boolean playWhenReady;
    private boolean offScreenRender;
    /**
     * True once update() sees a virtual clip reach its duration; keeps the stream paused until
     * setPosition clears it.
     */
    private boolean virtualContentCompleted;
    /**
     * Position computed in emitStateChangeEvents and read by the emit helpers it calls.
     */
    private long newPosition;

    /**
     * Observer state callbacks arriving before this is set are dropped; the constructor emits the
     * initial state itself once it is set.
     */
    private final boolean initialized;

    public MediaStreamClipController(Updater updater,
                                     PropertyProvider propertyProvider,
                                     VMNClip clip,
                                     ErrorHandler errorHandler,
                                     Supplier<Scheduler> schedulerSupplier,
                                     Supplier<Boolean> internetConnectionCheck,
                                     Function<MediaStream.Observer, MediaStreamController> contentCreator,
                                     long startPosition,
                                     LooperExecutor eventThread) {

        PLog.i(TAG, "MediaStreamClipController initializing");
        PLog.d(TAG, "    clip = " + clip.getMgid() + ", startPosition = " + startPosition);
        this.clip = clip;
        // startPosition is clip-relative; the stream receives it shifted by the clip's start
        // offset below.
        lastPosition = startPosition;

        clipProperties = new Properties(propertyProvider);
        repeater = new RegisteringRepeater<>(PlayableClip.Delegate.class,
                                             (Throwable t) -> errorHandler.fail(
                                                     exceptionWithContext(ErrorCode.GENERAL_ERROR, t)
                                                             .addMessage(
                                                                    "Delegate receiver failed in MediaStreamClipController")
                                                             .setLevel(PlayerException.Level.NONFATAL))
        );


        // State changes are reposted onto eventThread; the other callbacks run on whichever thread
        // the stream calls them from.
        content = contentCreator.apply(new MediaStream.Observer() {
            @Override public void stateChanged(boolean playWhenReady, MediaStream.StreamState state) {
                if (initialized) {
                    eventThread.submit(() -> emitStateChangeEvents(playWhenReady, state));
                }
            }

            @Override public void errorOccurred(Exception e) {
                String message;
                ErrorCode errorCode;
                // The connectivity check picks the code: with a connection the failure is a
                // playback error, without one an internet-connection error.
                if (internetConnectionCheck.get()) {
                    errorCode = PlayableClip.PLAYBACK_ERROR;
                    message = "ExoPlayer error resulted in playback interruption.";
                } else {
                    errorCode = PlayableClip.INTERNET_CONNECTION_ERROR;
                    message = "No Internet connection resulted in playback interruption.";
                }

                // Every stream error is reported as critical, and the controller then closes
                // itself.
                repeater.get().error(
                        exceptionWithContext(errorCode, e)
                                .setLevel(PlayerException.Level.CRITICAL)
                                .addMessage(message));
                close();
            }

            @Override public void captionsChanged(List<CharSequence> text) {
                subtitleSignal.raise(text);
            }

            @Override public void metadataSeen(String key, byte[] data) {
                // Tags are stamped with the last emitted playhead plus the start offset, e.g.
                // lastPosition 5000 and offset 2000 give 7000.
                repeater.get().temporalTagCrossed(lastPosition + clip.getStartOffset(), key, data);
            }

            @Override public void framesDropped(int numFrames, long elapsedMillis) {
                repeater.get().framesDropped(numFrames, elapsedMillis);
            }
        }
        );
        // playWhenReady is still false here, so the stream starts with its play flag off.
        updateExoPlayWhenReady();

        delegateManager.register(updater, this);
        // e.g. startPosition 1000 with offset 3000 positions the stream at 4000.
        content.setPosition(startPosition + clip.getStartOffset());
        scheduler = schedulerSupplier.get();
        // When the clip carries a live-stream expiry, a close plus a critical stream-expired error
        // is scheduled that many milliseconds ahead.
        clip.getLivestreamExpiry(TimeUnit.MILLISECONDS).with((expiry) -> {
            scheduler.postDelayed(
                    () -> {
                        close();
                        errorHandler.fail(
                                exceptionWithContext(VMNVideoPlayer.MEDIAGEN_STREAM_EXPIRED_ERROR)
                                        .addMessage("live stream has expired")
                                        .setLevel(PlayerException.Level.CRITICAL)
                        );
                    },
                    expiry);
        });
        // Set before the initial emit so later observer state changes are forwarded.
        initialized = true;
        emitStateChangeEvents(content.willPlayWhenReady(), content.getState());
    }

    public Signal<List<CharSequence>> subtitleCueSignal() {
        return subtitleSignal;
    }


    /**
     * Active means neither ended nor closed; Idle counts as active.
     */
    private static boolean isActive(MediaStream.StreamState state) {
        return state != MediaStream.StreamState.Ended && state != MediaStream.StreamState.Closed;
    }

    /**
     * Requires play-when-ready plus a Buffering or Buffered stream; Idle, Ended and Closed never
     * count as playing.
     */
    private static boolean isPlaying(boolean playWhenReady, MediaStream.StreamState streamState) {
        return playWhenReady &&
               (streamState == MediaStream.StreamState.Buffering || streamState == MediaStream.StreamState.Buffered);
    }

    /**
     * Reduces to play-when-ready while Buffering, meaning the stream wants to play but lacks data.
     */
    private static boolean isStalled(boolean playWhenReady, MediaStream.StreamState streamState) {
        return isPlaying(playWhenReady, streamState) && streamState != MediaStream.StreamState.Buffered;
    }

    /**
     * Updates the clip state, then derives delegate events by comparing old and new playing and
     * stalled flags; e.g. (true, Buffering) to (true, Buffered) gives Unstalled, and (true,
     * Buffered) to (false, Buffered) gives Stopped.
     */
    private void emitStateChangeEvents(boolean playWhenReady, MediaStream.StreamState streamState) {
        // Reads lastStreamState from the previous update, so it must run before that field is
        // overwritten below.
        if(isBufferedAfterContentEnded(streamState)) {
            return;
        }

        // Old values are captured first so transitions can be detected after the fields change.
        final boolean oldPwr = lastPlayWhenReady;
        final MediaStream.StreamState oldState = lastStreamState;
        final PlayableClip.State oldClipState = state;

        // update the clip state
        synchronized (content) {
            // Both stream fields and the clip state are written while holding the stream's
            // monitor.
            lastPlayWhenReady = playWhenReady;
            lastStreamState = streamState;

            // Idle and Buffering both map to Working.
            switch (streamState) {
                case Idle:
                case Buffering:
                    state = PlayableClip.State.Working;
                    break;
                case Buffered:
                    state = PlayableClip.State.Ready;
                    break;
                case Ended:
                    state = PlayableClip.State.Completed;
                    break;
                case Closed:
                    state = PlayableClip.State.Closed;
                    break;
            }
        }

        // Make sure the live start position is set (if it's live).
        if (clip.isLive() && liveStartPosition <= 0) {
            liveStartPosition = getPosition(TimeUnit.MILLISECONDS);
        }
        // e.g. live origin 60000 and current position 65000 give 5000; non-live clips use the
        // position unchanged.
        newPosition = getPosition(TimeUnit.MILLISECONDS) - (clip.isLive() ? liveStartPosition : 0);

        // Ending straight out of Buffering emits Unstalled here and suppresses later Unstalled events.
        if (streamState == MediaStream.StreamState.Ended && oldState == MediaStream.StreamState.Buffering) {
            emitPlayheadChangedAndCount(
                    PlayheadChangeType.Unstalled,
                    newPosition);
            andp1422workaround = true;
        }


        // Now let's notify the delegate.
        if (oldClipState != state) {
            PLog.v(TAG, "state transition: " + oldClipState + " -> " + state);
            repeater.get().clipStateChanged(oldClipState, state);
        }

        final boolean playingwas = isPlaying(oldPwr, oldState);
        final boolean playingnow = isPlaying(playWhenReady, streamState);

        final boolean stalledwas = isStalled(oldPwr, oldState);
        final boolean stallednow = isStalled(playWhenReady, streamState);

        // Each helper emits at newPosition and moves lastPosition to it, in this order.
        emitStartedIfEnteringPlayingState(playingwas, playingnow);
        emitStalledIfEnteringStalledStateAndClipHasAlreadyStarted(stalledwas, stallednow);
        emitUnStalledIfExitingStalledState(stalledwas, stallednow);
        emitStoppedIfExitingPlayingState(playingwas, playingnow);
    }

    /**
     * Returns true when a Buffered state follows an Ended state; such updates are suppressed.
     */
    private boolean isBufferedAfterContentEnded(MediaStream.StreamState streamState) {
        // The stored state is left at Ended, so repeated Buffered updates keep being dropped until
        // another state arrives.
        return streamState == MediaStream.StreamState.Buffered && lastStreamState == MediaStream.StreamState.Ended;
    }

    private void emitStartedIfEnteringPlayingState(boolean playingWas, boolean playingNow) {
        if (!playingWas && playingNow) {
            // Setting lastPosition first makes a live Started event report equal old and new
            // playheads.
            if (clip.isLive()) {
                lastPosition = newPosition;
            }
            emitPlayheadChangedAndCount(PlayheadChangeType.Started, newPosition);
        }
    }

    private void emitStalledIfEnteringStalledStateAndClipHasAlreadyStarted(boolean stalledWas, boolean stallednow) {
        // Fires on entering play-when-ready with a Buffering stream.
        if (!stalledWas && stallednow) {
            emitPlayheadChangedAndCount(PlayheadChangeType.Stalled, newPosition);
        }
    }

    private void emitUnStalledIfExitingStalledState(boolean stalledWas, boolean stallednow) {
        // Skipped once the end-from-Buffering path has set its flag.
        if (stalledWas && !stallednow && !andp1422workaround) {
            emitPlayheadChangedAndCount(PlayheadChangeType.Unstalled, newPosition);
        }
    }

    private void emitStoppedIfExitingPlayingState(boolean playingwas, boolean playingnow) {
        if (playingwas && !playingnow) {
            // Completed is reported and recorded in the state field before Stopped.
            if (virtualContentCompleted) {
                // Virtual content has completed; report the clip as completed
                endLastStreamStateAndCompleteClipState();
            }
            // Stopped carries newPosition even when the clip just completed.
            emitPlayheadChangedAndCount(PlayheadChangeType.Stopped, newPosition);
        }
    }

    /**
     * Marks the stream as ended and reports the clip as Completed.
     */
    private void endLastStreamStateAndCompleteClipState () {
        // With Ended stored, a later setPosition emits no Seeked, and a following Buffered update
        // is dropped by isBufferedAfterContentEnded.
        lastStreamState = MediaStream.StreamState.Ended;
        PlayableClip.State oldClipState = state;
        state = PlayableClip.State.Completed;
        // Sent even if the clip was already Completed.
        repeater.get().clipStateChanged(oldClipState, PlayableClip.State.Completed);
    }

    /**
     * Raises the depth around the delegate call so getPosition returns newPlayhead during it; e.g.
     * moving from 4000 to 4500 emits (type, 4000, 4500) and leaves lastPosition at 4500.
     */
    private void emitPlayheadChangedAndCount(PlayheadChangeType changeType, long newPlayhead) {
        playheadChangedEmitDepth.incrementAndGet();
        long oldPlayhead = lastPosition;
        lastPosition = newPlayhead;
        repeater.get().playheadChanged(changeType, oldPlayhead, newPlayhead, TimeUnit.MILLISECONDS);
        playheadChangedEmitDepth.decrementAndGet();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // An unchanged value is ignored; otherwise the stream's play flag is recomputed.
        if (this.playWhenReady == playWhenReady)
            return;
        this.playWhenReady = playWhenReady;
        updateExoPlayWhenReady();
    }

    @Override
    public PlayableClip.State getState() {
        return state;
    }

    @Override
    public VMNClip getClip() {
        return clip;
    }

    @Override
    public void setTarget(VideoPlaybackTarget target) {
        // Recomputed because having a target can enable playback.
        content.setTarget(target);
        updateExoPlayWhenReady();
    }

    @Override
    public void setOffScreenRender(boolean offScreenRender) {
        // Unchanged values are ignored; off-screen rendering can stand in for a missing target.
        if (this.offScreenRender == offScreenRender)
            return;
        this.offScreenRender = offScreenRender;
        updateExoPlayWhenReady();
    }

    @Override
    public long getPosition(TimeUnit units) {
        // While a playhead change is being emitted, report the position being emitted.
        if (playheadChangedEmitDepth.get() > 0)
            return lastPosition;

        // End limit: rendition duration minus one unit, or the stream position converted when the
        // rendition has no duration; e.g. a 30000 ms rendition caps at 29999.
        long erroneatePosition = clip.getRendition().getDuration(units).transform(v -> v-1).orElse(units.convert(content.getPosition(), TimeUnit.MILLISECONDS));

        switch (content.getState()) {
            case Ended:
                // Once ended, report the end of the rendition
                return erroneatePosition;
            default:
                // Stream position minus the start offset, capped at that limit; e.g. stream at
                // 12000 with offset 2000 gives 10000.
                return Math.min(units.convert(content.getPosition() - clip.getStartOffset(), TimeUnit.MILLISECONDS), erroneatePosition);
        }

    }

    @Override
    public void setPosition(long amount, TimeUnit units) {
        // Converted to millis and clamped into the rendition; a seek to the last emitted position
        // does nothing.
        long position = units.toMillis(amount);
        position = Model.clampToRendition(clip.getRendition(), position, TimeUnit.MILLISECONDS);

        if (position == lastPosition)
            return;
        PLog.d(TAG, "Setting position to " + position + " " + units);

        // Read before seeking, so no Seeked event is emitted once the stream has ended or closed.
        boolean wasActive = isActive(lastStreamState);
        content.setPosition(getClip().getStartOffset() + position);
        if (wasActive) {
            emitPlayheadChangedAndCount(PlayheadChangeType.Seeked, position);
        }

        // A seek clears the virtual-end latch so update() can detect the end again.
        if (virtualContentCompleted) {
            virtualContentCompleted = false;
            // Resumes the stream only if the pause request, target and off-screen checks allow it.
            updateExoPlayWhenReady();
        }
    }

    @Override
    public long getBufferDepth(TimeUnit destinationUnit) {
        // Millis buffered ahead of the playhead, converted to the requested unit.
        return destinationUnit.convert(
                content.getBufferedPosition() - content.getPosition(), TimeUnit.MILLISECONDS
        );
    }

    @Override
    public float getFractionBuffered() {
        if (content.getDuration() == Long.MAX_VALUE) {
            // unbounded duration: fully buffered only once completed
            return state == PlayableClip.State.Completed ? 1f : 0f;
        } else {
            // e.g. 15000 buffered of 60000 gives 0.25.
            return (float) content.getBufferedPosition() / content.getDuration();
        }
    }

    @Override
    public void update() {
        // For virtual clips, a playhead within 1 ms of the duration latches completion and pauses
        // the stream; e.g. duration 60000 triggers at 59999. When the stream next reports leaving
        // the playing state, Completed is reported before Stopped.
        if (!virtualContentCompleted && clip.isVirtual()) {
            clip.getDuration(TimeUnit.MILLISECONDS).with(d -> {
                if (lastPosition >= d - 1) {
                    virtualContentCompleted = true;
                    content.setPlayWhenReady(false);
                }
            });
        }
        // Progress uses the last processed stream snapshot and is emitted only while playing and
        // fully buffered.
        if (!isPlaying(lastPlayWhenReady, lastStreamState) || isStalled(lastPlayWhenReady, lastStreamState)) {
            return; // don't spam delegates with progress updates if we're not playing
        }

        // Same live offset as emitStateChangeEvents, so Advanced and state-driven events share one
        // timeline.
        long position = getPosition(TimeUnit.MILLISECONDS) - (clip.isLive() ? liveStartPosition : 0);

        emitPlayheadChangedAndCount(PlayheadChangeType.Advanced, position);
    }

    @Override
    public PropertyProvider getProperties() {
        return clipProperties;
    }

    private void updateExoPlayWhenReady() {
        // Also pushed whenever any of these inputs change, so the stream never keeps a stale flag
        // from them.
        content.setPlayWhenReady(playWhenReady &&
                                 (offScreenRender || content.getTarget().isPresent()) &&
                                 !virtualContentCompleted
                                );
    }

    /**
     * Both overloads attach the clip properties to the error as context.
     */
    @Override
    public PlayerException exceptionWithContext(ErrorCode code, Throwable causedBy) {
        return PlayerException.make(code, causedBy, clipProperties);
    }

    public PlayerException exceptionWithContext(ErrorCode code) {
        return PlayerException.make(code, clipProperties);
    }

    @Override
    public void registerDelegate(PlayableClip.Delegate delegate) {
        repeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(PlayableClip.Delegate delegate) {
        repeater.unregisterDelegate(delegate);
    }

    @Override
    public void close() {
        PLog.i(TAG, "Closing MediaStreamClipController");
        // Closed is reported once; later calls skip the notification but still run the disposer.
        if (state != PlayableClip.State.Closed) {
            PlayableClip.State oldClipState = state;
            state = PlayableClip.State.Closed;
            repeater.get().clipStateChanged(oldClipState, PlayableClip.State.Closed);
        }
        disposer.close();
    }

    @Override
    public void mute(boolean mute) {
        // Muting applies only if the stream itself implements Muteable; otherwise the call does
        // nothing.
        Optional
                .of(content)
                .filterByType(Muteable.class)
                .with(m -> m.mute(mute));
    }
}
