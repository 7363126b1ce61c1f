/*
 * Spaces content-block rows in a grid-based RecyclerView. For each child, the left and right
 * offsets come from the shared horizontal-padding helper, the bottom comes from the block
 * dimensions, and the top is non-zero only for items in the first grid row. Subclasses change the
 * bottom or top by overriding the two protected hooks. The first-row top can carry an extra amount
 * that callers set and can switch off without losing the value.
 */
package com.obvitro.blue.ui.contentblocks.decorators;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvitro.blue.ui.contentblocks.BaseContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.adapters.BaseContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;

import java.util.List;

/**
 * {@link RecyclerView.ItemDecoration} for Content Blocks.
 */
public class BaseContentBlocksDecoration extends RecyclerView.ItemDecoration {

    protected final ContentBlocksDimensions contentBlocksDimensions;
    protected final BaseContentBlocksAdapter adapter;

    /**
     * The constructor configures this helper with the no-boundary type list, replacing any list
     * set on it before.
     */
    private final ContentBlocksHorizontalPadding horizontalPadding;

    /**
     * This defaults to 0, so the flag being on at construction adds nothing until an amount is
     * set.
     */
    private int extraTopPaddingOnFirstRow;
    private boolean extraTopPaddingOnFirstRowEnabled;

    public BaseContentBlocksDecoration(
            ContentBlocksDimensions contentBlocksDimensions,
            BaseContentBlocksAdapter adapter,
            List<BaseContentBlockItemType> noBoundaryHorizontalPaddingBlockItemTypes,
            ContentBlocksHorizontalPadding horizontalPadding) {
        this.contentBlocksDimensions = contentBlocksDimensions;
        this.adapter = adapter;
        this.horizontalPadding = horizontalPadding;
        this.horizontalPadding.setup(noBoundaryHorizontalPaddingBlockItemTypes);
        extraTopPaddingOnFirstRowEnabled = true;
    }

    /**
     * Sets extra top padding on the first row of items.
     */
    public void setExtraTopPaddingOnFirstRow(int extraTopPadding) {
        // Setting an amount always turns the extra padding back on, even if it was disabled
        // earlier.
        setExtraTopPaddingOnFirstRowEnabled(true);
        this.extraTopPaddingOnFirstRow = extraTopPadding;
    }

    public void setExtraTopPaddingOnFirstRowEnabled(boolean enabled) {
        this.extraTopPaddingOnFirstRowEnabled = enabled;
    }

    @Override public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // When item is being removed, its position is no longer able to be determined.
            return;
        }
        // Guaranteed to be GridLayoutManager
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        outRect.left = horizontalPadding.getLeftPadding(position);
        outRect.right = horizontalPadding.getRightPadding(position);
        outRect.bottom = getBottomPadding(position);
        outRect.top = getTopPadding(position, gridLayoutManager);
    }

    protected int getBottomPadding(int position) {
        return contentBlocksDimensions.getBottomContentBlockPadding();
    }

    protected int getTopPadding(int position, GridLayoutManager gridLayoutManager) {
        // The lookup installed on the grid must be a BaseContentBlocksSpanSizeLookup, or this cast
        // throws.
        BaseContentBlocksSpanSizeLookup spanSizeLookup
                = (BaseContentBlocksSpanSizeLookup) gridLayoutManager.getSpanSizeLookup();
        int spanCount = gridLayoutManager.getSpanCount();
        // Example: with topContentBlockPadding 24 and an extra of 40 enabled, a first-row item
        // gets 64; with the extra disabled it gets 24, and any later row gets 0.
        boolean isFirstRow = spanSizeLookup.isItemInFirstRow(position, spanCount);
        int basePadding = 0;

        if (isFirstRow) {
            basePadding += contentBlocksDimensions.getTopContentBlockPadding();
            if (extraTopPaddingOnFirstRowEnabled) {
                basePadding += extraTopPaddingOnFirstRow;
            }
        }
        return basePadding;
    }
}
