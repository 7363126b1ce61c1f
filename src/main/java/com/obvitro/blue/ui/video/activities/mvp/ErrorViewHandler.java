/*
 * Declares how the presenter hides the loading spinner and shows or hides the error slate and its
 * additional lines.
 */
package com.obvitro.blue.ui.video.activities.mvp;

public interface ErrorViewHandler {

    void dismissProgressBar();

    void setErrorSlateVisibility(boolean visible);

    void setAdditionalErrorSlateVisibility(boolean visible);

    void setAdditionalErrorSlateLineTwoVisibility(boolean isVisible);
}
