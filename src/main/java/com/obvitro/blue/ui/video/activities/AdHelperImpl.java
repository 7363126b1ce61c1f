/*
 * Keeps a flag for whether ads are playing and, when ads begin, switches the shared media controls
 * helper to show only its top frame continuously.
 */
package com.obvitro.blue.ui.video.activities;

import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;

/**
 * Ad helper which tracks whether ads are playing and updates the media controls appropriately.
 */
public class AdHelperImpl implements AdHelper {

    private final MobileVideoMediaControlsHelper mediaControlsHelper;

    private boolean adsPlaying;

    public AdHelperImpl(MobileVideoMediaControlsHelper mediaControlsHelper) {
        this.mediaControlsHelper = mediaControlsHelper;
    }

    @Override
    public void onBeginAds() {
        mediaControlsHelper.showOnlyTopFrameContinuously();
        adsPlaying = true;
    }

    @Override
    public void onUpdateAdProgress(long currentTimeMs) {
    }

    /**
     * Only clears the flag; the top-frame-only mode set in onBeginAds is not changed back here.
     */
    @Override
    public void onEndAds() {
        adsPlaying = false;
    }

    @Override
    public boolean areAdsPlaying() {
        return adsPlaying;
    }
}
