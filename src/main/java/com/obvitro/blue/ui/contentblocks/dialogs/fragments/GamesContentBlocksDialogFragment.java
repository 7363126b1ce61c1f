/*
 * Games variant of the content-block dialog that places a games header item at the top of the list
 * after the base adapter setup.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import com.obvitro.blue.ui.contentblocks.items.GamesHeaderContentBlockItem;

public class GamesContentBlocksDialogFragment extends ContentBlocksDialogFragment {

    @Override
    protected void setupAdapter() {
        super.setupAdapter();
        adapter.prependItem(new GamesHeaderContentBlockItem());
    }

}
