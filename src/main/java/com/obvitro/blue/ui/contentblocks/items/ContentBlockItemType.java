/*
 * Adds two header item kinds to the shared type registry, and neither is featured. The games
 * header lets the layout size it from its content. The property header uses the dimensions' image
 * height minus a hidden part, together with the header aspect ratio.
 */
package com.obvitro.blue.ui.contentblocks.items;

import android.widget.LinearLayout;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;

public abstract class ContentBlockItemType extends BaseContentBlockItemType {
    public static final ContentBlockItemType GAMES_HEADER_IMAGE = new ContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(
                ContentBlocksDimensions dimensions, int featuredItemsCount) {
            // WRAP_CONTENT is a layout constant, not a pixel height, so this value only makes
            // sense as a LayoutParams height.
            return LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(
                ContentBlocksDimensions dimensions, int featuredItemsCount) {
            // There is no aspect ratio here, so callers get null.
            return null;
        }

        @Override
        public boolean isFeaturedItem() {
            return false;
        }
    };

    public static final ContentBlockItemType PROPERTY_HEADER_IMAGE = new ContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(
                ContentBlocksDimensions dimensions, int featuredItemsCount) {
            // The visible row is shorter than the image: for example, a 400 image height with 100
            // hidden gives a 300 row.
            return dimensions.getHeaderImageHeight() - dimensions.getHeaderImageHiddenPartHeight();
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(
                ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getHeaderImageAspectRatio();
        }

        @Override
        public boolean isFeaturedItem() {
            return false;
        }
    };
}
