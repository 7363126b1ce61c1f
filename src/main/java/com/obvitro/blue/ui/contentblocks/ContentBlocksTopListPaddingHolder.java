/*
 * Lowers the list's top padding through the view and refreshes the first-row items so they redraw
 * with it. The amount is kept so it can be saved to a bundle and applied again on restore.
 */
package com.obvitro.blue.ui.contentblocks;

import android.os.Bundle;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;

public class ContentBlocksTopListPaddingHolder {

    private final ContentBlocksDialogFragmentView view;

    private final ContentBlocksSpanSizeLookup spanSizeLookup;

    private final ContentBlocksAdapter adapter;

    private int decreaseTopPaddingBy;

    public ContentBlocksTopListPaddingHolder(ContentBlocksAdapter adapter,
                                             ContentBlocksDialogFragmentView view,
                                             ContentBlocksSpanSizeLookup spanSizeLookup) {
        this.adapter = adapter;
        this.view = view;
        this.spanSizeLookup = spanSizeLookup;
    }

    public void decreaseTopListPadding(int topPaddingToDecrease) {
        // Zero is ignored entirely, so a previously stored amount stays as it was.
        if (topPaddingToDecrease == 0) {
            return;
        }
        decreaseTopPaddingBy = topPaddingToDecrease;
        view.decreaseTopPaddingBy(decreaseTopPaddingBy);
        // With no items there is nothing to refresh; the view padding is still changed.
        if (adapter.getItemCount() == 0) {
            return;
        }
        // Capped by the item count: with 2 items and room for 4 in the first row, only 2 are
        // refreshed.
        final int itemsChangedCount = Math.min(
                adapter.getItemCount(),
                spanSizeLookup.getPossibleItemsInFirstRowCount()
        );
        // Refresh the items of the first row so they pick up the new padding.
        adapter.notifyItemRangeChanged(0, itemsChangedCount);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves the last non-zero amount, or 0 if none was ever applied.
        outState.putInt(
                "ContentBlocksTopListPaddingHolder.decreaseTopPaddingBy",
                decreaseTopPaddingBy
        );
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores through the same path, so a missing key reads as 0 and changes nothing.
        decreaseTopListPadding(savedInstanceState.getInt(
                "ContentBlocksTopListPaddingHolder.decreaseTopPaddingBy"));
    }
}
