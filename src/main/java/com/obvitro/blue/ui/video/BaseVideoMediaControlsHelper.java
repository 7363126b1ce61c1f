/*
 * Shows and hides the video player controls, with an optional delayed auto-hide. show and hide
 * switch both the controls root, through the wrapper, and the view's top frame.
 * showAndHideAfterTimeout shows them and posts hideRunnable on the handler after the configured
 * no-interaction timeout. hide and preventHiding cancel a pending timed hide. The helper also
 * looks up the media controls binding for the player and records whether an error slate is
 * showing, for use by subclasses.
 */
package com.obvitro.blue.ui.video;

import android.os.Handler;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activities.mvp.BaseVideoActivityView;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.controls.MediaControlsPlayerBinding;
import com.quadafen.android.player.controls.MediaControlsPlugin;
import com.quadafen.functional.Optional;

public abstract class BaseVideoMediaControlsHelper {

    protected final PlayerControlsWrapper playerControlsWrapper;
    protected final AndroidPlayerContext playerContext;
    protected final VMNVideoPlayer videoPlayer;
    protected final BaseVideoActivityView view;
    protected final Handler handler;
    protected final long noUserInteractionTimeout;
    /**
     * A single shared Runnable is needed so that removeCallbacks can find and cancel the hide that
     * was posted earlier.
     */
    protected final Runnable hideRunnable = () -> BaseVideoMediaControlsHelper.this.hide();

    protected boolean isShowingErrorSlate;

    protected BaseVideoMediaControlsHelper(PlayerControlsWrapper playerControlsWrapper,
                                           AndroidPlayerContext playerContext,
                                           VMNVideoPlayer videoPlayer,
                                           BaseVideoActivityView view,
                                           Handler handler,
                                           NickAppConfig appConfig) {
        this.playerControlsWrapper = playerControlsWrapper;
        this.playerContext = playerContext;
        this.videoPlayer = videoPlayer;
        this.view = view;
        this.handler = handler;
        this.noUserInteractionTimeout = appConfig.getVideoControlsNoUserInteractionTimeout();
    }

    public void show() {
        setControlsRootShowing(true);
        view.setTopFrameVisibility(true);
    }

    public void hide() {
        setControlsRootShowing(false);
        view.setTopFrameVisibility(false);
        // Cancels any pending timed hide, since the controls are already hidden.
        preventHiding();
    }

    public void preventHiding() {
        handler.removeCallbacks(hideRunnable);
    }

    public void showAndHideAfterTimeout() {
        show();
        hideAfterTimeout();
    }

    public void updateControlsContent() {
        playerControlsWrapper.updateControlsContent();
    }

    public Optional<MediaControlsPlayerBinding> getMediaControlsPlayerBinding() {
        Optional<MediaControlsPlugin> mediaControlsPluginOptional =
                playerContext.findPlugin(MediaControlsPlugin.class);

        if (mediaControlsPluginOptional.isPresent()) {
            // Returns empty when the player context has no MediaControlsPlugin; otherwise returns
            // whatever the plugin gives for this player.
            return mediaControlsPluginOptional.get().interfaceFor(videoPlayer);
        }
        return Optional.empty();
    }

    public void setShowingErrorSlate(boolean showingErrorSlate) {
        this.isShowingErrorSlate = showingErrorSlate;
    }

    protected void hideAfterTimeout() {
        // Removing first keeps at most one hide queued, so each call restarts the countdown. For
        // example, with a 3000 ms timeout, calls at 0 ms and 2000 ms hide the controls at 5000 ms.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, noUserInteractionTimeout);
    }

    protected void setControlsRootShowing(boolean show) {
        playerControlsWrapper.setControlsRootShowing(show);
    }
}
