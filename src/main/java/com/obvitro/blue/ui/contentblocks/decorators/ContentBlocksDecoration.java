/*
 * Decoration for the main content-blocks adapter. It passes an empty no-boundary list, so every
 * item gets the normal left and right block padding, and it drops the bottom padding under the two
 * header-image types so they sit directly above the next row.
 */
package com.obvitro.blue.ui.contentblocks.decorators;

import com.google.common.collect.ImmutableList;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItemType;

import java.util.List;

/**
 * Extension of {@link BaseContentBlocksDecoration} for {@link com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter}.
 */
public class ContentBlocksDecoration extends BaseContentBlocksDecoration {

    private static final List<BaseContentBlockItemType> NO_BOUNDARY_HORIZONTAL_PADDING_ITEM_TYPES
            = ImmutableList.of();

    public ContentBlocksDecoration(
            ContentBlocksDimensions contentBlocksDimensions,
            ContentBlocksAdapter adapter,
            ContentBlocksHorizontalPadding horizontalPadding) {
        super(contentBlocksDimensions, adapter,
                NO_BOUNDARY_HORIZONTAL_PADDING_ITEM_TYPES, horizontalPadding);
    }

    @Override
    protected int getBottomPadding(int position) {
        // The adapter's view type is mapped back to its block type, so the check works on item
        // kinds rather than raw view-type numbers; every other type keeps the standard bottom
        // padding.
        int viewType = adapter.getItemViewType(position);
        BaseContentBlockItemType blockType = adapter.getContentBlockItemType(viewType);
        if (blockType.equals(ContentBlockItemType.PROPERTY_HEADER_IMAGE)
                || blockType.equals(ContentBlockItemType.GAMES_HEADER_IMAGE)) {
            return 0;
        }
        return contentBlocksDimensions.getBottomContentBlockPadding();
    }
}
