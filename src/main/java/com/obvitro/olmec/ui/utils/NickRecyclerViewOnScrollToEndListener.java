/*
 * A scroll listener that checks, each time scrolling comes to rest, whether the last visible item
 * is within endThreshold of the item count, and if so calls onScrolledToEnd. It can fire on every
 * idle while the list stays near its end.
 */
package com.obvitro.olmec.ui.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Notifies when scrolling stops within endThreshold items of the end of the list.
 */
public abstract class NickRecyclerViewOnScrollToEndListener extends RecyclerView.OnScrollListener {

    private final int endThreshold;
    private final LinearLayoutManager layoutManager;

    public NickRecyclerViewOnScrollToEndListener(int endThreshold, LinearLayoutManager layoutManager) {
        this.endThreshold = endThreshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // With 20 items and a threshold of 3, stopping with item 17 last fires (17 + 3 >= 20)
            // and item 16 does not. An empty list reports -1 as the last visible item, so it fires
            // for any threshold of 1 or more.
            if (lastVisibleItem + endThreshold >= totalItemCount) {
                onScrolledToEnd();
            }
        }
    }

    public abstract void onScrolledToEnd();
}
