/*
 * Runs smooth scrolls that end with the target item aligned to the start of the list, then shifted
 * by an amount from the caller's ScrollOffset. It plugs into the base manager's
 * doSmoothScrollToPosition hook, so held-back out-of-range requests get the same alignment once
 * they run.
 */
package com.obvitro.olmec.ui.layoutmanagers;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SnapToStartWithOffsetLayoutManager extends NickLinearLayoutManager {

    private final ScrollOffset scrollOffset;

    public SnapToStartWithOffsetLayoutManager(Context context, int orientation, boolean reverseLayout,
                                              ScrollOffset scrollOffset) {
        super(context, orientation, reverseLayout);
        this.scrollOffset = scrollOffset;
    }

    @Override
    protected void doSmoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = createScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private LinearSmoothScroller createScroller(final RecyclerView recyclerView) {
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager so the scroller knows which direction the target
                // lies in, even before the target is laid out.
                return SnapToStartWithOffsetLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                // Passing -1 (SNAP_TO_START) ignores the requested snap preference. The offset is
                // then added, so a start-aligned distance of -200 with an offset of 40 gives -160.
                return super.calculateDxToMakeVisible(view, -1) +
                        scrollOffset.getValue(recyclerView, view);
            }
        };
    }

    public interface ScrollOffset {

        int getValue(RecyclerView recyclerView, View view);
    }

}
