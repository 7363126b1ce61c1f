package com.obvitro.blue.ui.video.activities;

/**
 * Helper interface for dealing with ad logic.
 */
public interface AdHelper {

    void onBeginAds();

    /**
     * Time is in milliseconds.
     */
    void onUpdateAdProgress(long currentTimeMs);

    void onEndAds();

    boolean areAdsPlaying();
}
