/*
 * Picks the next video for continuous play from the model's related tray, skipping items that need
 * auth unless the user is logged in and authorized. A pluggable policy decides what happens past
 * the last item. Each prepared video is passed to the Callback with a running count of consecutive
 * plays, which survives instance state saving and can be reset.
 */
package com.obvitro.blue.ui.video;

import android.os.Bundle;

import com.google.common.base.Preconditions;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.List;

public class VideoContinuousPlayHelper {
    private final VideoActivityModel videoActivityModel;
    private final OnLastVideoReachedPolicy onLastVideoReachedPolicy;
    private Callback callback;
    /**
     * Incremented just before each callback, so the first prepared video is reported as 1 after a
     * reset.
     */
    private int consecutiveContinuousPlaysCount;
    private boolean isUserLoggedInAndAuthorized;


    public VideoContinuousPlayHelper(VideoActivityModel videoActivityModel, OnLastVideoReachedPolicy onLastVideoReachedPolicy) {
        this.videoActivityModel = videoActivityModel;
        this.onLastVideoReachedPolicy = onLastVideoReachedPolicy;
    }

    /**
     * The callback must be set before this call; a null callback fails here rather than partway
     * through the search.
     */
    public void prepareNextVideoToPlay() {
        Preconditions.checkNotNull(callback);
        findNextVideoToPlay(videoActivityModel.getCurrentVideoNickContent());
    }

    public void setIsUserLoggedInAndAuthorized(boolean isUserLoggedInAndAuthorized) {
        this.isUserLoggedInAndAuthorized = isUserLoggedInAndAuthorized;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void resetConsecutiveContinuousPlaysCount() {
        consecutiveContinuousPlaysCount = 0;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CONSECUTIVE_CONTINUOUS_PLAYS, consecutiveContinuousPlaysCount);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A bundle without the key gives 0, the same as a reset.
        consecutiveContinuousPlaysCount = savedInstanceState.getInt(STATE_CONSECUTIVE_CONTINUOUS_PLAYS);
    }

    public interface Callback {
        void onNextVideoPrepared(int consecutiveVideos, NickContent nextNickContent);
    }

    public interface OnLastVideoReachedPolicy {
        void onLastVideoReached(VideoContinuousPlayHelper videoContinuousPlayHelper);
    }

    /**
     * Restarts from the top of the tray. The hasPlayableContent check stops endless recursion when
     * every item needs auth the user lacks.
     */
    public static class PlayFromBeginningOnLastVideoReachedPolicy implements OnLastVideoReachedPolicy {
        @Override
        public void onLastVideoReached(VideoContinuousPlayHelper videoContinuousPlayHelper) {
            if (videoContinuousPlayHelper.hasPlayableContent()) {
                // Passing null makes indexOf return -1, so the search starts at index 0.
                videoContinuousPlayHelper.findNextVideoToPlay(null);
            }
        }
    }

    private static final String STATE_CONSECUTIVE_CONTINUOUS_PLAYS =
            "VideoContinuousPlayHelper.STATE_CONSECUTIVE_CONTINUOUS_PLAYS";

    private boolean hasPlayableContent() {
        for (NickContent nickContent : videoActivityModel.getRelatedTrayContentCollection()) {
            if (!nickContent.authRequired() || isUserLoggedInAndAuthorized) return true;
        }
        return false;
    }

    /**
     * Walks forward from the current item and recurses past locked ones. Example: tray [A(auth),
     * B, C], user not authorized, current C: index 2, next is 3, which equals the size, so the
     * policy runs; the restart policy calls this with null, gets index 0, skips A by recursing
     * from A, and prepares B. An empty tray does nothing, and no callback fires.
     */
    private void findNextVideoToPlay(NickContent currentNickContent) {
        List<NickContent> relatedTrayContent = videoActivityModel.getRelatedTrayContentCollection();
        if (relatedTrayContent.isEmpty()) return;

        // Content not in the tray also gives -1, so playback then starts from the first item.
        int currentVideoContentIndex = relatedTrayContent.indexOf(currentNickContent);
        int nextVideoContentIndex = currentVideoContentIndex + 1;

        if (nextVideoContentIndex >= relatedTrayContent.size()) {
            onLastVideoReachedPolicy.onLastVideoReached(this);
            return;
        }

        NickContent nextNickContent = relatedTrayContent.get(nextVideoContentIndex);

        if (!nextNickContent.authRequired() || isUserLoggedInAndAuthorized) {
            callback.onNextVideoPrepared(++consecutiveContinuousPlaysCount, nextNickContent);
        } else {
            findNextVideoToPlay(nextNickContent);
        }
    }
}
