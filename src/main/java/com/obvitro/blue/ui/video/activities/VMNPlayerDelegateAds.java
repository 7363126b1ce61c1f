/*
 * Reacts to ad breaks by hiding the video media controls when ads begin and, when they end,
 * showing the controls again and hiding them after a timeout.
 */
package com.obvitro.blue.ui.video.activities;

import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.model.VMNContentItem;

public class VMNPlayerDelegateAds extends VMNPlayerDelegateBase {

    private final BaseVideoMediaControlsHelper videoMediaControlsHelper;

    public VMNPlayerDelegateAds(BaseVideoMediaControlsHelper videoMediaControlsHelper) {
        this.videoMediaControlsHelper = videoMediaControlsHelper;
    }

    @Override
    public void didBeginAds(VMNContentItem item, String adsType) {
        videoMediaControlsHelper.hide();
    }

    @Override
    public void didEndAds(VMNContentItem item, String adsType, boolean adsPlayed) {
        // Runs the same way whether adsPlayed is true or false.
        videoMediaControlsHelper.showAndHideAfterTimeout();
    }
}
