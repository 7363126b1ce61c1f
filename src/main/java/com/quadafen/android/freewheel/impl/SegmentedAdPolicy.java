/*
 * Handles FreeWheel ads for a content item whose clips share a single ad request. The first
 * obtainContextFor call creates one ad-context future, and every later call returns that same
 * future. maybeEmitSlotsLoaded reports its slots only for the item's first clip. buildAdRequest
 * describes the whole item as one video asset, with a temporal slot at each clip's start.
 * getAdPositions and getLatestEarlierSlotPositionFor use the same clip start bounds, and no
 * playhead cuepoints are built.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.Generics;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.interfaces.IAdContext;

/**
 * Ad policy for segmented ad playback.
 * Ad requests are made for the entire content item: all clips are requested in one shot.
 */
public class SegmentedAdPolicy implements AdPolicy {
    private final FreewheelModule module;
    private final PreparedContentItem.Data data;
    private final AdConfig config;
    private final VMNContentItem item;
    /**
     * Created on first use and then reused for the whole item, so the clip and bitrate key passed
     * to the first call decide the request.
     */
    private SignallingFuture<FWAdContext> adContext;

    public SegmentedAdPolicy(FreewheelModule module, PreparedContentItem.Data data, AdConfig config) {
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
        if (adContext == null) {
            adContext = module.obtainAdContext(config, data, clip, bitrateKey);
        }
        return adContext;
    }

    /**
     * The clip argument is not used: every clip maps to the asset ID built from the content item's
     * mgid.
     */
    public String getAssetId(VMNClip clip) {
        return FreewheelPlugin.transformAssetId(config, item.getMgid());
    }

    @Override
    public void buildAdRequest(IAdContext fwContext, VMNClip clip) {
        FreewheelModule.setVideoAsset(
            fwContext,
            getAssetId(clip),
            item.getDuration(TimeUnit.SECONDS).orElse(0L));
        // Slot indexes count from 0 in getClips order, one slot per clip, each placed at that
        // clip's start second within the item.
        int index = 0;
        for (VMNClip innerClip : item.getClips()) {
            FreewheelModule.addTemporalSlot(
                fwContext,
                FreewheelPlugin.transformAssetId(config, innerClip.getMgid()),
                item,
                index,
                TimePosition.make(item.getClipStartPosition(innerClip).getPosition(TimeUnit.SECONDS)));
            index++;
        }
    }

    @Override
    public TimePosition getLatestEarlierSlotPositionFor(VMNClip clip, TimePosition pos) {
        // Ignores pos and returns the start of the clip's bounds within the item.
        return item.boundsFor(clip).start;
    }

    @Override
    public CuepointSet buildCuepointSet(
            NavigableSet<TimePosition> adCuepoints,
            FreewheelPlayerBinding binding) {
        // Returns an empty set, so no playhead crossing queues an ad slot under this policy.
        return new CuepointSet.Builder().build();
    }

    @Override
    public void maybeEmitSlotsLoaded(
            FreewheelPluginController.Delegate delegate,
            PlayableClip playableClip,
            String bitrateKey) {
        // Only the item's first clip, matched by mgid, emits slotsLoaded, since the one shared
        // context covers all clips.
        if (playableClip.getClip().getMgid().compareTo(item.getClip(0).getMgid()) == 0) {
            FreewheelModule.notifyFuture(
                obtainContextFor(data, playableClip, bitrateKey),
                ctxt -> delegate.slotsLoaded(ctxt.getAdSlots()));
        }
    }

    @Override
    public VMNClip getReferenceClipForInterstitialAds(VMNClip clip) {
        return item.getClip(0);
    }

    @Override
    public NavigableSet<TimePosition> getAdPositions(VMNClip clip) {
        TreeSet<TimePosition> adPositions = new TreeSet<>();
        // The TreeSet keeps clip start positions sorted and drops duplicates.
        Generics.forEach(item.getClips(), c -> adPositions.add(item.boundsFor(c).start));
        return adPositions;
    }
}
