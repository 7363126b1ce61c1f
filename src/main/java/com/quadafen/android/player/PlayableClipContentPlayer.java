/*
 * Plays one content item as a chain of clips, holding one clip controller at a time and turning
 * its playhead and state callbacks into content-level events for registered delegates. setContent,
 * setPosition and close run on the control thread. A seek inside the current clip is handed to the
 * event thread, and a seek into another clip closes the current clip data and opens a new one.
 * Seek events raised before the clip has started are held in the pending intervals and sent once
 * it starts or closes. Almost every event goes out twice, once with the VMNContentItem and once
 * with its PreparedContentItem.Data.
 */
package com.quadafen.android.player;

import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.PlayableClip.State;
import com.quadafen.android.player.api.Muteable;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.PreparedContentItem.Data;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Predicate;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Delegator;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.player.SpinnerController;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.quadafen.android.player.PlayableClip.PLAYBACK_ERROR;
import static com.quadafen.android.player.api.VMNVideoPlayer.PLAYER_ACTION_ERROR;
import static com.quadafen.functional.Optional.empty;
import static com.quadafen.functional.Optional.of;
import static com.quadafen.player.SpinnerController.State.ACTIVE;
import static com.quadafen.player.SpinnerController.State.BUSY;
import static com.quadafen.util.ErrorCode.GENERAL_ERROR;
import static com.quadafen.util.PlayerException.Level.CRITICAL;
import static com.quadafen.util.PlayerException.Level.NONFATAL;
import static com.quadafen.util.PropertyProvider.EMPTY;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class PlayableClipContentPlayer implements ContentPlayer, Muteable {
    /**
     * Pushed when content starts loading and discarded only when content is unloaded. CLIP_READY
     * is pushed when a clip reaches Ready or Completed, and dropped on Working or Closed.
     */
    static final SpinnerController.Node CONTENT_LOADING = new SpinnerController.Node(BUSY, "raiseSpinnerForLoadingContent");
    static final SpinnerController.Node CLIP_READY = new SpinnerController.Node(ACTIVE, "dropSpinnerForReadyClip");
    /**
     * Set when a playhead event arrives after the content has ended. The next Started event then
     * reports a zero-length interval at the new position, with no jump from the old one.
     */
    boolean contentCompleted;
    /**
     * Set when the segment changes while playing, or when a completed clip has a successor. While
     * set, Stopped events are dropped and the next Started event is reported as one Advanced
     * interval. doEndClip reads it to choose between advancing and ending the content.
     */
    boolean crossingSegmentWhilePlaying;
    /**
     * Set together with lastPositionForInSegmentSeek by inSegmentSeek, and consumed by the next
     * Seeked event, which then reports an interval that starts from the pre-seek position.
     */
    boolean inSegmentSeek;
    PlayheadPosition lastPositionForInSegmentSeek;
    /**
     * Only the false-to-true transition sends contentItemStarted and only true-to-false sends
     * contentItemEnded, so each fires once per start/end cycle even if several paths race to it.
     */
    final AtomicBoolean betweenContentStartAndEnd = new AtomicBoolean(false);
    final LooperExecutor controlThread;
    final SpinnerController spinnerController;
    final Predicate<ContentPlayer> shouldPrepareNextClip;
    /**
     * Fans each call out to every registered delegate. A delegate that throws is reported as a
     * NONFATAL error and does not break the call.
     */
    @Owned final RegisteringRepeater<ContentPlayer.Delegate> repeater;
    @Owned private final String TAG = Utils.generateTagFor(this);
    @Owned private final DelegateManager delegateManager = new DelegateManager();
    private final ErrorHandler errorHandler;
    /**
     * Serializes in-segment seeks on the event thread against segment changes on the control
     * thread, which both rewrite clip positions.
     */
    private final Object clipDataMutex = new Object();
    private Optional<PreparedContentItem> currentPreparedItem = empty();
    private Optional<VMNContentItem> currentContentItem = empty();
    private Optional<PreparedContentItem.Data> currentItemData = empty();
    private Optional<CurrentClipData> currentClipData = empty();
    private Optional<PlayerException> exception = empty();
    /**
     * Seek intervals recorded while the current clip has not started. reportPendingSeekEvents
     * sends the will-seek one before the did-seek one, then clears both.
     */
    private Optional<PlayheadInterval> pendingWillSeekInterval = empty();
    private Optional<PlayheadInterval> pendingDidSeekInterval = empty();

    private final boolean offScreenRender;
    private boolean playWhenReady;
    /**
     * True only while maybeUnloadContent runs, so a clip that ends during unloading neither
     * advances to the next segment nor marks the content complete.
     */
    private boolean unloading;
    /**
     * Yields the exception signal for a clip. init subscribes this clip's emitter to it, and close
     * unbinds the emitter again.
     */
    private final Function<VMNClip, SignallingReference<PlayerException>> clipExceptionSignalFinder;
    private VideoPlaybackTarget target;
    private final LooperExecutor eventThread;

    public PlayableClipContentPlayer(LooperExecutor controlThread, ErrorHandler errorHandler, boolean offScreenRender, SpinnerController spinnerController, Predicate<ContentPlayer> shouldPrepareNextClip, Function<VMNClip, SignallingReference<PlayerException>> clipExceptionSignalFinder, LooperExecutor eventThread) {
        this.controlThread = controlThread;
        this.errorHandler = errorHandler;
        this.spinnerController = spinnerController;
        this.shouldPrepareNextClip = shouldPrepareNextClip;
        this.offScreenRender = offScreenRender;
        this.clipExceptionSignalFinder = clipExceptionSignalFinder;
        this.eventThread = eventThread;
        this.repeater = new RegisteringRepeater<>(ContentPlayer.Delegate.class, e -> errorHandler.fail(
                this.makeException(GENERAL_ERROR,
                        e,
                        "Delegate receiver failed in PlayableClipContentPlayer", NONFATAL)));
    }

    @Override
    public void mute(boolean mute) {
        // Applies only to the current controller, and only when it implements Muteable. The flag
        // is not stored, so it is a no-op with no clip and does not reach clips loaded later.
        this.currentClipData.with(d -> {
            of(d.playableClipController)
                    .filterByType(Muteable.class)
                    .with(m -> m.mute(mute));
        });
    }

    @Override
    public void setTarget(VideoPlaybackTarget target) {
        // Stored so that every clip started later receives it through start and updateTarget, and
        // pushed to the current clip right away.
        this.target = target;
        this.currentClipData.with(CurrentClipData::updateTarget);
    }

    @Override
    public void setContent(Optional<PreparedContentItem> prepared) {
        controlThread.checkCurrent();
        // Unloading first makes the old item's clip-ended, content-ended and unloaded events
        // precede any event for the new item. Unloading also resets betweenContentStartAndEnd, so
        // the new item fires contentItemStarted.
        this.maybeUnloadContent();

        spinnerController.push(CONTENT_LOADING);
        // An empty argument leaves the player with no content once the old item has been unloaded.
        this.currentPreparedItem = prepared;
        prepared.with(preparedContent -> {
            PLog.i(TAG, "Loading prepared content item " + preparedContent);
            PlayheadPosition position = preparedContent.getSession().getPosition();

            Data contentItemData = preparedContent.getData().get();
            currentItemData = of(contentItemData);
            VMNContentItem contentItem = contentItemData.getContentItem();
            PLog.v(TAG, contentItem.toVerboseString());
            this.currentContentItem = of(contentItem);

            this.repeater.get().beforeContentItem(preparedContent, contentItemData);
            this.repeater.get().beforeContentItem(contentItemData);

            this.repeater.get().contentItemLoaded(contentItem, position);
            this.repeater.get().contentItemLoaded(contentItemData, position);

            contentItem = contentItemData.getContentItem();
            // Normally false here after the unload. It guards against a second contentItemStarted
            // if the flag is already set.
            if (this.betweenContentStartAndEnd.compareAndSet(false, true)) {
                this.repeater.get().contentItemStarted(contentItem, position);
                this.repeater.get().contentItemStarted(contentItemData, position);
            }

            // Opens clip data for the clip under the session position. After the unload there is
            // none, so a new one is always created here.
            maybeChangeToClip(position, contentItemData, contentItem);

            // Starting sends beforeClip and applies play-when-ready and the target.
            // contentCompleted is cleared so the first Started event is measured from the previous
            // position.
            currentClipData.with(clipData -> {
                clipData.start();
                this.contentCompleted = false;
            });
        });
    }

    private void maybeChangeToClip(PlayheadPosition position, Data contentItemData, VMNContentItem contentItem) {
        VMNClip newClip = contentItem.getClipContaining(position);
        // Compares clip identity. When the playhead is still inside the current clip object, the
        // existing controller and its delegate registration are kept.
        if (this.currentClipData.filter(clipData -> clipData.clip == newClip).isPresent()) return;

        this.currentClipData = of(new CurrentClipData(contentItemData, position));
        this.currentClipData.with(CurrentClipData::init);
        PLog.i(TAG, "Clip loaded: " + newClip);
        PLog.v(TAG, newClip.toVerboseString());
    }

    private void maybeCloseClip() {
        this.currentClipData.with(clipData -> {
            PLog.v(TAG, "Unloading clip: " + clipData.clip);

            // Held-back seek events are flushed before closing, so delegates receive them ahead of
            // the clip's end and unload events.
            clipData.reportPendingSeekEvents();

            clipData.close();
            this.currentClipData = empty();
        });
    }

    @Override
    public Optional<PreparedContentItem> getPreparedContent() {
        return currentPreparedItem;
    }

    @Override
    public Optional<VMNContentItem> getContent() {
        return currentContentItem;
    }

    @Override
    public Optional<PlayableClip> getCurrentClipPlayer() {
        return this.currentClipData.transform(clipData -> clipData.playableClipController);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Kept so that clips started later copy it in start.
        this.playWhenReady = playWhenReady;
        updatePlayWhenReadyForClip();
    }

    private void updatePlayWhenReadyForClip() {
        this.currentClipData.with(
                clipData -> clipData.playableClipController.setPlayWhenReady(
                        this.playWhenReady));
    }

    /**
     * Converts the target to an index and an offset within that clip after clamping it to the
     * item. For example, with two 30 s clips, a target of 45 s becomes index 1, offset 15000 ms,
     * and a target past the end is clamped to the item's bounds. If the content has not started
     * yet, the call starts it and sends no seek events.
     */
    @Override
    public void setPosition(PlayheadPosition newPlayhead) {
        controlThread.checkCurrent();
        currentContentItem.with(contentItem -> {
            PLog.i(TAG, "Setting position to " + newPlayhead);
            try {
                // Clamp to the content item.
                PlayheadPosition.Indexed intermediate = newPlayhead
                        .asAbsolute(contentItem)
                        .clampTo(contentItem)
                        .asIndexed(contentItem);
                int newIndex = intermediate.getIndex();
                long newOffset = intermediate.getOffset(TimeUnit.MILLISECONDS);
                // Captured before the compareAndSet below flips the flag. changeToSegment needs to
                // know whether a seek inside running content is being reported.
                boolean wasBetweenContent = this.betweenContentStartAndEnd.get();

                if (this.betweenContentStartAndEnd.compareAndSet(false, true)) {
                    Data contentItemData = this.currentItemData.get();
                    this.repeater.get().contentItemStarted(contentItemData.getContentItem(), newPlayhead);
                    this.repeater.get().contentItemStarted(contentItemData, newPlayhead);

                    // Starts the current clip only when the target lies in it. Otherwise
                    // changeToSegment below opens and starts the target clip.
                    this.currentClipData.filter(clipData -> clipData.index == newIndex).with(CurrentClipData::start);
                } else {
                    this.currentClipData.with(clipData -> {
                        PlayheadInterval interval =
                                PlayheadInterval.interval(
                                        clipData.currentPosition,
                                        intermediate,
                                        PlayheadChangeType.Seeked);
                        this.pendingDidSeekInterval = empty();
                        // beforeSeek goes out at once only if the clip has started. Otherwise it
                        // waits in pendingWillSeekInterval until the clip starts or closes.
                        if (clipData.betweenClipStartAndEnd.get()) {
                            this.repeater.get().beforeSeek(interval);
                        } else {
                            this.pendingWillSeekInterval = of(interval);
                        }
                    });
                }

                try {
                    // The same clip means an in-segment seek, queued on the event thread. Any
                    // other index swaps clips synchronously through changeToSegment.
                    this.currentClipData.filter(clipData -> clipData.index == newIndex).with(clipData -> {
                        this.eventThread.submit(() -> inSegmentSeek(intermediate, newOffset, clipData));
                    }).orElseDo(() -> changeToSegment(contentItem, newIndex, newOffset, wasBetweenContent));
                } catch (RuntimeException e) {
                    // A failed seek ends the content as not completed before the error is rethrown
                    // and wrapped as a CRITICAL PLAYER_ACTION_ERROR.
                    doEndContent(false);
                    throw e;
                }

            } catch (RuntimeException e) {
                throw makeException(
                        VMNVideoPlayer.PLAYER_ACTION_ERROR,
                        e,
                        "Failed to set playhead position",
                        CRITICAL);
            }
        });
    }

    /**
     * Runs on the event thread. The previous position is saved so the clip's next Seeked callback
     * can report the interval from where playback was. For example, a seek from 10 s to 40 s
     * reports 10 s to 40 s.
     */
    private void inSegmentSeek(PlayheadPosition.Indexed intermediate, long newOffset, CurrentClipData clipData) {
        synchronized (clipDataMutex) {
            lastPositionForInSegmentSeek = clipData.currentPosition;
            clipData.currentPosition = intermediate;
            this.inSegmentSeek = true;
            clipData.playableClipController.setPosition(newOffset, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public PlayheadPosition getPosition() {
        // Returns ZERO when no clip is loaded, including before any content is set.
        return currentClipData.transform(clipData -> clipData.currentPosition).orElse(PlayheadPosition.ZERO);
    }

    @Override
    public Optional<Long> getDuration(TimeUnit units) {
        return this.currentItemData.follow(itemData -> itemData.getContentItem().getDuration(units));
    }

    /**
     * The new absolute position is the clip's start plus the offset: with 30 s clips, index 1 and
     * offset 5000 ms give 35 s. The old clip is closed, which ends it, and the clip at the new
     * position is opened. If its controller is already past New, DelegateManagerForClip replays
     * its state, so the clip counts as started immediately and the seek is reported now. Otherwise
     * the seek is deferred.
     */
    private void changeToSegment(VMNContentItem contentItem, int newIndex, long newOffset, boolean wasBetweenContent) {
        controlThread.checkCurrent();
        synchronized (clipDataMutex) {
            PlayheadPosition oldPosition = getPosition();
            PlayheadPosition newPosition = contentItem.getClipStartPosition(newIndex).add(newOffset, TimeUnit.MILLISECONDS);

            // Marks the boundary crossing so that the old clip's Stopped event is suppressed and
            // the new clip's Started event is reported as Advanced.
            if (this.playWhenReady) {
                this.crossingSegmentWhilePlaying = true;
            }

            maybeCloseClip();

            this.currentItemData.with(contentItemData -> maybeChangeToClip(newPosition, contentItemData, contentItem));

            // False when doEndClip advances naturally, so moving into the next clip is not
            // reported as a seek.
            if (wasBetweenContent) {
                PlayheadInterval interval = PlayheadInterval.interval(oldPosition, newPosition, PlayheadChangeType.Seeked);
                this.currentClipData.with(clipData -> {
                    if (clipData.betweenClipStartAndEnd.get()) {
                        this.pendingWillSeekInterval = empty();
                        this.pendingDidSeekInterval = empty();
                        reportSeekedPlayheadChangeEvent(contentItem, interval);
                    } else {
                        this.pendingDidSeekInterval = of(interval);
                    }
                });
            }
            // start returns at once if the replayed state has already started the clip.
            currentClipData.with(CurrentClipData::start);
        }
    }

    private void reportSeekedPlayheadChangeEvent(VMNContentItem contentItem, PlayheadInterval interval) {
        this.repeater.get().playheadChanged(contentItem, interval);
        this.currentItemData.with(contentItemData -> {
            this.repeater.get().playheadChanged(contentItemData, interval);
        });
    }

    @Override
    public void registerDelegate(ContentPlayer.Delegate delegate) {
        this.repeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(ContentPlayer.Delegate delegate) {
        this.repeater.unregisterDelegate(delegate);
    }

    @Override
    public void close() {
        this.controlThread.checkCurrent();
        // Unloading runs before delegates are released so they still receive the end and unload
        // events.
        this.maybeUnloadContent();
        this.delegateManager.close();
    }

    private void maybeUnloadContent() {
        // Discarded even when there is no content, so a spinner pushed by an empty setContent is
        // dropped too.
        spinnerController.discard(CONTENT_LOADING);
        if (!currentContentItem.isPresent()) return;
        if (!currentItemData.isPresent()) return;
        VMNContentItem contentItem = currentContentItem.get();
        Data contentItemData = currentItemData.get();
        // The finally block clears the content fields even if closing the clip throws. In that
        // case the exception propagates and the unloaded events below are not sent.
        this.unloading = true;
        try {
            PLog.i(TAG, "Unloading content item " + contentItem);
            maybeCloseClip();
            this.doEndContent(false);
        } finally {
            this.currentItemData = empty();
            this.currentContentItem = empty();
            this.currentPreparedItem = empty();
            this.unloading = false;
        }
        this.repeater.get().contentItemUnloaded(contentItem);
        this.repeater.get().contentItemUnloaded(contentItemData);
    }

    /**
     * Sends contentItemEnded and then afterContent, first for the item and then for its data. The
     * flag guard makes repeated calls no-ops. It expects currentContentItem to be present while
     * the content is marked started.
     */
    private void doEndContent(boolean completed) {
        controlThread.checkCurrent();
        if (this.betweenContentStartAndEnd.compareAndSet(true, false)) {
            this.repeater.get().contentItemEnded(this.currentContentItem.get(), completed);
            this.repeater.get().afterContent(this.currentContentItem.get(), completed);
            this.currentItemData.with(contentItemData -> {
                this.repeater.get().contentItemEnded(contentItemData, completed);
                this.repeater.get().afterContent(contentItemData, completed);
            });
        }
    }

    /**
     * Uses the prepared item's context for the exception when one is loaded, and no context
     * otherwise.
     */
    private PlayerException makeException(ErrorCode where, Throwable cause, String additionalDetail, PlayerException.Level level) {
        return currentPreparedItem.isPresent() ?
                currentPreparedItem.get().exceptionWithContext(where, cause).addMessage(additionalDetail).setLevel(level) :
                PlayerException.make(where, cause, EMPTY).addMessage(additionalDetail).setLevel(level);
    }

    /**
     * Holds one clip's controller and its events. init registers this clip's delegate, start sends
     * beforeClip, end sends the clip-ended events once and queues doEndClip on the control thread,
     * and close detaches and unloads the controller.
     */
    class CurrentClipData implements SafeCloseable {
        final VMNClip clip;
        final VMNContentItem item;
        final PreparedContentItem.Data itemData;
        final int index;
        final PlayheadPosition startPosition;
        final AtomicBoolean betweenClipStartAndEnd = new AtomicBoolean(false);
        @Owned
        private final PlayableClipController playableClipController;
        PlayheadPosition currentPosition;
        @Owned
        private final DelegateManager delegateManager = new DelegateManagerForClip();
        private final Consumer<PlayerException> exceptionEmitter = e -> Generics.with(e, errorHandler::fail);

        CurrentClipData(Data contentItemData, PlayheadPosition initialPosition) {
            this.startPosition = initialPosition;
            this.currentPosition = initialPosition;
            this.itemData = contentItemData;
            this.item = contentItemData.getContentItem();
            // The controller comes from the item data for the start position, and the index and
            // VMNClip are derived from the same position, so all three refer to the same clip.
            this.playableClipController = contentItemData.getClipFor(initialPosition);
            this.index = initialPosition.asIndexed(this.item).getIndex();
            this.clip = this.item.getClipContaining(initialPosition);
        }

        public void init() {
            clipExceptionSignalFinder.apply(clip).notify(true, exceptionEmitter);

            repeater.get().clipLoaded(item, clip);
            repeater.get().clipLoaded(itemData, clip);

            // A controller that is already closed raises a CRITICAL error and returns before its
            // delegate is registered. handleError then closes this clip data.
            if (this.playableClipController.getState() == State.Closed) {
                handleError(makeException(
                        PLAYBACK_ERROR,
                        new RuntimeException(),
                        "Clip is no longer usable.",
                        CRITICAL));
                return;
            }
            // DelegateManagerForClip replays a state that is no longer New, which can start the
            // clip right here.
            this.delegateManager.register(
                    this.playableClipController,
                    clipAsPlayableClip());

            playableClipController.setOffScreenRender(offScreenRender);
        }

        private PlayableClip.Delegate clipAsPlayableClip() {
            return new PlayableClip.DelegateBase() {

                private void transformPlayheadEvent(PlayheadChangeType type, long duration, TimeUnit units) {
                    PlayheadPosition intermediate = PlayheadPosition.indexedPosition(index, duration, units);
                    // Any event other than Stopped means the clip is running. The first one marks
                    // the clip started and sends clipStarted and the held-back seek events on the
                    // control thread; one still on its way (from the progress updater's thread)
                    // when the clip completed or closed starts nothing.
                    final boolean playbackStartEvent = type != PlayheadChangeType.Stopped;
                    // The playback-start check reads the clip's state through the controller.
                    if (playbackStartEvent && !betweenClipStartAndEnd.get() && playableClipController.getState().compareTo(State.Completed) < 0) {
                        betweenClipStartAndEnd.set(true);
                        controlThread.submit(() -> emitSeekEventsAfterClipStarted());
                    }
                    // A playhead event after the content has ended signals a restart.
                    // getLastPosition uses this flag to begin the Started interval at the new
                    // position.
                    if (!betweenContentStartAndEnd.get()) {
                        contentCompleted = true;
                    }
                    PlayheadPosition newPosition = getLastPosition(type, intermediate, currentPosition);
                    currentPosition = intermediate;
                    // While crossing a boundary, the old clip's Stopped event is dropped. The new
                    // clip's Started event is sent as one Advanced interval from the last position
                    // to the new one. Other Started events report a zero-length interval at their
                    // start point.
                    if (PlayableClipContentPlayer.this.crossingSegmentWhilePlaying && type == PlayheadChangeType.Stopped) {
                        // do nothing
                    } else if (PlayableClipContentPlayer.this.crossingSegmentWhilePlaying && type == PlayheadChangeType.Started) {
                        PlayableClipContentPlayer.this.crossingSegmentWhilePlaying = false;
                        repeater.get().playheadChanged(item, PlayheadInterval.interval(newPosition, intermediate, PlayheadChangeType.Advanced));
                        repeater.get().playheadChanged(itemData, PlayheadInterval.interval(newPosition, intermediate, PlayheadChangeType.Advanced));
                    } else {
                        repeater.get().playheadChanged(item, PlayheadInterval.interval(newPosition, type == PlayheadChangeType.Started ? newPosition : intermediate, type));
                        repeater.get().playheadChanged(itemData, PlayheadInterval.interval(newPosition, type == PlayheadChangeType.Started ? newPosition : intermediate, type));
                    }
                }

                final void emitSeekEventsAfterClipStarted() {
                    repeater.get().clipStarted(item, clip, startPosition);
                    repeater.get().clipStarted(itemData, clip, startPosition);
                    reportPendingSeekEvents();
                }

                private PlayheadPosition getLastPosition(PlayheadChangeType type, PlayheadPosition intermediate, PlayheadPosition previousPosition) {
                    switch (type) {
                        case Started:
                            // Live clips and restarts after completion begin at the reported
                            // position rather than at the previous one.
                            if (contentCompleted || clip.isLive()) {
                                contentCompleted = false;
                                return intermediate;
                            }
                            break;
                        case Seeked:
                            if (inSegmentSeek) {
                                inSegmentSeek = false;
                                return lastPositionForInSegmentSeek;
                            }
                            break;
                    }
                    return previousPosition;
                }

                @Override
                public void playheadChanged(PlayheadChangeType changeType, long newPositionMS, long newPositionMarginMS, TimeUnit units) {
                    // Every non-Stalled update on a clip that is not the last one asks the item
                    // data to prepare the next clip at offset 0, if the predicate allows. With
                    // three clips, index 1 prepares index 2 and index 2 prepares nothing. The
                    // margin value, not newPositionMS, becomes the position.
                    if (changeType != PlayheadChangeType.Stalled && index < item.getClips().size() - 1 && shouldPrepareNextClip.test(PlayableClipContentPlayer.this)) {
                        itemData.prepareAt(PlayheadPosition.indexedPosition(index + 1, 0, MILLISECONDS));
                    }

                    transformPlayheadEvent(changeType, newPositionMarginMS, units);
                }

                @Override
                public void clipStateChanged(State oldState, State newState) {
                    // Leaving New starts the clip. The compareAndSet prevents a second clipStarted
                    // when a playhead event has already marked the clip started.
                    if (oldState == State.New) {
                        start();
                        if (CurrentClipData.this.betweenClipStartAndEnd.compareAndSet(false, true)) {
                            controlThread.submit(() -> emitSeekEventsAfterClipStarted());
                        }
                    }
                    switch (newState) {
                        case Working:
                            spinnerController.discard(CLIP_READY);
                            break;
                        case Completed:
                        case Ready:
                            // If the slot-loading node was showing, it is discarded and pushed
                            // again after CLIP_READY.
                            SpinnerController.Node node = new SpinnerController.Node(BUSY, "raiseSpinnerForLoadingSlot");
                            boolean wasSpinnerAlreadyShowing = spinnerController.discard(node);
                            spinnerController.push(CLIP_READY);
                            if (wasSpinnerAlreadyShowing) {
                                spinnerController.push(node);
                            }
                            break;
                        case Closed:
                            spinnerController.discard(CLIP_READY);
                            break;
                    }
                    switch (newState) {
                        case Completed:
                            end(true);
                            break;
                        case Closed:
                            // A Completed clip has already run end(true), so closing it afterwards
                            // must not report it again as not completed.
                            if (oldState == State.Completed) {
                                // end has already been called
                            } else {
                                end(false);
                            }
                            break;
                    }
                }

                @Override
                public void error(PlayerException e) {
                    handleError(e);
                }
            };
        }

        final void reportPendingSeekEvents() {
            // Each interval is cleared right after it is sent, so a later flush cannot send it
            // twice.
            pendingWillSeekInterval.with(interval -> {
                repeater.get().beforeSeek(interval);
                pendingWillSeekInterval = empty();
            });
            pendingDidSeekInterval.with(interval -> {
                PlayableClipContentPlayer.this.reportSeekedPlayheadChangeEvent(item, interval);
                pendingDidSeekInterval = empty();
            });
        }

        final void handleError(PlayerException e) {
            // Searches the whole cause chain. When the stream has fallen behind the live window,
            // the same prepared item is reloaded on the control thread: setContent unloads it and
            // starts again from the session position, with no error reported.
            for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
                if (t instanceof BehindLiveWindowException) {
                    PLog.e(TAG, "Playback has fallen too far behind the live stream edge. Reloading to live edge.");
                    controlThread.submit(() -> setContent(currentPreparedItem));
                    return;
                }
            }
            exception = of(e);
            repeater.get().error(e);
            // Cleared so the clip's end does not advance to the next segment.
            crossingSegmentWhilePlaying = false;
            // Calls CurrentClipData.close, which closes only this clip, not the player.
            close();
        }

        public void start() {
            // Guarded so that a clip already marked started does not send beforeClip again.
            if (this.betweenClipStartAndEnd.get()) return;
            repeater.get().beforeClip(this.item, this.playableClipController, this.startPosition);
            repeater.get().beforeClip(this.itemData, this.playableClipController, this.startPosition);
            this.playableClipController.setPlayWhenReady(playWhenReady);
            updateTarget();
        }

        void updateTarget() {
            this.playableClipController.setTarget(PlayableClipContentPlayer.this.target);
        }

        public void end(boolean completed) {
            // Runs once per started clip. Pending seeks are flushed first, then the final playhead
            // jump if the clip completed, then clipEnded. With three clips, completing index 1
            // sets the crossing flag, so doEndClip moves to index 2. Completing index 2 leaves it
            // unset, so the content ends as completed.
            if (this.betweenClipStartAndEnd.compareAndSet(true, false)) {
                currentClipData.with(CurrentClipData::reportPendingSeekEvents);

                if (completed) notifyDelegatesOfFinalPlayheadChange(

                );
                repeater.get().clipEnded(this.item, this.clip, completed);
                repeater.get().clipEnded(this.itemData, this.clip, completed);

                if (completed && !PlayableClipContentPlayer.this.crossingSegmentWhilePlaying && !unloading && this.currentPosition.asIndexed(this.item).getIndex() < this.item.getClips().size() - 1) {
                    PlayableClipContentPlayer.this.crossingSegmentWhilePlaying = true;
                }

                controlThread.submit(() -> this.doEndClip(completed));
            }
        }

        /**
         * Reports an Advanced interval from the current position to the clip's last millisecond. A
         * 30000 ms clip ends at 29999. Nothing is sent when the clip's duration is unknown.
         */
        private void notifyDelegatesOfFinalPlayheadChange() {
            this.clip.getDuration(MILLISECONDS).with(duration -> {
                PlayheadInterval interval = PlayheadInterval.interval(
                        this.currentPosition.asIndexed(this.item),
                        PlayheadPosition.indexedPosition(this.item.getClipIndex(this.clip), duration - 1, MILLISECONDS),
                        PlayheadChangeType.Advanced);
                repeater.get().playheadChanged(this.itemData, interval);

                currentContentItem.with(item -> repeater.get().playheadChanged(item, interval));
            });
        }

        /**
         * Runs later on the control thread after end. It sends afterClip, then either advances to
         * the next segment with no seek reported or ends the content as completed. Failures go to
         * the error handler, since nothing is left to rethrow to.
         */
        private void doEndClip(boolean completed) {
            controlThread.checkCurrent();

            repeater.get().afterClip(this.item, this.playableClipController, completed);
            repeater.get().afterClip(this.itemData, this.playableClipController, completed);
            if (completed && !unloading) {
                if (crossingSegmentWhilePlaying) {
                    currentContentItem.with(item -> {
                        currentClipData.with(clipData -> {
                            PLog.d(TAG, "Advancing to next segment");
                            try {
                                changeToSegment(item, clipData.index + 1, 0, false);
                            } catch (RuntimeException e) {
                                errorHandler.fail(makeException(
                                        PLAYER_ACTION_ERROR,
                                        e,
                                        "Failed to set playhead position",
                                        CRITICAL));
                            }
                        });
                    });
                } else {
                    doEndContent(true);
                }
            }
        }

        /**
         * Stops playback and clears the target before ending the clip, so the controller is idle
         * when it is closed. Its delegate is unregistered after that. The clip ends as completed
         * only if the controller had reached Completed.
         */
        @Override
        public void close() {
            spinnerController.discard(CLIP_READY);
            this.playableClipController.setPlayWhenReady(false);
            this.playableClipController.setTarget(null);
            end(this.playableClipController.getState() == State.Completed);
            this.playableClipController.close();
            this.delegateManager.close();
            repeater.get().clipUnloaded(this.item, this.clip);
            repeater.get().clipUnloaded(this.itemData, this.clip);
            clipExceptionSignalFinder.apply(clip).unbind(exceptionEmitter);
        }
    }

    /**
     * Assumes every registration passes a PlayableClipController and a PlayableClip.Delegate. A
     * controller registered after it has left New reports New to its current state at once, which
     * makes CurrentClipData start the clip immediately.
     */
    private static class DelegateManagerForClip extends DelegateManager {
        @Override
        public <T> void register(Delegator<T> delegator, T delegate) {
            super.register(delegator, delegate);
            State state = ((PlayableClipController) delegator).getState(); // Replays the clip's current state to the new delegate when it is no longer New.
            if (state == State.New) return;
            ((PlayableClip.Delegate) delegate).clipStateChanged(State.New, state);
        }
    }
}
