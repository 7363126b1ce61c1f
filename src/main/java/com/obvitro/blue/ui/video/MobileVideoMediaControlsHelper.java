/*
 * Mobile layer of the media controls. It decides which of the controls root, related tray, top
 * frame and captions position are visible in each state. The inherited isShowingErrorSlate flag
 * keeps the controls root and related tray from showing while an error slate is up.
 * fetchRelatedTrayFailed stops show() from revealing a tray that has no content. The
 * "continuously" variants call preventHiding, and the others call hideAfterTimeout to schedule
 * auto-hiding.
 */
package com.obvitro.blue.ui.video;

import android.os.Handler;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.api.VMNVideoPlayer;

public abstract class MobileVideoMediaControlsHelper extends BaseVideoMediaControlsHelper implements VideoControlsHelper {
    private final VideoActivityView view;
    /**
     * Set only by onFetchRelatedTrayContentFailed and never cleared in this class, so after a
     * failed fetch show() keeps the tray hidden for the helper's lifetime.
     */
    private boolean fetchRelatedTrayFailed;
    private CaptionsButtonVisibilityPolicy captionsButtonVisibilityPolicy;

    public MobileVideoMediaControlsHelper(PlayerControlsWrapper playerControlsWrapper,
                                          AndroidPlayerContext playerContext,
                                          VMNVideoPlayer videoPlayer,
                                          VideoActivityView view,
                                          Handler handler,
                                          NickAppConfig appConfig,
                                          CaptionsButtonVisibilityPolicy captionsButtonVisibilityPolicy) {
        super(playerControlsWrapper, playerContext, videoPlayer, view, handler, appConfig);
        this.view = view;
        this.captionsButtonVisibilityPolicy = captionsButtonVisibilityPolicy;
    }

    /**
     * Applies the captions-button policy once; call after the view's CC button exists.
     */
    public void setup() {
        captionsButtonVisibilityPolicy.apply(view.getCCButton(), playerControlsWrapper);
    }

    public void onFetchRelatedTrayContentFailed() {
        fetchRelatedTrayFailed = true;
        view.setRelatedTrayVisibility(false);
    }

    /**
     * The top frame is shown and captions move up even during an error slate; only the controls
     * root and tray depend on the flags.
     */
    @Override
    public void show() {
        if (!isShowingErrorSlate) {
            setControlsRootShowing(true);
        }
        if (!fetchRelatedTrayFailed && !isShowingErrorSlate) {
            view.setRelatedTrayVisibility(true);
        }
        view.setTopFrameVisibility(true);
        view.moveCaptionsAboveMediaControls();
    }

    /**
     * While an error slate shows, nothing is hidden, but the captions still return to their normal
     * position.
     */
    @Override
    public void hide() {
        if (!isShowingErrorSlate) {
            super.hide();
            view.setRelatedTrayVisibility(false);
        }
        view.resetCaptionsPosition();
    }

    /**
     * Resumes auto-hiding after a continuous display, except over an error slate, where controls
     * stay as they are.
     */
    public void restoreHiding() {
        if (!isShowingErrorSlate) {
            hideAfterTimeout();
        }
    }

    public void showOnlyTopFrameContinuously() {
        view.setTopFrameVisibility(true);
        view.setRelatedTrayVisibility(false);
        setControlsRootShowing(false);
        preventHiding();
    }

    public void showOnlyTopFrameAndHideAfterTimeout() {
        view.setTopFrameVisibility(true);
        view.setRelatedTrayVisibility(false);
        setControlsRootShowing(false);
        hideAfterTimeout();
    }

    /**
     * Shows the tray without checking fetchRelatedTrayFailed, unlike show().
     */
    public void showTopFrameWithRelatedTrayContinuously() {
        view.setTopFrameVisibility(true);
        view.setRelatedTrayVisibility(true);
        setControlsRootShowing(false);
        preventHiding();
    }

    /**
     * Builds on the top-frame-only state, then strips it to a bare back button by hiding its text,
     * clearing its colour and hiding the TV rating.
     */
    @Override
    public void showOnlyBackButtonContinuously() {
        showOnlyTopFrameContinuously();
        view.setTopFrameTextVisibility(false);
        view.setTopFrameColor(android.R.color.transparent);
        hideTVRating();
    }

    public void setShowVideoErrorBackground(boolean isVisible) {
        view.setShowVideoErrorBackgroundVisibility(isVisible);
    }

    protected void hideTVRating() {
        view.setTVRatingVisibility(false);
    }

    /**
     * Lets subclasses decide when the TV rating is shown or hidden after playback starts.
     *
     * @param oldPlayerState previous state of the player
     */
    public abstract void handleTVRatingVisibilityAfterStart(int oldPlayerState);

}
