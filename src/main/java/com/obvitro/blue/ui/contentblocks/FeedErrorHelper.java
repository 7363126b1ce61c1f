/*
 * Lets a feed component register one callback for ordinary and critical feed errors.
 */
package com.obvitro.blue.ui.contentblocks;

public interface FeedErrorHelper {

    interface OnFeedErrorCallback {

        void onFeedError();

        void onCriticalFeedError();
    }

    void setOnFeedErrorCallback(OnFeedErrorCallback onFeedErrorCallback);
}
