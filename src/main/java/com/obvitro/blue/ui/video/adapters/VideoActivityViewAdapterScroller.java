/*
 * Smoothly scrolls the screen's view to the tray adapter's selected position, and skips the scroll
 * when there is no selection.
 */
package com.obvitro.blue.ui.video.adapters;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

public class VideoActivityViewAdapterScroller implements VideoActivityViewAdapter.RelatedTrayScroller {

    private final VideoActivityView view;
    private final RelatedTrayAdapter relatedTrayAdapter;

    public VideoActivityViewAdapterScroller(VideoActivityView view, RelatedTrayAdapter relatedTrayAdapter) {
        this.view = view;
        this.relatedTrayAdapter = relatedTrayAdapter;
    }

    @Override
    public void performScrolling() {
        int selectedItemPosition = relatedTrayAdapter.getSelectedItemPosition();

        // getSelectedItemPosition returns -1 when nothing is selected or the selection is not in
        // the list, and that case is skipped here.
        if(selectedItemPosition > -1) {
            view.smoothScrollToPosition(selectedItemPosition);
        }
    }
}
