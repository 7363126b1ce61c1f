/*
 * A linear layout manager that holds back smooth scrolls aimed past the adapter's current items.
 * Such a request is posted to the RecyclerView after a short delay, by which time the items may
 * exist. In-range requests go straight to doSmoothScrollToPosition, which subclasses override to
 * change how the scroll runs. The posted runnable is kept so it can be removed when the view
 * detaches.
 */
package com.obvitro.olmec.ui.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class NickLinearLayoutManager extends LinearLayoutManager {

    /**
     * Delay in milliseconds before a held-back scroll is requested again.
     */
    private static final long ANIMATION_DELAY = 100L;

    private SmoothScrollRunnable currentSmoothScrollRunnable;

    public NickLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // With 5 items, a request for position 5 is out of range, so it is retried after 100 ms.
        // The retry goes through recyclerView.smoothScrollToPosition, which re-enters this method
        // with the item count at that time.
        if (position >= state.getItemCount()) {
            currentSmoothScrollRunnable = new SmoothScrollRunnable(recyclerView, position);
            recyclerView.postDelayed(currentSmoothScrollRunnable, ANIMATION_DELAY);
        } else {
            doSmoothScrollToPosition(recyclerView, state, position);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Drop any pending delayed scroll so it doesn't run once the view is detached.
        view.removeCallbacks(currentSmoothScrollRunnable);
    }

    protected void doSmoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    static class SmoothScrollRunnable implements Runnable {

        private final RecyclerView recyclerView;
        private final int position;

        public SmoothScrollRunnable(RecyclerView recyclerView, int position) {
            this.recyclerView = recyclerView;
            this.position = position;
        }

        @Override
        public void run() {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
