/*
 * Receives the content player's lifecycle callbacks for content items, clips, seeks and playhead
 * changes, and sends each one on to up to three places: the owning video player's plugin manager,
 * the delegate taken from the registering repeater, and the instrumentation session found for the
 * prepared data, as milestones and session properties. Content-item and clip notifications reach
 * the delegate twice, first with the bare content item and then with the full prepared data.
 * Per-clip state lives on the video player. clipLoaded resets the first-frame flag and the
 * dropped-frame count and records the current clip player, Advanced playhead events read that
 * state, and clipUnloaded clears the clip player. A content item that ends completed makes the
 * player advance.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;

import java.util.concurrent.TimeUnit;

/**
 * Every callback reads the five captured collaborators set in the constructor, and none of them is
 * reassigned afterwards.
 */
class VMNVideoPlayerImpl$1 extends ContentPlayer.DelegateBase {
    final /* synthetic */ VMNVideoPlayerImpl videoPlayer;
    final /* synthetic */ ErrorHandler val$errorHandler;
    final /* synthetic */ InstrumentationSessionFinder val$instrumentationSessionFinder;
    final /* synthetic */ RegisteringRepeater val$delegator;
    final /* synthetic */ ContentPlayer val$contentPlayer;


    VMNVideoPlayerImpl$1(VMNVideoPlayerImpl videoPlayer, RegisteringRepeater delegator, ErrorHandler errorHandler, ContentPlayer contentPlayer, InstrumentationSessionFinder instrumentationSessionFinder) {
        this.videoPlayer = videoPlayer;
        this.val$delegator = delegator;
        this.val$errorHandler = errorHandler;
        this.val$contentPlayer = contentPlayer;
        this.val$instrumentationSessionFinder = instrumentationSessionFinder;
    }

    /**
     * Plugins get both the prepared item and its data here, while afterContent passes only the
     * content item and the completion flag.
     */
    public void beforeContentItem(PreparedContentItem.Data data) {
        videoPlayer.pluginManager.beforeContent(data.getPreparedContentItem(), data);
    }

    public void afterContent(PreparedContentItem.Data data, boolean completed) {
        videoPlayer.pluginManager.afterContent(data.getContentItem(), completed);
    }

    /**
     * Logs the loaded item, then notifies the delegate with the content item first and the
     * prepared data second.
     */
    public void contentItemLoaded(PreparedContentItem.Data data, PlayheadPosition position) {
        VMNContentItem contentItem = data.getContentItem();
        PLog.i(videoPlayer.TAG, "Content loaded " + contentItem);

        ((VMNPlayerDelegate) val$delegator.get()).didLoadContentItem(contentItem);
        ((VMNPlayerDelegate) val$delegator.get()).didLoadContentItem(data);
    }

    public void contentItemStarted(PreparedContentItem.Data data, PlayheadPosition position) {
        ((VMNPlayerDelegate) val$delegator.get()).didStartContentItem(data.getContentItem());
        ((VMNPlayerDelegate) val$delegator.get()).didStartContentItem(data);
    }

    /**
     * Player failures go only to the shared error handler, not to plugins or the delegate.
     */
    public void error(PlayerException e) {
        val$errorHandler.fail(e);
    }

    public void clipLoaded(PreparedContentItem.Data data, VMNClip clip) {
        // Resetting the flag lets the next Advanced playhead event in this clip fire the
        // first-frame milestone again.
        videoPlayer.playedFirstFrameOfClip.set(false);
        VMNContentItem contentItem = data.getContentItem();
        // The recorded clip player is later read by playheadChanged for buffer depth and emptied
        // by clipUnloaded.
        videoPlayer.currentClip = val$contentPlayer.getCurrentClipPlayer();
        // Registers a fresh per-clip delegate on the clip player only if one is present;
        // clipUnloaded clears it through the same delegate manager.
        videoPlayer.currentClip.with((clip1) ->
                videoPlayer.delegateManager.register(clip1, new PlayerClipDelegate(this, val$delegator, val$contentPlayer, val$errorHandler)));

        Optional<RenditionAlternatives> altRenditions = clip.getRendition().getAlternatives();
        // All session updates are skipped when no session exists for this data, but the clip still
        // loads and the delegate is still told.
        this.val$instrumentationSessionFinder.sessionFor(data).with(session -> {
            // The duration in milliseconds is stored when known and removed when unknown, so an
            // earlier clip's duration does not stay on the session.
            clip.getDuration(TimeUnit.MILLISECONDS)
                    .with(duration -> session.setProperty(VMNVideoPlayerImpl.ClipDurationKey, duration))
                    .orElseDo(() -> session.removeProperty(VMNVideoPlayerImpl.ClipDurationKey));
            // Records this clip's index within the content item alongside the clip itself.
            session.setProperty(VMNVideoPlayerImpl.SegmentIndexKey, contentItem.getClipIndex(clip));
            session.setProperty(VMNVideoPlayerImpl.CurrentSegmentKey, clip);
            // The mediagen URL property is set only when the clip has one.
            clip.getMediagenURL().with(mgURI -> session.setProperty(MediagenService.MediagenUrlKey, mgURI));

            // Empty alternatives remove the property, so an earlier clip's alternatives do not
            // carry over.
            altRenditions
                    .with(rendition -> session.setProperty(VMNVideoPlayerImpl.RenditionAlternativesKey, rendition))
                    .orElseDo(() -> session.removeProperty(VMNVideoPlayerImpl.RenditionAlternativesKey));
            // The milestone fires after every property above is set, so anything reacting to
            // ClipLoaded can read them.
            session.milestoneReached(VMNVideoPlayerImpl.ClipLoaded);
        });
        // Starts the dropped-frame count that Advanced events report under FramesDroppedInClipKey
        // at zero for the new clip.
        videoPlayer.framesDroppedInClip = 0;

        ((VMNPlayerDelegate) val$delegator.get()).didLoadClip(contentItem, clip);
        ((VMNPlayerDelegate) val$delegator.get()).didLoadClip(data, clip);
    }

    public void beforeClip(PreparedContentItem.Data data, PlayableClipController contentController, PlayheadPosition position) {
        // Re-applies the player's stored mute setting to the content player before the plugins see
        // the new clip.
        videoPlayer.muteContentPlayer(videoPlayer.muted);
        videoPlayer.pluginManager.beforeClip(data.getContentItem(), contentController);
    }

    public void afterClip(PreparedContentItem.Data data, PlayableClipController contentController, boolean completed) {
        videoPlayer.pluginManager.afterClip(data.getContentItem(), contentController, completed);
    }

    public void beforeSeek(PlayheadInterval interval) {
        // Plugins hear about the seek before the delegate does.
        videoPlayer.pluginManager.beforeSeek(interval);
        ((VMNPlayerDelegate) val$delegator.get()).willSeek(interval);
    }

    public void clipStarted(PreparedContentItem.Data data, VMNClip clip, PlayheadPosition position) {
        // Stores the rendition source on the session, and clipEnded removes it again.
        val$instrumentationSessionFinder.sessionFor(data).with(session -> session.setProperty(VMNVideoPlayerImpl.VideoRenditionUriKey, clip.getRendition().getSource()));

        PLog.i(videoPlayer.TAG, "Clip started " + clip);
        ((VMNPlayerDelegate) val$delegator.get()).didStartClip(data.getContentItem(), clip);
        ((VMNPlayerDelegate) val$delegator.get()).didStartClip(data, clip);
    }

    public void clipUnloaded(PreparedContentItem.Data data, VMNClip clip) {
        ((VMNPlayerDelegate) val$delegator.get()).didUnloadClip(data.getContentItem(), clip);
        ((VMNPlayerDelegate) val$delegator.get()).didUnloadClip(data, clip);
        // The delegate hears first, then the ClipUnloaded milestone goes out, then the per-clip
        // registration is torn down.
        dispatchMilestone(data, VMNVideoPlayerImpl.ClipUnloaded);
        // Must run before currentClip is emptied on the next line, because it needs the clip
        // player reference that line drops.
        videoPlayer.currentClip.with(videoPlayer.delegateManager::clear);
        // With currentClip empty, later Advanced events skip the buffer-depth milestone until
        // another clip loads.
        videoPlayer.currentClip = Optional.empty();
    }

    public void playheadChanged(PreparedContentItem.Data data, PlayheadInterval interval) {
        // Started, Stopped, Stalled and Unstalled each pass the interval's end to the delegate and
        // send a matching milestone with playhead properties. Seeked only notifies the delegate,
        // and Advanced adds progress, first-frame, dropped-frame and buffer-depth reporting. Any
        // other type does nothing.
        switch (interval.getType()) {
            case Started:
                ((VMNPlayerDelegate) val$delegator.get()).didPlay(interval.getTo());
                dispatchMilestone(data, VMNVideoPlayerImpl.PlaybackStarted, buildPlayheadProperties(data, interval));
                break;

            case Stopped:
                ((VMNPlayerDelegate) val$delegator.get()).didStop(interval.getTo());
                dispatchMilestone(data, VMNVideoPlayerImpl.PlaybackStopped, buildPlayheadProperties(data, interval));
                break;

            case Stalled:
                ((VMNPlayerDelegate) val$delegator.get()).didStall(interval.getTo());
                dispatchMilestone(data, VMNVideoPlayerImpl.PlaybackStalled, buildPlayheadProperties(data, interval));
                break;

            case Unstalled:
                ((VMNPlayerDelegate) val$delegator.get()).didEndStall(interval.getTo());
                dispatchMilestone(data, VMNVideoPlayerImpl.PlaybackUnstalled, buildPlayheadProperties(data, interval));
                break;

            case Seeked:
                ((VMNPlayerDelegate) val$delegator.get()).didSeek(interval);
                break;

            case Advanced:
                ((VMNPlayerDelegate) val$delegator.get()).didProgress(interval);
                val$instrumentationSessionFinder.sessionFor(data).with(session -> {
                    // compareAndSet flips the flag atomically, so PlayedFirstFrameOfVideo fires
                    // once per clip load. When no session is found the flag stays false, so the
                    // milestone can still fire on a later event.
                    if (videoPlayer.playedFirstFrameOfClip.compareAndSet(false, true)) {
                        session.milestoneReached(VMNVideoPlayerImpl.PlayedFirstFrameOfVideo);
                    }
                    session.milestoneReached(VMNVideoPlayerImpl.PlaybackProgressed, buildPlayheadProperties(data, interval));
                    // Sent on every progress event, this reports the count reset to zero in
                    // clipLoaded and any later updates to it.
                    session.setProperty(VMNVideoPlayerImpl.FramesDroppedInClipKey, videoPlayer.framesDroppedInClip);

                    // Buffer depth in milliseconds is reported only while a clip player is
                    // recorded.
                    videoPlayer.currentClip.with(clip -> {
                        session.milestoneReached(
                                VMNVideoPlayerImpl.NewBufferDepthAvailable,
                                new Properties().put(VMNVideoPlayerImpl.DurationInBufferKey, clip.getBufferDepth(TimeUnit.MILLISECONDS)));
                    });
                });
        }
    }

    private void dispatchMilestone(PreparedContentItem.Data data, InstrumentationSession.MilestoneType milestoneType) {
        // Sends the milestone with no properties.
        dispatchMilestone(data, milestoneType, Properties.EMPTY);
    }

    private void dispatchMilestone(PreparedContentItem.Data data, InstrumentationSession.MilestoneType milestoneType, Properties properties) {
        // When no session exists for the data, the milestone is silently dropped.
        val$instrumentationSessionFinder.sessionFor(data).with(session -> session.milestoneReached(milestoneType, properties));
    }

    private Properties buildPlayheadProperties(PreparedContentItem.Data data, PlayheadInterval interval) {
        // The position is the interval's end, converted to an offset within the content item. The
        // delta is the interval's length within that item, both in milliseconds. For example, an
        // interval covering 500 ms of the item gives a PlayheadDeltaKey of 500.
        return new Properties()
                .put(VMNVideoPlayerImpl.CurrentPlayheadPositionKey, interval.getTo().asIndexed(data.getContentItem()).getOffset(TimeUnit.MILLISECONDS))
                .put(VMNVideoPlayerImpl.PlayheadDeltaKey, interval.getLength(data.getContentItem(), TimeUnit.MILLISECONDS));
    }

    public void clipEnded(PreparedContentItem.Data data, VMNClip clip, boolean completed) {
        VMNContentItem contentItem = data.getContentItem();
        // Removes the rendition URI that clipStarted stored, so it does not outlive the clip.
        val$instrumentationSessionFinder.sessionFor(data).with(session -> session.removeProperty(VMNVideoPlayerImpl.VideoRenditionUriKey));

        PLog.i(videoPlayer.TAG, "Clip ended " + clip + ". Completed: " + completed);
        ((VMNPlayerDelegate) val$delegator.get()).didEndClip(contentItem, clip, completed);
        ((VMNPlayerDelegate) val$delegator.get()).didEndClip(data, clip, completed);
    }

    public void contentItemEnded(PreparedContentItem.Data data, boolean completed) {
        ((VMNPlayerDelegate) val$delegator.get()).didEndContentItem(data.getContentItem(), completed);
        ((VMNPlayerDelegate) val$delegator.get()).didEndContentItem(data, completed);

        // Only a completed item makes the player advance, so an item that ended early does not.
        if (completed) {
            videoPlayer.advance();
        }
    }

    public void contentItemUnloaded(PreparedContentItem.Data data) {
        // Closes the item's session, if one exists, before the delegate hears of the unload.
        val$instrumentationSessionFinder.sessionFor(data).with(InstrumentationSession::close);
        ((VMNPlayerDelegate) val$delegator.get()).didUnloadContentItem(data.getContentItem());
        ((VMNPlayerDelegate) val$delegator.get()).didUnloadContentItem(data);
    }
}
