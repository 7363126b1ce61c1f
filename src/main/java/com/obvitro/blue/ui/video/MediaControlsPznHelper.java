/*
 * Reports play and pause clicks on the media controls to the personalization use case, tagging
 * each with the current video from the model and the PznData passed to setup. setup stores that
 * data and registers a delegate on the controls binding, so clicks are only reported after setup
 * and only when the controls helper offers a binding.
 */
package com.obvitro.blue.ui.video;

import com.obvitro.blue.metrics.personalization.PznData;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.controls.MediaControlsPlayerBinding;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;

public class MediaControlsPznHelper {

    private final VMNVideoPlayer videoPlayer;
    private final VideoPlaybackPznUseCase videoPlaybackPznUseCase;
    private final VideoActivityModel model;
    private final MobileVideoMediaControlsHelper videoMediaControlsHelper;
    private final DelegateManager delegateManager;
    /**
     * Null until setup runs; the click delegate passes whatever value it holds at click time.
     */
    private PznData pznData;

    public MediaControlsPznHelper(VMNVideoPlayer videoPlayer,
                                  VideoPlaybackPznUseCase videoPlaybackPznUseCase,
                                  VideoActivityModel model,
                                  MobileVideoMediaControlsHelper videoMediaControlsHelper,
                                  DelegateManager delegateManager) {
        this.videoPlayer = videoPlayer;
        this.videoPlaybackPznUseCase = videoPlaybackPznUseCase;
        this.model = model;
        this.videoMediaControlsHelper = videoMediaControlsHelper;
        this.delegateManager = delegateManager;
    }

    public void setup(PznData pznData) {
        this.pznData = pznData;
        registerMediaControlsPlayerBinding();
    }

    /**
     * When the controls helper has no binding, nothing is registered and clicks are never
     * reported.
     */
    private void registerMediaControlsPlayerBinding() {
        Optional<MediaControlsPlayerBinding> juniorMediaControlsPlayerBinding = videoMediaControlsHelper.getMediaControlsPlayerBinding();
        if (juniorMediaControlsPlayerBinding.isPresent()) {
            delegateManager.register(juniorMediaControlsPlayerBinding.get(), mediaControlsPlayerBindingDelegate);
        }
    }

    /**
     * willPlayWhenReady decides which event is sent: true is reported as a pause and false as a
     * play.
     */
    private final MediaControlsPlayerBinding.DelegateBase mediaControlsPlayerBindingDelegate = new MediaControlsPlayerBinding.DelegateBase() {
        @Override
        public void playPauseClicked() {
            if (videoPlayer.willPlayWhenReady()) {
                videoPlaybackPznUseCase.onVideoPause(model.getCurrentVideoNickContent(), pznData);
            } else {
                videoPlaybackPznUseCase.onVideoPlay(model.getCurrentVideoNickContent(), pznData);
            }
        }
    };
}
