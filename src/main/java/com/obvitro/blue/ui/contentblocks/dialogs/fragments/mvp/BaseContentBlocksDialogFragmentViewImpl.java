/*
 * Implements the content blocks dialog view as a RecyclerView grid. setupContentView must run
 * after the RecyclerView field is bound, because it reads resources from that view and then
 * installs the layout manager, padding, decoration, item animator, scroll listener and adapter.
 * Each scroll event adds its dy to a running vertical offset and then forwards the deltas to every
 * registered listener. scrollToTop scrolls back by that offset, and the offset is written to and
 * read from a Bundle so it survives state restoration.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.IgnoreRemoveAnimationViewHolder;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;

import java.util.ArrayList;
import java.util.List;

public class BaseContentBlocksDialogFragmentViewImpl<P extends BaseContentBlocksDialogFragmentPresenter>
        extends NickDialogFragmentViewImpl<P>
        implements BaseContentBlocksDialogFragmentView<P> {

    /**
     * Bundle key for the running scroll offset; the class-name prefix keeps it apart from other
     * keys in the same Bundle.
     */
    private static final String BUNDLE_KEY_TOTAL_SCROLL_Y =
            "BaseContentBlocksDialogFragmentViewImpl.total_scroll_y";

    protected final ContentBlocksDimensions contentBlocksDimensions;
    protected final ContentBlocksAdapter adapter;
    protected final ContentBlocksSpanSizeLookup spanSizeLookup;
    protected final ContentBlocksDecoration contentBlocksDecoration;

    @BindView(R.id.content_blocks_recycler_view)
    protected RecyclerView contentBlocksRecyclerView;

    /**
     * Stays 0 until setupContentView runs; after that it is three times the column count, for
     * example 4 columns give 12.
     */
    private int scrolledToEndThreshold;

    /**
     * Sum of every dy reported since construction or restore; restoring only sets this number and
     * does not move the list.
     */
    protected int totalContentBlocksRecyclerViewScrollY;
    protected final List<ContentBlocksScrolledListener> scrollListeners = new ArrayList<>();

    public BaseContentBlocksDialogFragmentViewImpl(P presenter,
                                                   ContentBlocksDimensions contentBlocksDimensions,
                                                   ContentBlocksAdapter adapter,
                                                   ContentBlocksSpanSizeLookup spanSizeLookup,
                                                   ContentBlocksDecoration contentBlocksDecoration) {
        super(presenter);
        this.contentBlocksDimensions = contentBlocksDimensions;
        this.adapter = adapter;
        this.spanSizeLookup = spanSizeLookup;
        this.contentBlocksDecoration = contentBlocksDecoration;
    }

    @Override
    public void setupContentView(boolean hasTopPadding) {
        setupContentBlocksRecyclerView(hasTopPadding);
    }

    @Override
    public void scrollToTop() {
        // Scrolls by the negative of the accumulated offset, for example an offset of 900 scrolls
        // by -900; the resulting scroll callback then brings the offset back toward 0.
        contentBlocksRecyclerView
                .scrollBy(0, - totalContentBlocksRecyclerViewScrollY);
    }

    @Override
    public void addContentBlocksScrollListener(ContentBlocksScrolledListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_KEY_TOTAL_SCROLL_Y, totalContentBlocksRecyclerViewScrollY);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Falls back to 0 when the key is absent, for example when the state was never saved by
        // onSaveInstanceState.
        totalContentBlocksRecyclerViewScrollY = savedInstanceState
                .getInt(BUNDLE_KEY_TOTAL_SCROLL_Y, 0);
    }

    @Override
    public void decreaseTopPaddingBy(int pixels) {
        // The extra padding is always set from the full top padding, not from the current value,
        // so repeated calls do not add up: with a top padding of 48 and 20 pixels the first row
        // gets 28 on every call.
        int topPadding = contentBlocksDimensions.getTopListPadding();
        contentBlocksDecoration.setExtraTopPaddingOnFirstRow(topPadding - pixels);
    }
    
    @Override
    public int getLastRowReachedThreshold() {
        return scrolledToEndThreshold;
    }
    
    /**
     * The offset is updated before the listeners run, so a listener that reacts by calling
     * scrollToTop already sees the new total.
     */
    protected void onContentBlocksRecyclerViewScrolled(int dx, int dy) {
        totalContentBlocksRecyclerViewScrollY += dy;

        for (ContentBlocksScrolledListener listener : scrollListeners) {
            listener.onContentBlocksScrolled(dx, dy);
        }
    }

    private void setupContentBlocksRecyclerView(boolean hasTopPadding) {
        // The span count sets the number of grid slots, while spanSizeLookup decides how many
        // slots each item occupies.
        int spanCount = contentBlocksRecyclerView.getResources()
                .getInteger(R.integer.content_block_span_count);

        int columnCount = contentBlocksRecyclerView.getResources()
                .getInteger(R.integer.content_block_column_count);
        // Three rows' worth of items, reported to the presenter through
        // getLastRowReachedThreshold.
        scrolledToEndThreshold = columnCount * 3;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                contentBlocksRecyclerView.getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        // Tells RecyclerView that changes to the adapter contents do not change the RecyclerView's
        // own size, so it can skip a full relayout on those changes.
        contentBlocksRecyclerView.setHasFixedSize(true);
        contentBlocksRecyclerView.setLayoutManager(gridLayoutManager);

        // The top padding is 0 here; the top gap comes from the decoration on the first row
        // instead, which scrolls away with the content and can be changed later by
        // decreaseTopPaddingBy.
        contentBlocksRecyclerView.setPadding(contentBlocksDimensions.getLeftListPadding(),
                0,
                contentBlocksDimensions.getRightListPadding(),
                contentBlocksDimensions.getBottomListPadding());

        contentBlocksDecoration.setExtraTopPaddingOnFirstRow(hasTopPadding
                ? contentBlocksDimensions.getTopListPadding() : 0);
        contentBlocksRecyclerView.addItemDecoration(contentBlocksDecoration);

        // Replaces the default item animator so that removals and updates behave as described in
        // the two overrides below.
        contentBlocksRecyclerView.setItemAnimator(new DefaultItemAnimator() {

            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                // Holders marked IgnoreRemoveAnimationViewHolder report their removal as finished
                // straight away, so they disappear without the fade-out animation.
                if (holder instanceof IgnoreRemoveAnimationViewHolder) {
                    dispatchRemoveFinished(holder);
                    return true;
                }
                return super.animateRemove(holder);
            }

            // Returning true makes change animations run on the existing holder instead of a
            // separate copy, so updated items do not cross-fade between two views.
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                // always reuse the existing view holder when an item is updated
                return true;
            }
        });

        // Routes every scroll through onContentBlocksRecyclerViewScrolled, which keeps the offset
        // and the listeners in step.
        contentBlocksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onContentBlocksRecyclerViewScrolled(dx, dy);
            }
        });

        // The adapter is set last, after the layout manager, padding and decoration are in place.
        contentBlocksRecyclerView.setAdapter(adapter);
    }
}
