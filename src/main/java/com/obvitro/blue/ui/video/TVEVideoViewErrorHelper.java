/*
 * Puts the video view into its generic error state: it shows the error slate, marks the controls
 * helper as showing it, hides the second error line and reduces the controls to a back button.
 */
package com.obvitro.blue.ui.video;

import com.obvitro.blue.ui.video.activities.mvp.ErrorViewHandler;

public class TVEVideoViewErrorHelper {

    private ErrorViewHandler viewHandler;
    private VideoControlsHelper controlsHelper;

    public TVEVideoViewErrorHelper(ErrorViewHandler viewHandler,
                                   VideoControlsHelper controlsHelper) {
        this.viewHandler = viewHandler;
        this.controlsHelper = controlsHelper;
    }

    public void showVideoViewGenericError() {
        // The error slate flag is set first, so the controls helper's later show and hide calls
        // keep the controls root and tray hidden.
        initErrors();
        controlsHelper.showOnlyBackButtonContinuously();
    }

    public void dismissVideoViewProgressBar() {
        viewHandler.dismissProgressBar();
    }

    private void initErrors() {
        viewHandler.setErrorSlateVisibility(true);
        controlsHelper.setShowingErrorSlate(true);
        viewHandler.setAdditionalErrorSlateLineTwoVisibility(false);
    }
}
