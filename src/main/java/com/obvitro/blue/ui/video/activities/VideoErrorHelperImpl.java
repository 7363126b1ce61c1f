/*
 * Turns a playback failure into a general-error player exception and passes it to the error
 * handler given at construction.
 */
package com.obvitro.blue.ui.video.activities;

import com.obvitro.blue.ui.video.BaseVideoErrorHelperImpl;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;

/**
 * Video error helper that reports playback failures to the player's error handler.
 */
public class VideoErrorHelperImpl extends BaseVideoErrorHelperImpl {

    private ErrorHandler errorHandler;

    public VideoErrorHelperImpl(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onVideoPlaybackFailed() {
        // Every failure maps to the same GENERAL_ERROR code, whatever caused it.
        errorHandler.fail(PlayerException.make(ErrorCode.GENERAL_ERROR));
    }
}
