/*
 * Declares the view contract a mobile video screen offers its VideoActivityPresenter, joining the
 * base video view, error slate handling, TVE messages and ad time display with mobile-only calls.
 * These cover the volume bar, top frame and TV rating visibility, caption placement, the screen-on
 * and secure-window flags, and switching between a simulcast and a regular layout.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.app.Activity;
import android.widget.SeekBar;

import com.obvitro.blue.tve.TVEDisplayMessageView;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.obvitro.blue.ui.video.views.ClosedCaptionsImageView;

public interface BaseMobileVideoActivityView extends
        TVEDisplayMessageView,
        NickView<VideoActivityPresenter>,
        VideoAdTimeRemainingView,
        BaseVideoActivityView,
        ErrorViewHandler {

    void setKeepScreenOn(boolean isPlaying);

    void enableDisplayAndScreenshotSecurity(Activity activity);

    /**
     * In the mobile implementation this call is ignored while the simulcast layout is shown.
     */
    void setRelatedTrayVisibility(boolean visibility);

    void setVolumeProgress(int progress);

    void setVolumeMaxProgress(int maxProgress);

    void setOnVolumeSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onVolumeSeekBarChangeListener);

    void setTopFrameTextVisibility(boolean visibility);

    void setTopFrameColor(int color);

    void setShowVideoErrorBackgroundVisibility(boolean visibility);

    boolean isVolumeBarVisible();

    void setTVRatingVisibility(boolean visibility);

    void displaySimulcastView();

    void displayRegularView();

    void resetCaptionsPosition();

    void moveCaptionsAboveMediaControls();

    ClosedCaptionsImageView getCCButton();
}
