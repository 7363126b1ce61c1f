/*
 * Related-tray selection handler that uses the base behaviour and does nothing extra when a tray
 * item becomes the current video.
 */
package com.obvitro.blue.ui.video;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.olmec.rest.models.NickContent;

public class VideoRelatedItemSelectedHandler extends BaseVideoRelatedItemSelectedHandler {

    public VideoRelatedItemSelectedHandler(VideoActivityModel videoActivityModel, RelatedTrayAdapter relatedTrayAdapter) {
        super(videoActivityModel, relatedTrayAdapter);
    }

    /**
     * Empty hook: selecting a tray item triggers no extra work here.
     */
    @Override
    protected void onSetCurrentVideoContentFromRelatedTray(NickContent videoContent) {
    }
}
