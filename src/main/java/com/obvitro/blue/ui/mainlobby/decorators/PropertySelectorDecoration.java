/*
 * Computes the spacing a RecyclerView puts around each property-selector item. The four margins
 * are read from dimension resources once, in the constructor, and getItemOffsets applies them to
 * each child as it is laid out. Top and bottom insets go on every item, while the horizontal
 * insets depend on the item's adapter position.
 */
package com.obvitro.blue.ui.mainlobby.decorators;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nickappintl.android.nickjr.R;

public class PropertySelectorDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PropertySelectorDecoration(final Resources resources) {
        left = resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_left_margin);
        top = resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_top_margin);
        bottom = resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_bottom_margin);
        right = resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_right_margin);
    }

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView recyclerView,
                               final RecyclerView.State state) {
        final int position = recyclerView.getChildAdapterPosition(view);
        // Left margin only before the first item, right margin after every item but the last.
        outRect.left = position == 0 ? left : 0;
        outRect.top = top;
        // For example, with three items, position 2 equals getItemCount() - 1 and gets no right
        // inset, while positions 0 and 1 get it; a single item gets the left inset and no right
        // one.
        outRect.right = position != recyclerView.getAdapter().getItemCount() - 1 ? right : 0;
        outRect.bottom = bottom;
    }

}
