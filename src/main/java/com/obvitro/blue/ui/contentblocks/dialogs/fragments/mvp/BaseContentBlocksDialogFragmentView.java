/*
 * Declares what a content blocks dialog view offers its presenter: list setup, scroll
 * notifications, scrolling back to the top, adjusting the top padding, and saving and restoring
 * its state through a Bundle.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.os.Bundle;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface BaseContentBlocksDialogFragmentView<P extends BaseContentBlocksDialogFragmentPresenter>
        extends NickDialogFragmentView<P> {

    void setupContentView(boolean hasTopPadding);
    int getLastRowReachedThreshold();
    void addContentBlocksScrollListener(ContentBlocksScrolledListener listener);
    void scrollToTop();
    void decreaseTopPaddingBy(int pixels);

    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * Receives the horizontal and vertical scroll deltas of the content list each time it scrolls.
     */
    interface ContentBlocksScrolledListener {
        void onContentBlocksScrolled(int dx, int dy);
    }
}
