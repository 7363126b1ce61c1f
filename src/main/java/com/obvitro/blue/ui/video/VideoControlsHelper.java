package com.obvitro.blue.ui.video;

/**
 * Controls operations that error handling needs from any controls helper.
 */
public interface VideoControlsHelper {

    void setShowingErrorSlate(boolean showingErrorSlate);

    void showOnlyBackButtonContinuously();
}
