/*
 * Bridges two event sources, the VMN video player and the FreeWheel ad plugin, to a single
 * PlayerStateController owned by this object. Each delegate is an anonymous object that logs the
 * event, tagged with the player's toString, and forwards it to the controller. Some callbacks pass
 * on fewer arguments than they receive. The constructor gives the controller the same player that
 * the log lines name. Event state lives only in the controller, since this class keeps none of its
 * own.
 */
package com.quadafen.android.bento.vmnplayerapi;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FWAdSlot;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.log.PLog;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

import java.net.URI;

import tv.freewheel.ad.interfaces.IAdInstance;

/**
 * Implements VMN player delegate
 * Also implements FreewheelPluginController.DelegateBase
 * Forwards the events to PlayerStateController
 */
public class PlayerDelegate {
    /**
     * Log tag computed once from this instance and used by every log call in both delegates.
     */
    private final String TAG = Utils.generateTagFor(this);
    /**
     * Created per PlayerDelegate, so each wrapped player feeds its own controller.
     */
    private final PlayerStateController playerStateController = new PlayerStateController();
    private final VMNVideoPlayer videoPlayer;

    public PlayerDelegate(VMNVideoPlayer videoPlayer) {
        PLog.d(TAG, "PlayerDelegate created");
        this.videoPlayer = videoPlayer;
        // Field initializers, including the two delegate objects, have already run when this body
        // executes, but they only read videoPlayer when an event arrives, after it has been
        // assigned.
        this.playerStateController.setVideoPlayer(videoPlayer);
    }

    /**
     * Package-private, so code in the same package can reach it directly as well as through
     * getVmnPlayerDelegate.
     */
    final VMNPlayerDelegateBase vmnPlayerDelegate = new VMNPlayerDelegateBase() {
        @Override
        public void didEncounterError(PlayerException error) {
            // Errors are forwarded without a log line here.
            playerStateController.didEncounterError(error);
        }

        @Override
        public void didLoadContentItem(VMNContentItem contentItem) {
            // Each logged callback prefixes its message with videoPlayer.toString(), which
            // distinguishes players when several delegates log under the same tag.
            PLog.d(TAG, videoPlayer.toString() + ": didLoadContentItem");
            playerStateController.didLoadContentItem(contentItem);
        }

        @Override
        public void didStartContentItem(VMNContentItem contentItem) {
            PLog.d(TAG, videoPlayer.toString() + ": didStartContentItem");
            playerStateController.didStartContentItem(contentItem);
        }

        @Override
        public void didEndContentItem(VMNContentItem contentItem, boolean complete) {
            PLog.d(TAG, videoPlayer.toString() + ": didEndContentItem, complete: " + complete);
            playerStateController.didEndContentItem(contentItem, complete);
        }

        @Override
        public void didBeginAds(VMNContentItem contentItem, String contextId) {
            PLog.d(TAG, videoPlayer.toString() + ": didBeginAds");
                playerStateController.didBeginAds(contentItem, contextId);
        }

        @Override
        public void didBeginAdInstance(VMNContentItem contentItem, String adinstanceId, String adInstanceContextId) {
            PLog.d(TAG, videoPlayer.toString() + ": didBeginAdInstance");
                playerStateController.didBeginAdInstance(contentItem, adinstanceId, adInstanceContextId);
        }

        @Override
        public void didPlayAd(long duration) {
            PLog.d(TAG, videoPlayer.toString() + ": didPlayAd");
                playerStateController.didPlayAd(duration);
        }

        @Override
        public void didStopAd(long duration) {
            PLog.d(TAG, videoPlayer.toString() + ": didStopAd");
                playerStateController.didStopAd(duration);
        }

        @Override
        public void didLoadClip(VMNContentItem contentItem, VMNClip clip) {
            PLog.d(TAG, videoPlayer.toString() + ": didLoadClip");
                // The controller's didLoadClip takes the clip before the content item, the reverse
                // of this callback's order.
                playerStateController.didLoadClip(clip, contentItem);
        }

        @Override
        public void didStartClip(VMNContentItem contentItem, VMNClip clip) {
            PLog.d(TAG, videoPlayer.toString() + ": didStartClip");
                playerStateController.didStartClip(contentItem, clip);
        }

        @Override
        public void didEndClip(VMNContentItem contentItem, VMNClip clip, boolean complete) {
            PLog.d(TAG, videoPlayer.toString() + ": didEndClip: " + complete);
                playerStateController.didEndClip(contentItem, clip, complete);
        }

        @Override
        public void didStall(PlayheadPosition position) {
            PLog.d(TAG, videoPlayer.toString() + ": didStall");
            playerStateController.didStall(position);
        }

        @Override
        public void didEndStall(PlayheadPosition position) {
            PLog.d(TAG, videoPlayer.toString() + ": didEndStall");
            playerStateController.didEndStall(position);
        }

        @Override
        public void didPlay(PlayheadPosition position) {
            PLog.d(TAG, videoPlayer.toString() + ": didPlay");
            playerStateController.didPlay(position);
        }

        @Override
        public void didStop(PlayheadPosition position) {
            PLog.d(TAG, videoPlayer.toString() + ": didStop");
            playerStateController.didStop(position);
        }

        @Override
        public void willSeek(PlayheadInterval interval) {
            PLog.d(TAG, videoPlayer.toString() + ": willSeek");
            // willSeek and didSeek forward the same PlayheadInterval type, so the controller sees
            // a seek both before and after it happens.
            playerStateController.willSeek(interval);
        }

        @Override
        public void didSeek(PlayheadInterval interval) {
            PLog.d(TAG, videoPlayer.toString() + ": didSeek");
            playerStateController.didSeek(interval);
        }

        // didProgress is forwarded without logging, unlike the other callbacks.
        @Override
        public void didProgress(PlayheadInterval interval) {
            playerStateController.didProgress(interval);
        }

        @Override
        public void didSeeTemporalTag(PlayheadPosition position, String schemeIdUri, byte[] id3) {
            PLog.d(TAG, videoPlayer.toString() + ": didSeeTemporalTag");
            // Only the position and ID3 bytes reach the controller; schemeIdUri is dropped.
            playerStateController.didSeeTemporalTag(position, id3);
        }
    };

    /**
     * Handles FreeWheel ad-slot and ad-instance events; it is exposed through getFreewheelDelegate
     * as the Delegate type.
     */
    FreewheelPluginController.DelegateBase freewheelDelegate = new FreewheelPluginController.DelegateBase() {
        @Override
        public void slotStarted(FWAdSlot adSlot) {
            PLog.d(TAG, videoPlayer.toString() + ": slotStarted");
            // Only the slot's custom id is passed on, not the FWAdSlot itself.
            playerStateController.slotStarted(adSlot.getCustomId());
        }

        @Override
        public void slotEnded(FWAdSlot adSlot, boolean success) {
            PLog.d(TAG, videoPlayer.toString() + ": slotEnded");
            // Slot end reports just the success flag; the controller receives no slot reference
            // here.
            playerStateController.slotEnded(success);
        }

        @Override
        public void instanceStarted(FWAdSlot adSlot, IAdInstance adInstance) {
            PLog.d(TAG, videoPlayer.toString() + ": instanceStarted");
            // Instance start passes the slot and instance objects, whereas instanceEnded below
            // passes only the success flag.
            playerStateController.instanceStarted(adSlot, adInstance);
        }

        @Override
        public void instanceEnded(FWAdSlot adSlot, IAdInstance adInstance, boolean success) {
            PLog.d(TAG, videoPlayer.toString() + ": instanceEnded");
            playerStateController.instanceEnded(success);
        }

        @Override
        public void instanceClickthroughTriggered(FWAdSlot adSlot, IAdInstance adInstance, URI clickthroughUri) {

        }

        @Override
        public void playheadChanged(FWAdSlot adSlot, PlayheadChangeType playheadChangeType, long playheadChange, long newPlayheadMs) {

        }
    };

    /**
     * Returns the same instance on each call, created once along with this object.
     */
    public VMNPlayerDelegateBase getVmnPlayerDelegate() {
        return vmnPlayerDelegate;
    }

    /**
     * The field is declared as DelegateBase and returned widened to the Delegate type.
     */
    public FreewheelPluginController.Delegate getFreewheelDelegate() {
        return freewheelDelegate;
    }

}
