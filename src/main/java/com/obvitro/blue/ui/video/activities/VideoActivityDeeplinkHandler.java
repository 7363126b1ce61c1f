package com.obvitro.blue.ui.video.activities;

import com.obvitro.olmec.rest.models.NickProperty;

/**
 * Handles deeplinking out of a VideoActivity
 */
public interface VideoActivityDeeplinkHandler {

    /**
     * Called on the finish of the deeplinked Activity
     */
    public void onDeeplinkedActivityFinish(NickProperty deeplinkedProperty);
}
