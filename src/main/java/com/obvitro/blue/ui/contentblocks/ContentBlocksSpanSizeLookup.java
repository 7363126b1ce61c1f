/*
 * Sets how many grid spans each content block item type takes, building on the spanCount,
 * columnCount and base entries computed by the parent. When content blocks are shown in portrait,
 * every featured item spans the full row. Otherwise the featured layout depends on how many
 * featured items exist, from zero to three. Regular and flump items share one column width, and
 * header images span the full row.
 */
package com.obvitro.blue.ui.contentblocks;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.adapters.BaseContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItemType;

public class ContentBlocksSpanSizeLookup extends BaseContentBlocksSpanSizeLookup {

    private boolean showContentBlocksInPortrait;

    public ContentBlocksSpanSizeLookup(Resources resources, BaseContentBlocksAdapter adapter) {
        super(resources, adapter);
    }

    @Override
    protected void setup() {
        super.setup();
        // Read once during setup; recalculateSpanSizes uses it on every pass.
        showContentBlocksInPortrait = resources.getBoolean(R.bool.show_content_blocks_in_portrait);
    }

    @Override
    protected void recalculateSpanSizes(int featuredItemsCount) {
        // The parent runs first so spanCount and columnCount are current before these entries
        // override its map.
        super.recalculateSpanSizes(featuredItemsCount);
        if (showContentBlocksInPortrait) {
            // Each featured item gets its own full row, whatever the featured count.
            spanSizes.put(ContentBlockItemType.FIRST_FEATURED, spanCount);
            spanSizes.put(ContentBlockItemType.SECOND_FEATURED, spanCount);
            spanSizes.put(ContentBlockItemType.THIRD_FEATURED, spanCount);
        } else {
            // With spanCount 6: one item takes 6, two take 3 each, and three take 6, then 2 and 4.
            // Integer division can leave spans unused: with spanCount 7 and three items, the
            // second row is 2 + 4 = 6.
            switch (featuredItemsCount) {
                case 0:
                    break;
                case 1:
                    spanSizes.put(ContentBlockItemType.FIRST_FEATURED, spanCount);
                    break;
                case 2:
                    spanSizes.put(ContentBlockItemType.FIRST_FEATURED, spanCount / 2);
                    spanSizes.put(ContentBlockItemType.SECOND_FEATURED, spanCount / 2);
                    break;
                case 3:
                    spanSizes.put(ContentBlockItemType.FIRST_FEATURED, spanCount);
                    spanSizes.put(ContentBlockItemType.SECOND_FEATURED, spanCount / 3);
                    spanSizes.put(ContentBlockItemType.THIRD_FEATURED, spanCount * 2 / 3);
                    break;
                default:
                    // More than three featured items has no layout and throws.
                    throw new RuntimeException("Unknown case, featuredItemsCount: "
                            + featuredItemsCount);
            }
        }
        // With spanCount 6 and columnCount 3, regular and flump items each take 2 spans.
        spanSizes.put(ContentBlockItemType.REGULAR, spanCount / columnCount);
        spanSizes.put(BaseContentBlockItemType.FLUMP, spanCount / columnCount);
        spanSizes.put(ContentBlockItemType.PROPERTY_HEADER_IMAGE, spanCount);
        spanSizes.put(ContentBlockItemType.GAMES_HEADER_IMAGE, spanCount);
    }
}
