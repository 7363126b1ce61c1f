/*
 * Concrete mobile controls helper that adds no behaviour beyond leaving the TV rating alone after
 * playback starts.
 */
package com.obvitro.blue.ui.video;

import android.os.Handler;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.api.VMNVideoPlayer;

public class VideoMediaControlsHelper extends MobileVideoMediaControlsHelper {

    public VideoMediaControlsHelper(PlayerControlsWrapper playerControlsWrapper,
                                    AndroidPlayerContext playerContext,
                                    VMNVideoPlayer videoPlayer,
                                    VideoActivityView view,
                                    Handler handler,
                                    NickAppConfig appConfig,
                                    CaptionsButtonVisibilityPolicy policy) {
        super(playerControlsWrapper, playerContext, videoPlayer, view, handler, appConfig, policy);
    }

    /**
     * Intentionally leaves the rating as it is after start; it is still hidden by
     * showOnlyBackButtonContinuously in the parent.
     */
    @Override
    public void handleTVRatingVisibilityAfterStart(int oldPlayerState) {
    }
}
