/*
 * Declares the strategy a FreeWheel integration consults for ad placement. It reports which
 * positions in a clip carry ads, finds slot positions relative to the playhead, and picks the clip
 * that interstitial ad requests are built against. It also builds the request and the cuepoints,
 * and obtains an ad context for a content item.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableSet;

import tv.freewheel.ad.interfaces.IAdContext;

public interface AdPolicy {

    public NavigableSet<TimePosition> getAdPositions(VMNClip clip);

    public TimePosition getLatestEarlierSlotPositionFor(
            VMNClip clip, TimePosition currentPlayheadPosition);

    public VMNClip getReferenceClipForInterstitialAds(VMNClip clip);

    public void buildAdRequest(IAdContext requestedAds, VMNClip referenceClip);

    public CuepointSet buildCuepointSet(
            NavigableSet<TimePosition> currentAdPositions, FreewheelPlayerBinding playerBinding);

    /**
     * Returns a SignallingFuture, so the FWAdContext is delivered asynchronously instead of by
     * this call.
     */
    public SignallingFuture<FWAdContext> obtainContextFor(
            PreparedContentItem.Data contentItem, PlayableClip playableClip,
            String clipRequestField);

    public void maybeEmitSlotsLoaded(
            FreewheelPluginController.Delegate employingDelegate, PlayableClip playableClip,
            String clipRequestField);
}
