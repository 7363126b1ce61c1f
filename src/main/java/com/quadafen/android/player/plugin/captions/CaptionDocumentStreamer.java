/*
 * Turns the playback position into caption updates. A SchedulerUpdater on the given scheduler, set
 * to a 500 millisecond period, has this object registered as its Updatable. Each update posts at
 * most one pending doUpdate onto the scheduler. doUpdate reads the player's content position,
 * looks up the caption in the document and passes it to the receiver only when it differs from the
 * caption at the last position. Failures clear the display and are reported as nonfatal errors,
 * while setCaptionUpdaterActive starts or stops the polling.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.CaptionDocument;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SchedulerUpdater;
import com.quadafen.functional.Consumer;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.ErrorHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.quadafen.android.player.plugin.captions.CaptionsPlugin.CAPTION_VIEW_ERROR;
import static com.quadafen.android.player.plugin.captions.model.Caption.EMPTY;
import static com.quadafen.util.PlayerException.Level.NONFATAL;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Streams a sequence of {@link Caption}s to a Consumer based on a {@link CaptionDocument}.
 */
public class CaptionDocumentStreamer implements SafeCloseable, Updatable {

    @Owned
    private final SafeCloseable disposer = new ReflectiveCloser(this);

    /**
     * True while a doUpdate task is posted but not yet started. It coalesces repeated update
     * calls: three calls before the task runs post it once.
     */
    private final AtomicBoolean updateCaption = new AtomicBoolean(false);
    private final Runnable triggerUpdateCaption = () -> {
        // The flag is cleared before doUpdate runs, so an update arriving during doUpdate posts a
        // fresh run instead of being dropped.
        updateCaption.set(false);
        doUpdate();
    };

    private final VMNVideoPlayer vmnVideoPlayer;
    private final Consumer<? super Caption> captionReceiver;
    private final ErrorHandler errorHandler;

    @Owned
    private final CaptionDocument captionDocument;
    @Owned
    private final Scheduler scheduler;
    @Owned
    private final SchedulerUpdater schedulerUpdater;

    /**
     * Last position value doUpdate acted on. It is reset to 0 by close and set to -1 by
     * forceUpdateCaption.
     */
    private long lastPosition;

    public CaptionDocumentStreamer(final VMNVideoPlayer vmnVideoPlayer,
                                   final Consumer<? super Caption> captionReceiver,
                                   final ErrorHandler errorHandler,
                                   @Owned final CaptionDocument captionDocument,
                                   @Owned final Scheduler scheduler) {
        this.vmnVideoPlayer = vmnVideoPlayer;
        this.captionReceiver = captionReceiver;
        this.errorHandler = errorHandler;
        this.captionDocument = captionDocument;
        this.scheduler = scheduler;


        schedulerUpdater = new SchedulerUpdater(scheduler, 500, MILLISECONDS);
        schedulerUpdater.registerDelegate(this);
    }

    @Override
    public void update() {
        if(updateCaption.compareAndSet(false, true)) {
            scheduler.post(triggerUpdateCaption);
        }
    }

    private void doUpdate() {
        try {
            // The position is the offset within the current item in milliseconds plus the start
            // offset of the clip containing the player position. With no current content item it
            // falls back to 0.
            final long position = vmnVideoPlayer.getCurrentContentItem()
                    .transform(item -> vmnVideoPlayer.getPosition().asIndexed(item).getOffset(MILLISECONDS) + item.getClipContaining(vmnVideoPlayer.getPosition()).getStartOffset())
                    .orElse(0L);

            if(position != lastPosition) {
                // A position of 0 sends EMPTY without storing 0 in lastPosition.
                if(position == 0) {
                    captionReceiver.accept(EMPTY);
                } else {
                    // Sends a caption only when the cue changes. For example, moving from 1200 to
                    // 1700 inside the same caption sends nothing, yet lastPosition still advances
                    // to 1700.
                    if(!areCaptionsEqual(position, lastPosition)) {
                        captionReceiver.accept(captionDocument.getCaptionForPosition(position));
                    }
                    lastPosition = position;
                }
            }

        } catch (RuntimeException e) {
            // A RuntimeException clears the display and is reported through the error handler at
            // NONFATAL level, so it does not escape into the scheduler task.
            captionReceiver.accept(EMPTY);
            errorHandler.fail(vmnVideoPlayer.exceptionWithContext(CAPTION_VIEW_ERROR, e)
                    .setLevel(NONFATAL)
                    .addMessage("Caption update failed"));
        }
    }

    /**
     * Sends the caption at the current position again, even when the position has not moved.
     */
    public void forceUpdateCaption() {
        // With lastPosition at -1, the next doUpdate sees a changed position for any other value.
        // It then compares the current caption against the caption for -1.
        lastPosition = -1;
        update();
    }

    public void setCaptionUpdaterActive(final boolean active) {
        if (active) {
            schedulerUpdater.start();
        } else {
            schedulerUpdater.stop();
        }
    }



    private boolean areCaptionsEqual(final long position1, final long position2) {
        return captionDocument.getCaptionForPosition(position1).equals(
                captionDocument.getCaptionForPosition(position2));
    }

    @Override
    public void close() {
        // The reflective closer runs first, then the scheduler is closed. lastPosition is reset,
        // so a later doUpdate would treat any nonzero position as new.
        disposer.close();
        scheduler.close();
        lastPosition = 0;
    }
}
