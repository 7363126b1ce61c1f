/*
 * Presenter contract for the dialog view, adding hooks for downward scrolling of the list and for
 * the end of an item's scale-down animation.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;

public interface ContentBlocksDialogFragmentPresenter
        extends BaseContentBlocksDialogFragmentPresenter<ContentBlocksDialogFragmentView> {
    void onRecycleViewScrolled();
    void onContentBlockItemViewScaledDown(
            int position, FlumpContentBlockItem contentBlockItem);
}
