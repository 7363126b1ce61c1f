/*
 * User events the video screen forwards: touches and clicks on the controls, back button actions,
 * and reaching the related tray's last item.
 */
package com.obvitro.blue.ui.video.activities.mvp;

public interface VideoActivityPresenter {

    void onTopFrameTouchPaneTouched();
    void onStartedTouchingControlsRoot();
    void onStoppedTouchingControlsRoot();
    void onControlsRootClicked();
    void onBackButtonPressed();
    void onBackButtonTouchedDown();
    void onLastRelatedTrayItemReached();
}
