/*
 * Works out each item's left and right offsets from its block type. Types in the configured list
 * get the negative of the list padding on that side, and all others get the standard block
 * padding. Example: with a left list padding of 16, a listed type gets -16 on the left, stretching
 * it across that padding.
 */
package com.obvitro.blue.ui.contentblocks.decorators;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.adapters.BaseContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;

import java.util.List;

/**
 * Helper for determining the left and right padding of a CB
 */
public class ContentBlocksHorizontalPadding {

    private final ContentBlocksDimensions contentBlocksDimensions;
    private final BaseContentBlocksAdapter adapter;

    /**
     * This is null until setup is called; getLeftPadding and getRightPadding throw
     * NullPointerException before then.
     */
    private List<BaseContentBlockItemType> noBoundaryHorizontalPaddingItemTypes;

    public ContentBlocksHorizontalPadding(ContentBlocksDimensions contentBlocksDimensions,
                                          BaseContentBlocksAdapter adapter) {
        this.contentBlocksDimensions = contentBlocksDimensions;
        this.adapter = adapter;
    }

    public void setup(List<BaseContentBlockItemType> noBoundaryHorizontalPaddingItemTypes) {
        this.noBoundaryHorizontalPaddingItemTypes = noBoundaryHorizontalPaddingItemTypes;
    }

    public int getLeftPadding(int position) {
        if (noBoundaryHorizontalPaddingItemTypes.contains(getItemType(position))) {
            return -contentBlocksDimensions.getLeftListPadding();
        } else {
            return contentBlocksDimensions.getLeftContentBlockPadding();
        }
    }

    public int getRightPadding(int position) {
        if (noBoundaryHorizontalPaddingItemTypes.contains(getItemType(position))) {
            return -contentBlocksDimensions.getRightListPadding();
        } else {
            return contentBlocksDimensions.getRightContentBlockPadding();
        }
    }

    /**
     * Looks up the view type at the position and maps it to its block type through the adapter.
     */
    private BaseContentBlockItemType getItemType(int position) {
        int viewType = adapter.getItemViewType(position);
        return adapter.getContentBlockItemType(viewType);
    }
}
