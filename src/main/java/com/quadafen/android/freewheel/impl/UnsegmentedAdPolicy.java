/*
 * Handles FreeWheel ads when each playable clip gets its own ad request and ad context.
 * obtainContextFor keeps one future per PlayableClip in a weak-keyed map, and maybeEmitSlotsLoaded
 * reports slots for every clip from its own future. buildAdRequest, getAdPositions and
 * getLatestEarlierSlotPositionFor all read the module's valid ad cuepoints for the clip.
 * buildCuepointSet turns a cuepoint set into playhead triggers that record a ClipEnded milestone
 * and queue the ad slot.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.Generics;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.Map;
import java.util.NavigableSet;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.interfaces.IAdContext;

/**
 * Ad policy for unsegmented ad playback.
 *
 * Each clip requires its own ad request.
 */
public class UnsegmentedAdPolicy implements AdPolicy {
    private final FreewheelModule module;
    private final PreparedContentItem.Data data;
    private final AdConfig config;
    private final VMNContentItem item;
    /**
     * Weak keys let an entry go once its PlayableClip is no longer strongly referenced elsewhere;
     * 5 is only the initial capacity.
     */
    private final Map<PlayableClip, SignallingFuture<FWAdContext>> adContexts = new WeakHashMap<>(5);

    public UnsegmentedAdPolicy(FreewheelModule module, PreparedContentItem.Data data, AdConfig config) {
        this.module = module;
        this.data = data;
        this.config = config;
        this.item = data.getContentItem();
    }

    @Override
    public SignallingFuture<FWAdContext> obtainContextFor(
            PreparedContentItem.Data data,
            PlayableClip clip,
            String bitrateKey) {
        return Generics.getOrAdd(
            adContexts,
            clip,
            () -> module.obtainAdContext(config, data, clip, bitrateKey));
    }

    public String getAssetId(VMNClip clip) {
        return FreewheelPlugin.transformAssetId(config, clip.getMgid());
    }

    private boolean isPlaylist(VMNContentItem item) {
        return item.getClips().size() > 1;
    }

    @Override
    public void buildAdRequest(IAdContext fwContext, VMNClip clip) {
        String assetId = getAssetId(clip);
        // Only items with more than one clip tag the request with the playlist key, set to the
        // item's asset ID.
        if (isPlaylist(item)) {
            fwContext.addKeyValue("playlist", FreewheelPlugin.transformAssetId(config, item.getMgid()));
        }
        // The asset is this clip alone, with its own duration, or zero seconds if the duration is
        // unknown.
        FreewheelModule.setVideoAsset(
            fwContext,
            assetId,
            clip.getDuration(TimeUnit.SECONDS).orElse(0L));
        int index = 0;
        for (TimePosition adStartPosition : module.getValidAdCuepoints(item, clip)) {
            // A cuepoint at TimePosition.ZERO gets an empty string instead of the asset ID; slot
            // indexes count from 0 in cuepoint order.
            FreewheelModule.addTemporalSlot(
                fwContext,
                adStartPosition.equals(TimePosition.ZERO) ? "" : assetId,
                item,
                index,
                adStartPosition);
            index++;
        }
    }

    @Override
    public TimePosition getLatestEarlierSlotPositionFor(VMNClip clip, TimePosition pos) {
        // floor gives the greatest valid cuepoint at or before pos, or null when every cuepoint is
        // later than pos.
        return module.getValidAdCuepoints(item, clip).floor(pos);
    }

    @Override
    public CuepointSet buildCuepointSet(
            NavigableSet<TimePosition> adCuepoints,
            FreewheelPlayerBinding binding) {
        CuepointSet.Builder adCuePointBuilder = new CuepointSet.Builder();
        if (adCuepoints.isEmpty())
        {
            return adCuePointBuilder.build();
        }
        TimePosition start = adCuepoints.first();
        TimePosition end;
        // Each pass covers one cuepoint: its interval runs to the next cuepoint, or to
        // TimePosition.MAX after the last one, and then start moves on. With cuepoints at 0, 300
        // and 600 seconds, the intervals are 0 to 300, 300 to 600 and 600 to MAX.
        for (int i = 0; i < adCuepoints.size(); ++i) {
            end =
                Utils.withDefault(
                    adCuepoints.higher(start),
                    TimePosition.MAX
                );
            TimeInterval bounds = TimeInterval.make(start, end);
            adCuePointBuilder.addCuePoint(
                pos -> {
                    TimePosition from = PlayheadPosition.toTimePosition(pos.getFrom(), item);
                    TimePosition to = PlayheadPosition.toTimePosition(pos.getTo(), item);
                    // Fires only when the playhead enters the interval from outside, such as a
                    // seek from 250 to 310 into the 300 to 600 interval; moves inside one interval
                    // never fire it.
                    return !bounds.contains(from) && bounds.contains(to);
                },
                pos -> {
                    // The milestone is recorded before the slot at the interval's start is queued.
                    module.getParent()
                        .getInstrumentationSessionFinder()
                        .sessionFor(data)
                        .with(
                            session -> session.milestoneReached(InstrumentationSession.ClipEnded));
                    binding.maybeQueueAndPlayAdSlot(bounds.start);
                });
            start = end;
        }
        return adCuePointBuilder.build();
    }

    @Override
    public void maybeEmitSlotsLoaded(
            FreewheelPluginController.Delegate delegate,
            PlayableClip playableClip,
            String bitrateKey) {
        // Every clip reports its slots, because each clip has its own context.
        FreewheelModule.notifyFuture(
            obtainContextFor(data, playableClip, bitrateKey),
            ctxt -> delegate.slotsLoaded(ctxt.getAdSlots()));
    }

    @Override
    public NavigableSet<TimePosition> getAdPositions(VMNClip clip) {
        return module.getValidAdCuepoints(item, clip);
    }

    @Override
    public VMNClip getReferenceClipForInterstitialAds(VMNClip clip) {
        // Each clip is its own reference for interstitial ads.
        return clip;
    }
}
