/*
 * Binds Freewheel ad playback to a video player. A content-player delegate, registered in the
 * constructor, tracks the current content item, clip, ad manager and per-clip binding as the
 * player loads and unloads content, and it queues an ad slot each time a clip begins. Queued slots
 * pass through a mutex-guarded pending field and are played on the player thread once a clip
 * binding exists, unless an ad holiday, an already-watched position or a skipped preroll rules
 * them out. Watched ad positions are saved in session extensions, and MGIDs restored from a
 * session become positions when the next content item starts. Attaching a view builds a
 * ViewBinding, whose ad bar and countdown text are updated through the signalling executor.
 */
package com.quadafen.android.freewheel.impl;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.R;
import com.quadafen.android.player.ContentPlayer;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayableClipController;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.player.view.VideoSurfaceView;
import com.quadafen.android.util.AndroidUtil;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class FreewheelPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<FreewheelPluginController> implements FreewheelPluginController {
    private final String TAG = Utils.generateTagFor(this);

    /**
     * close() hands all cleanup to this closer.
     */
    @Owned private final ReflectiveCloser closer = new ReflectiveCloser(this);
    /**
     * Holds the content-player delegate registered in the constructor, which drives every change
     * to the current item, clip, ad manager and clip binding.
     */
    @Owned private final DelegateManager delegateManager = new DelegateManager();


    /**
     * Guards the handoff of pendingSlot between callers and the player-thread task, and the read
     * of currentClipBinding made alongside it.
     */
    private final Object pendingSlotMutex = new Object();

    private final FreewheelPlugin freewheelPlugin;
    private final VMNPlayerDelegate playerDelegateRepeater;
    private final VMNVideoPlayerImpl player;
    private final PlayerPluginManager pluginManager;
    private final SignallingExecutor signallingExecutor;

    /**
     * Holds the pending ad slot that is waiting for a player thread execution context. If set,
     * it should be played at the next available opportunity.
     */
    @Owned private Optional<TimePosition> pendingSlot = Optional.empty();

    /**
     * Positions that have been watched, in terms of position on the overall timeline.
     */
    @Owned final Set<TimePosition> watchedAdPositions = new TreeSet<>();

    /**
     * Contains the ids (MGIDs) of watched ads restored from a session.
     * They are translated into watched positions when the next content item starts.
     */
    @Owned final Set<MGID> watchedAdMgids = new TreeSet<>();

    @Owned private final RegisteringRepeater<Delegate> repeater;
    /**
     * Taken from the repeater once, at construction. beforeClip passes it to the ad policy's
     * maybeEmitSlotsLoaded, while registerDelegate and unregisterDelegate change what the repeater
     * holds.
     */
    @Owned final Delegate delegator;

    @Owned private Optional<ViewBinding> currentViewBinding = Optional.empty();
    /**
     * Written only by the delegate callbacks: set when a content item loads and cleared when it
     * unloads.
     */
    @Owned Optional<FWAdManager> currentAdManager = Optional.empty();
    /**
     * Created in beforeClip and closed and emptied in clipUnloaded; slot playback, skip, playback
     * state and view updates all do nothing while it is empty.
     */
    @Owned Optional<PlayerClipBinding> currentClipBinding = Optional.empty();
    VMNClip currentClip;
    VMNContentItem currentItem;

    // The most recent state for playWhenReady attribute received via setPlayWhenReady()
    private boolean playWhenReady = true;

    /**
     * Ad bar visibility marker.
     * We maintain the state separately for the instance in order to be able to restore properly.
     */
    private boolean adBarVisible = false;

    /**
     * Stores the collaborators and registers the content-player delegate. The factory is not kept
     * as a field; it is used only inside beforeClip to build each clip binding.
     */
    FreewheelPlayerBinding(
            FreewheelPlugin freewheelPlugin,
            VMNPlayerDelegate playerDelegateRepeater,
            VMNVideoPlayerImpl player,
            PlayerPluginManager pluginManager,
            SignallingExecutor signallingExecutor,
            RegisteringRepeater<Delegate> repeater,
            PlayerClipBindingFactory factory) {
        this.freewheelPlugin = freewheelPlugin;
        this.playerDelegateRepeater = playerDelegateRepeater;
        this.player = player;
        this.pluginManager = pluginManager;
        this.signallingExecutor = signallingExecutor;
        this.repeater = repeater;
        this.delegator = repeater.get();
        // Captured once so playheadChanged can add played time to the shared holiday counter.
        AdHolidayCounter adHolidayCounter = freewheelPlugin.getAdHolidayCounter();
        delegateManager.register(player.getContentPlayer(),
                new ContentPlayer.DelegateBase() {
                    @Override
                    public void beforeContentItem(PreparedContentItem.Data item) {
                        VMNContentItem contentItem = item.getContentItem();
                        // Translate into abs position
                        for (MGID mgid : watchedAdMgids) {
                            watchedAdPositions.add(contentItem.boundsFor(contentItem.getClip(mgid)).start);
                        }
                        // Cleared so the MGIDs are translated only for the first item after a
                        // session is restored.
                        watchedAdMgids.clear();
                        currentItem = contentItem;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void contentItemLoaded(PreparedContentItem.Data item, PlayheadPosition start) {
                        // When no ad config exists, the transform leaves currentAdManager empty;
                        // otherwise it holds the manager built from that config.
                        currentAdManager = freewheelPlugin.getModule().obtainAdConfig(item).get()
                                .transform(adConfig -> freewheelPlugin.getModule().obtainAdManager(adConfig, item).get());
                    }

                    @Override
                    public void clipLoaded(PreparedContentItem.Data item, VMNClip clip) {
                        currentClip = clip;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void beforeClip(PreparedContentItem.Data itemData, PlayableClipController playableClip, PlayheadPosition start) {
                        // Abort if the prepared content item has already been closed
                        if (itemData.getPreparedContentItem().isClosed()) {
                            // A closed item gets no clip binding and no queued slot, and its asset
                            // ID is not saved.
                            return;
                        }

                        FreewheelModule module = freewheelPlugin.getModule();
                        // Runs only when the item has an ad config; without one, this clip gets no
                        // binding and no ad.
                        module.obtainAdConfig(itemData).get().with(adConfig -> {
                            AdPolicy policy = module.obtainAdManager(adConfig, itemData).get().getAdPolicy();
                            policy.maybeEmitSlotsLoaded(delegator, playableClip, freewheelPlugin.getLastAssetId());
                            // Replaces any earlier binding; clipUnloaded is what closes the
                            // previous one.
                            currentClipBinding = Optional.of(factory.newBinding(itemData, playableClip, adConfig, policy, FreewheelPlayerBinding.this));
                            // The start position is converted to a time position using
                            // currentItem. Because the binding was just set, the queued slot can
                            // be taken on the player thread's next pass.
                            maybeQueueAndPlayAdSlot(policy.getLatestEarlierSlotPositionFor(currentClip, PlayheadPosition.toTimePosition(start, currentItem)));
                        });
                        // Runs whether or not an ad config exists, so the last asset ID follows
                        // every clip that begins.
                        if ((currentItem != null) && (currentClip != null)) {
                            saveLastAssetID(currentItem, currentClip);
                        }
                    }

                    @Override
                    public void playheadChanged(PreparedContentItem.Data item, PlayheadInterval playhead) {
                        // A slot queued while no clip binding existed stays pending, so playback
                        // starting is another chance to play it.
                        if (playhead.getType() == PlayheadChangeType.Started) {
                            // check if any ad slot needs to be played
                            maybePlayPendingAdSlot();
                        }
                        // Seeks are not counted towards the ad holiday
                        if (playhead.getType() != PlayheadChangeType.Seeked) {
                            // Lengths are clamped at zero so the counter never goes down, and
                            // seeks are left out so jumping ahead does not earn an ad holiday.
                            adHolidayCounter.count(Math.max(0L, playhead.getLength(item.getContentItem(), TimeUnit.MILLISECONDS)));
                        }

                        // Notify the current clip binding of the playhead change
                        switch(playhead.getType()) {
                            case Started:
                            case Unstalled:
                                currentClipBinding.with(b -> b.setVideoPlaybackState(FWAdContext.VideoPlaybackState.PLAYING));
                                break;
                            case Stopped:
                            case Stalled:
                                currentClipBinding.with(b -> b.setVideoPlaybackState(FWAdContext.VideoPlaybackState.PAUSED));
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void clipEnded(PreparedContentItem.Data item, VMNClip clip, boolean AutoPlay) {
                        // The ClipEnded milestone is recorded only if an instrumentation session
                        // is found for the item. The binding is marked STOPPED but kept until
                        // clipUnloaded.
                        freewheelPlugin.instrumentationSessionFinder.sessionFor(item).with(s -> s.milestoneReached(InstrumentationSession.ClipEnded));
                        currentClipBinding.with(b -> b.setVideoPlaybackState(FWAdContext.VideoPlaybackState.STOPPED));
                    }

                    @Override
                    public void clipUnloaded(VMNContentItem contentItem, VMNClip clip) {
                        // A pending slot is not cleared here; it stays queued but cannot play
                        // until a new binding exists.
                        currentClipBinding.with(b -> b.close());
                        currentClipBinding = Optional.empty();
                        currentClip = null;
                    }

                    @Override
                    public void contentItemUnloaded(PreparedContentItem.Data item) {
                        // Watched positions sit on one item's timeline, so they are dropped along
                        // with the item.
                        watchedAdPositions.clear();
                        currentAdManager = Optional.empty();
                        currentItem = null;
                    }
                }
        );

    }

    /**
     * Overwrites any slot already pending, so only the latest request is kept, and then tries to
     * play it at once.
     */
    void maybeQueueAndPlayAdSlot(TimePosition slot) {
        PLog.i(TAG, "Queuing an ad at position " + slot);
        synchronized (this.pendingSlotMutex) {
            this.pendingSlot = Optional.of(slot);
        }
        maybePlayPendingAdSlot();
    }

    /**
     * The work runs on the player thread. Both the slot and the binding are read under the mutex,
     * and the slot is cleared only when both are present. Once taken, the slot is dropped even if
     * a later check rejects it.
     */
    final void maybePlayPendingAdSlot() {
        this.pluginManager.executeOnPlayerThread(vmnVideoPlayer -> {
            PLog.i(TAG, "Considering playback of queued ad slot");
            TimePosition slot;
            PlayerClipBinding clipBinding;
            // check if there's a queued slot
            synchronized (pendingSlotMutex) {
                slot = pendingSlot.orElse(null);
                clipBinding = currentClipBinding.orElse(null);
                if ((slot == null) || (clipBinding == null)) {
                    return;
                }

                pendingSlot = Optional.empty();
            }

            // The checks below run outside the lock, against the binding captured above.
            if (freewheelPlugin.getAdHolidayCounter().isOnHoliday()) {
                PLog.i(TAG, "On ad holiday, skipping ad playback.");
                return;
            }

            if (isWatchedAd(slot)) {
                PLog.i(TAG, "Ad slot already watched");
                return;
            }

            if (clipBinding.willSkipPreroll(slot)) {
                PLog.i(TAG, "SkipPreroll is enabled, skipping ad playback for preroll");
                return;
            }

            clipBinding.playAdFor(slot);
        });
    }

    private void setSchedulerUpdaterState(boolean running) {
        // Does nothing when there is no clip binding or it has no active slot.
        currentClipBinding.follow(PlayerClipBinding::getActiveSlot).with(slot -> slot.setSchedulerUpdaterState(running));
    }

    private TimePosition getAbsoluteAdPositionFor(VMNContentItem item, VMNClip clip, TimePosition ad) {
        // Playlist clips shift the ad onto the item's timeline. For example, a clip starting at
        // 600s with an ad at 30s gives 630s. A non-playlist item, or a missing item or clip,
        // returns the ad position unchanged.
        return (item == null || clip == null || !item.isPlaylist()) ? ad : TimePosition.add(item.boundsFor(clip).start, TimePosition.secondsBetween(TimePosition.ZERO, ad));
    }

    private boolean isWatchedAd(TimePosition position) {
        // Converts to the same absolute space that addWatchedAd stores in, so the two agree for
        // playlists.
        return getWatchedAdPositions().contains(getAbsoluteAdPositionFor(currentItem, currentClip, position));
    }

    public void skipAd(boolean waitForNotPlaying) {
        // interrupted() calls this with false.
        currentClipBinding.with(c -> c.interruptAd(waitForNotPlaying));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Recorded before forwarding, so willPlayWhenReady reports the value even when no active
        // slot exists to receive it.
        this.playWhenReady = playWhenReady;

        currentClipBinding
                .follow(PlayerClipBinding::getActiveSlot)
                .with(slot -> slot.setPlayWhenReady(playWhenReady));
    }

    public boolean willPlayWhenReady() {
        return playWhenReady;
    }

    public Set<TimePosition> getWatchedAdPositions() {
        // A read-only view of the live set, not a snapshot.
        return Collections.unmodifiableSet(watchedAdPositions);
    }

    public void addWatchedAd(TimePosition position) {
        watchedAdPositions.add(getAbsoluteAdPositionFor(this.currentItem, this.currentClip, position));
    }

    Optional<ViewBinding> getCurrentViewBinding() {
        return currentViewBinding;
    }

    Optional<PlayerClipBinding> getCurrentClipBinding() {
        return currentClipBinding;
    }

    VMNVideoPlayerImpl getPlayer() {
        return player;
    }

    public Delegate getDelegator() {
        return delegator;
    }

    @Override
    public void setView(Optional<? extends View> view) {
        // An empty view clears the binding, pauses the active ad through setPlayWhenReady(false)
        // and stops the scheduler updater. A present view restarts the updater, refreshes the
        // active slot's ad controls and reapplies the stored ad bar visibility.
        this.currentViewBinding = view.transform(ViewBinding::new);
        if (!view.isPresent()) {
            setPlayWhenReady(false);
        }

        setSchedulerUpdaterState(view.isPresent());
        view.with(v ->
                currentClipBinding
                        .follow(PlayerClipBinding::getActiveSlot)
                        .with(FWActiveSlot::updateAdControls)
        );
        // initialize ad bar, reusing last visibility preference
        currentViewBinding.with(c -> setAdBarVisibility(adBarVisible ? View.VISIBLE : View.GONE));
    }

    void setAdBarVisibility(int visibility) {
        // Recorded even when no view is bound, so the next setView restores it.
        adBarVisible = (visibility == View.VISIBLE);

        // The visibility change is submitted to the signalling executor rather than applied
        // directly on the calling thread.
        currentViewBinding
                .with(c ->
                        c.controlBarAddon.with(v ->
                                signallingExecutor.submit(() -> v.setVisibility(visibility))
                        )
                );
    }

    void updateRemainingTime(int timeRemaining) {
        // Does nothing when there is no view or it has no time-remaining child; the text comes
        // from R.string.ad_countdown_msg with timeRemaining filled in.
        currentViewBinding
                .with(vb ->
                        vb.timeRemainingView.with(t ->
                                signallingExecutor.submit(() ->
                                        t.setText(vb.resources.getString(
                                                R.string.ad_countdown_msg, timeRemaining))
                                )
                        )
                );
    }

    @Override
    public void interrupted() {
        // Skips the ad without waiting for it to stop playing.
        skipAd(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void beforeSessionStart(VMNContentSession session) {
        // Restored positions are used directly, while MGIDs wait for beforeContentItem to resolve
        // them on the next item. The casts are unchecked, so a wrong type surfaces as a
        // ClassCastException, and when positions fail the MGID extension is not read.
        try {
            session.getExtension("watchedAdPositions").with(w -> watchedAdPositions.addAll(((Collection<TimePosition>) w)));
            session.getExtension("watchedAds").with(w -> watchedAdMgids.addAll(((Collection<MGID>) w)));
        } catch (ClassCastException cce) {
            PLog.e(TAG, String.format("Session may contain invalid watched ads block for MGIDs: %s \n or for ad positions: %s", session.getExtension("watchedAds"),
                    session.getExtension("watchedAdPositions")), cce);
        }
    }

    @Override
    public void beforeSavedSession(VMNContentItem item, VMNContentSession.Builder builder) {
        // A copy is stored, so later changes to watchedAdPositions do not change the saved
        // session. Pending MGIDs are not saved.
        builder.extension("watchedAdPositions", new TreeSet<>(watchedAdPositions));
    }

    @Override
    public void beforePlayWhenReady(boolean playWhenReady) {
        // Any change to playWhenReady retries the pending slot.
        maybePlayPendingAdSlot();
    }

    final void saveLastAssetID(VMNContentItem item, VMNClip clip) {
        // For a playlist the clip's MGID becomes the asset ID; for any other item, the item's own
        // MGID does.
        String lastAssetId = ((item.getContentType() == VMNContentItem.Type.PLAYLIST) ? clip.getMgid().asString() : item.getMgid().asString());
        freewheelPlugin.setLastAssetId(lastAssetId);
        PLog.v(TAG, "freewheelPlugin.lastAssetId = " + lastAssetId);
    }


    @Override
    public void registerDelegate(Delegate delegate) {
        repeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(Delegate delegate) {
        repeater.unregisterDelegate(delegate);
    }

    @Override
    public void close() {
        PLog.i(TAG, "Closing");
        closer.close();
    }

    /**
     * Looks up the ad-related children of a root view once. Optional ones are empty when the
     * layout lacks them.
     */
    static class ViewBinding {
        private final FrameLayout targetFrame;
        /**
         * View onscreen control bar addon (add-on)
         */
        final Optional<View> controlBarAddon;
        final Optional<TextView> timeRemainingView;
        final Optional<View> learnMoreView;
        private final Optional<VideoSurfaceView> renderTarget;
        final Resources resources;

        ViewBinding(View view) {
            this.targetFrame = (FrameLayout) view.findViewById(R.id.fw_ad_frame);
            this.controlBarAddon = AndroidUtil.findOptionalChildById(view, R.id.fw_controls_addon);
            this.timeRemainingView = AndroidUtil.findOptionalChildById(view, R.id.fw_time_remaining);
            this.learnMoreView = AndroidUtil.findOptionalChildById(view, R.id.fw_learn_more);
            View videoPlayer = view.findViewById(R.id.video_player);
            // Empty unless the video_player view is a VideoSurfaceView.
            this.renderTarget = (videoPlayer instanceof VideoSurfaceView)
                ? Optional.of((VideoSurfaceView) videoPlayer)
                : Optional.empty();

            // Consume all touches on the control bar addon
            this.controlBarAddon.with(ca -> ca.setOnTouchListener((v, event) -> true));

            // Kept for formatting the countdown string in updateRemainingTime.
            this.resources = view.getContext().getResources();
        }

        Optional<VideoSurfaceView> getRenderTarget() {
            return renderTarget;
        }

        FrameLayout getTargetFrame() {
            return targetFrame;
        }
    }

    /**
     * Called from beforeClip to build the per-clip binding once an ad config and policy are known.
     */
    interface PlayerClipBindingFactory {
        PlayerClipBinding newBinding(PreparedContentItem.Data itemData, PlayableClip playableClip, AdConfig adConfig, AdPolicy policy, FreewheelPlayerBinding binding);
    }
}
