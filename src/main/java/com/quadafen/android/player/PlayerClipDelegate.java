/*
 * Receives PlayableClip callbacks through PlayableClip.DelegateBase and routes each one. Temporal
 * tags go to the VMNPlayerDelegate held by the repeater, dropped frames add to a counter on the
 * outer object's videoPlayer, and errors go to the ErrorHandler. The four fields are set once at
 * construction and shared by all callbacks.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;

class PlayerClipDelegate extends PlayableClip.DelegateBase {
    final VMNVideoPlayerImpl$1 outer;
    final RegisteringRepeater repeater;
    final ContentPlayer contentPlayer;
    final ErrorHandler errorHandler;

    PlayerClipDelegate(VMNVideoPlayerImpl$1 outer, RegisteringRepeater repeater, ContentPlayer contentPlayer, ErrorHandler errorHandler) {
        this.outer = outer;
        this.repeater = repeater;
        this.contentPlayer = contentPlayer;
        this.errorHandler = errorHandler;
    }

    // Reports the tag at the content player's current position rather than the clip-relative time.
    @Override
    public void temporalTagCrossed(long time, String string, byte[] payload) {
        ((VMNPlayerDelegate) this.repeater.get()).didSeeTemporalTag(this.contentPlayer.getPosition(), string, payload);
    }

    @Override
    public void framesDropped(int count, long time) {
        // The counter accumulates across calls; the time argument does not affect it, so only
        // count matters.
        this.outer.videoPlayer.framesDroppedInClip += count;
    }

    @Override
    public void error(PlayerException error) {
        // Passes the exception unchanged to fail.
        this.errorHandler.fail(error);
    }
}
