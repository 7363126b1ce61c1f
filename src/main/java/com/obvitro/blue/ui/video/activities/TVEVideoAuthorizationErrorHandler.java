package com.obvitro.blue.ui.video.activities;

/**
 * Handles TVE authorization errors during video playback.
 */
public interface TVEVideoAuthorizationErrorHandler {

    /**
     * Called when playback hits a TVE authorization error.
     */
    void onAuthorizationError();
}
