/*
 * Gives each grid position a span size, looked up by the content block item type the adapter
 * reports for it. The size table is rebuilt whenever the adapter reports a new featured item
 * count.
 */
package com.obvitro.blue.ui.contentblocks;

import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.adapters.BaseContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseContentBlocksSpanSizeLookup
        extends GridLayoutManager.SpanSizeLookup
        implements BaseContentBlocksAdapter.OnFeaturedItemsCountChangedListener {

    protected final Map<BaseContentBlockItemType, Integer> spanSizes = new HashMap<>();

    protected final Resources resources;
    protected final BaseContentBlocksAdapter adapter;

    protected int spanCount;
    protected int columnCount;

    public BaseContentBlocksSpanSizeLookup(Resources resources, BaseContentBlocksAdapter adapter) {
        this.resources = resources;
        this.adapter = adapter;

        setup();
        // setup runs first so that spanCount and columnCount are set before any span size is
        // computed.
        recalculateSpanSizes(0);
    }

    @Override
    public int getSpanSize(int position) {
        int homeItemType = adapter.getItemViewType(position);
        BaseContentBlockItemType contentBlockItemType = adapter.getContentBlockItemType(homeItemType);
        // Each type the adapter can report needs an entry, since a missing one unboxes null and
        // throws NullPointerException.
        return spanSizes.get(contentBlockItemType);
    }

    @Override
    public void onFeaturedItemsCountChanged(int featuredItemsCount) {
        recalculateSpanSizes(featuredItemsCount);
    }

    public int getPossibleItemsInFirstRowCount() {
        // Position 0 is always counted, then positions are tested until one falls outside span
        // group 0. For example, with spanCount 6 and every item spanning 2, positions 1 and 2 are
        // in group 0 and position 3 is not, giving 3.
        int countAccumulator = 1;
        int pos = 0;
        while (isItemInFirstRow(++pos, spanCount)) {
            countAccumulator++;
        }
        return countAccumulator;
    }

    public boolean isItemInFirstRow(int position, int spanCount) {
        return (getSpanGroupIndex(position, spanCount) == 0);
    }

    /**
     * Initialize any lazy variables (for example lazy resource initialization)
     * {@link #spanCount} must be set in this method
     */
    protected void setup() {
        spanCount = resources.getInteger(R.integer.content_block_span_count);
        columnCount = resources.getInteger(R.integer.content_block_column_count);
    }

    protected void recalculateSpanSizes(int featuredItemsCount) {
        // This implementation only empties the table.
        spanSizes.clear();
    }
}
