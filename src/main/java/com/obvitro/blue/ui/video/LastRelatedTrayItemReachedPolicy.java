/*
 * Declares a callback for reaching the last related-tray item. The nested FetchMoreRelatedContent
 * implementation responds by asking the video activity model to fetch more related-tray content.
 */
package com.obvitro.blue.ui.video;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;

public interface LastRelatedTrayItemReachedPolicy {

    void onLastRelatedTrayItemReached();

    class FetchMoreRelatedContent implements LastRelatedTrayItemReachedPolicy {

        private final VideoActivityModel model;

        public FetchMoreRelatedContent(VideoActivityModel model) {
            this.model = model;
        }

        @Override
        public void onLastRelatedTrayItemReached() {
            model.fetchMoreRelatedTrayContent();
        }

    }

}
