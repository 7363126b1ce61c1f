/*
 * Supplies spacing for each item of a RecyclerView tray. The constructor resolves five dimension
 * resources, chosen by subclass hooks, into pixel sizes once. getItemOffsets then applies them to
 * each child: the first item gets its own left margin, and only the last item gets a right margin.
 */
package com.obvitro.blue.ui.video.decorators;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRelatedTrayDecoration extends RecyclerView.ItemDecoration {
    private final int leftFirst;
    private final int left;
    private final int top;
    private final int bottom;
    private final int rightLast;

    /**
     * The abstract id hooks are called here, before any subclass constructor body runs, so
     * implementations must return constants rather than read subclass fields.
     */
    public BaseRelatedTrayDecoration(Resources resources) {
        leftFirst = resources.getDimensionPixelSize(getLeftFirstMarginId());
        left = resources.getDimensionPixelSize(getLeftMarginId());
        top = resources.getDimensionPixelSize(getTopMarginId());
        bottom = resources.getDimensionPixelSize(getBottomMarginId());
        rightLast = resources.getDimensionPixelSize(getRightLastMarginId());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? leftFirst : left;
        outRect.top = top;
        // Example: with 5 items, position 4 gets rightLast and positions 0 to 3 get a right offset
        // of 0.
        outRect.right = position == parent.getAdapter().getItemCount() - 1 ? rightLast : 0;
        outRect.bottom = bottom;
    }

    protected abstract int getLeftFirstMarginId();

    protected abstract int getLeftMarginId();

    protected abstract int getTopMarginId();

    protected abstract int getBottomMarginId();

    protected abstract int getRightLastMarginId();
}
