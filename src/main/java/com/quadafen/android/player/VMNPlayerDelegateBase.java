/*
 * No-op implementation of every VMNPlayerDelegate callback, so a subclass overrides only the
 * events it cares about. Most events come in two overloads, one taking a VMNContentItem and one
 * taking a PreparedContentItem.Data, and the player may call either one.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.util.PlayerException;

public class VMNPlayerDelegateBase implements VMNPlayerDelegate {
    /**
     * The VMNContentItem and PreparedContentItem.Data overloads are separate methods with no
     * forwarding between them, so a subclass that must see an event however it is reported has to
     * override both.
     */
    @Override
    public void didLoadClip(VMNContentItem item, VMNClip clip) {

    }

    @Override
    public void didLoadClip(PreparedContentItem.Data pci, VMNClip clip) {

    }

    @Override
    public void didLoadContentItem(VMNContentItem item) {

    }

    @Override
    public void didLoadContentItem(PreparedContentItem.Data pci) {

    }

    /**
     * Errors are dropped unless a subclass overrides this, so a listener that must see failures
     * cannot rely on the default.
     */
    @Override
    public void didEncounterError(PlayerException e) {

    }

    @Override
    public void didStartContentItem(VMNContentItem item) {

    }

    @Override
    public void didStartContentItem(PreparedContentItem.Data pci) {

    }

    @Override
    public void didStartClip(VMNContentItem item, VMNClip clip) {

    }

    @Override
    public void didStartClip(PreparedContentItem.Data pci, VMNClip clip) {

    }


    /**
     * Pairs with willSeek. Both receive the same PlayheadInterval type, covering a seek's start
     * and target.
     */
    @Override
    public void didSeek(PlayheadInterval interval) {

    }

    @Override
    public void willSeek(PlayheadInterval interval) {

    }

    @Override
    public void didBeginAds(VMNContentItem item, String clipId) {

    }

    @Override
    public void didBeginAds(PreparedContentItem.Data pci, String clipId) {

    }

    @Override
    public void didBeginAdInstance(VMNContentItem item, String clipId, String adId) {

    }

    @Override
    public void didBeginAdInstance(PreparedContentItem.Data pci, String clipId, String adId) {

    }

    /**
     * Identifies the ad by a numeric instance id, not by the item and clip id used by the other ad
     * callbacks.
     */
    @Override
    public void didProgressAd(long instanceId, long percentage) {

    }

    @Override
    public void didStopAd(long contentItemInstanceId) {

    }

    @Override
    public void didPlayAd(long contentItemInstanceId) {

    }

    /**
     * Here the ad id comes before the clip id, unlike didBeginAdInstance, so overrides must keep
     * the parameter order straight.
     */
    @Override
    public void didEndAdInstance(VMNContentItem item, String adId, String clipId, boolean completed) {

    }

    @Override
    public void didEndAdInstance(PreparedContentItem.Data pci, String adId, String clipId, boolean completed) {

    }

    @Override
    public void didEndAds(VMNContentItem item, String clipId, boolean completed) {

    }

    @Override
    public void didEndAds(PreparedContentItem.Data pci, String clipId, boolean completed) {

    }

    /**
     * didStall and didEndStall bracket a stall, and each gets the playhead position at that
     * moment.
     */
    @Override
    public void didStall(PlayheadPosition pos) {

    }

    @Override
    public void didEndStall(PlayheadPosition pos) {

    }

    @Override
    public void didStop(PlayheadPosition pos) {

    }

    @Override
    public void didPlay(PlayheadPosition pos) {

    }

    @Override
    public void didEndClip(VMNContentItem item, VMNClip clip, boolean completed) {

    }

    @Override
    public void didEndClip(PreparedContentItem.Data pci, VMNClip clip, boolean completed) {

    }

    @Override
    public void didEndContentItem(VMNContentItem item, boolean completed) {

    }

    @Override
    public void didEndContentItem(PreparedContentItem.Data pci, boolean completed) {

    }

    @Override
    public void didUnloadContentItem(VMNContentItem item) {

    }
    @Override
    public void didUnloadContentItem(PreparedContentItem.Data pci) {

    }

    /**
     * tagContent is the raw tag payload, and this default ignores it without reading it.
     */
    @Override
    public void didSeeTemporalTag(PlayheadPosition position, String tagName, byte[] tagContent) {

    }

    @Override
    public void didUnloadClip(VMNContentItem item, VMNClip clip) {

    }
    @Override
    public void didUnloadClip(PreparedContentItem.Data pci, VMNClip clip) {

    }

    /**
     * Called with a PlayheadInterval, not a single position, so an override can see how far the
     * playhead moved.
     */
    @Override
    public void didProgress(PlayheadInterval interval) {

    }
}
