/*
 * Defines a hand-made, serializable set of item kinds that works like an enum. Each kind answers
 * layout questions (height, image aspect ratio, whether it is featured) by delegating to a
 * ContentBlocksDimensions. Every instance adds itself to a static list when it is constructed,
 * which gives it an ordinal and lets fromOrdinal look it up again. Constants declared in
 * subclasses such as ContentBlockItemType join the same list, so they are numbered after the five
 * here, in the order their classes are initialized.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseContentBlockItemType implements Serializable {
    /**
     * Registry indexed by ordinal. It must be declared before the constants, because static
     * initializers run in textual order and the constructors below add to it.
     */
    private static final List<BaseContentBlockItemType> TYPES = new ArrayList<>();

    /**
     * The featured slots pass featuredItemsCount through, so their size depends on how many
     * featured items the block holds.
     */
    public static final BaseContentBlockItemType FIRST_FEATURED = new BaseContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getFirstFeaturedContentHeight(featuredItemsCount);
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getFirstFeaturedContentAspectRatio(featuredItemsCount);
        }

        @Override
        public boolean isFeaturedItem() {
            return true;
        }
    };
    public static final BaseContentBlockItemType SECOND_FEATURED = new BaseContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getSecondFeaturedContentHeight(featuredItemsCount);
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getSecondFeaturedContentAspectRatio(featuredItemsCount);
        }

        @Override
        public boolean isFeaturedItem() {
            return true;
        }
    };
    public static final BaseContentBlockItemType THIRD_FEATURED = new BaseContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getThirdFeaturedContentHeight(featuredItemsCount);
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getThirdFeaturedContentAspectRatio(featuredItemsCount);
        }

        @Override
        public boolean isFeaturedItem() {
            return true;
        }
    };
    /**
     * Regular items ignore featuredItemsCount and always use the fixed regular height and aspect
     * ratio.
     */
    public static final BaseContentBlockItemType REGULAR = new BaseContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getRegularContentHeight();
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getRegularContentAspectRatio();
        }

        @Override
        public boolean isFeaturedItem() {
            return false;
        }
    };
    /**
     * Flump items get a height but no aspect ratio, so callers receive null from the ratio getter.
     */
    public static final BaseContentBlockItemType FLUMP = new BaseContentBlockItemType() {
        @Override
        public int getItemHeightForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return dimensions.getFlumpHeight();
        }

        @Override
        public NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(ContentBlocksDimensions dimensions, int featuredItemsCount) {
            return null;
        }

        @Override
        public boolean isFeaturedItem() {
            return false;
        }
    };

    /**
     * Position in TYPES at construction time, so FIRST_FEATURED is 0, SECOND_FEATURED 1,
     * THIRD_FEATURED 2, REGULAR 3 and FLUMP 4.
     */
    private final int ordinal;

    /**
     * The constructor is protected, so only subclasses create types, and the order in which they
     * are constructed fixes each ordinal.
     */
    protected BaseContentBlockItemType() {
        ordinal = TYPES.size();
        TYPES.add(this);
    }

    public int ordinal() {
        return ordinal;
    }

    /**
     * Reverse of ordinal(). An index outside 0 to size minus 1 throws IndexOutOfBoundsException
     * from List.get.
     */
    public static BaseContentBlockItemType fromOrdinal(int ordinal) {
        return TYPES.get(ordinal);
    }

    public abstract int getItemHeightForFeaturedItemsCount(
            ContentBlocksDimensions dimensions, int featuredItemsCount);

    public abstract NickImageAspectRatio getItemAspectRatioForFeaturedItemsCount(
            ContentBlocksDimensions dimensions, int featuredItemsCount);

    public abstract boolean isFeaturedItem();
}
