/*
 * Computes all pixel sizes and image aspect ratios for the content-block grid once, at
 * construction, from the real display size and dimension resources. The constructor first decides
 * whether the display is narrower than a threshold aspect ratio (the NOTLONG case) and picks the
 * matching resource-id sets. It then reads the padding fractions, builds the inner
 * ContentBlockHeights, which reads the chosen heightDimenResId, and derives the list padding from
 * those heights. Each size is a resource fraction multiplied by the display width or height and
 * truncated to int. Featured sizes depend on how many featured items there are, from one to three;
 * any other count throws.
 */
package com.obvitro.blue.ui.contentblocks;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.ui.utils.ViewUtils;

import timber.log.Timber;

public class ContentBlocksDimensions {

    /**
     * True when check_aspect_ratio is on and the display's width/height ratio is below
     * aspect_ratio_threshold; it selects the _notlong resource variants for heights, paddings and
     * the header image.
     */
    private final boolean usingNotLong;

    private final int leftListPadding;
    private final int topListPadding;
    private final int rightListPadding;
    private final int bottomListPadding;

    private final int leftContentBlockPadding;
    private final int topContentBlockPadding;
    private final int rightContentBlockPadding;
    private final int bottomContentBlockPadding;

    /**
     * Not final because readMarginPercentages fills them in after the constructor has chosen
     * paddingDimenResId.
     */
    private float bottomContentBlockPaddingPercent;
    private float leftRightContentBlockPaddingPercent;

    private final ContentBlockHeights heights;

    private final ContentBlockAspectRatios aspectRatios;

    private final HeaderImageDimens headerImageDimens;

    private final HeightDimenResId heightDimenResId;
    private final PaddingDimenResId paddingDimenResId;

    public ContentBlocksDimensions(Resources resources, Display display, int listTopPaddingDimen) {
        Point displaySize = ViewUtils.getRealDisplaySize(display);
        usingNotLong = useNotLong(displaySize, resources);
        // The resource-id sets must be chosen before readMarginPercentages runs and before
        // ContentBlockHeights is built, since both read them; reordering would dereference a null
        // enum field.
        if (usingNotLong) {
            heightDimenResId = HeightDimenResId.NOTLONG;
            paddingDimenResId = PaddingDimenResId.NOTLONG;
        } else {
            heightDimenResId = HeightDimenResId.REGULAR;
            paddingDimenResId = PaddingDimenResId.REGULAR;
        }
        readMarginPercentages(resources);

        int width = displaySize.x;
        int height = displaySize.y;
        // With the portrait flag set, block heights and side padding scale with the display width;
        // otherwise they scale with the height. Example: a dimension of 1080 and a fraction of
        // 0.05 give (int) 54.0 = 54 pixels on each side.
        if (resources.getBoolean(R.bool.show_content_blocks_in_portrait)) {
            heights = new ContentBlockHeights(resources, width);
            leftContentBlockPadding = (int) (width * leftRightContentBlockPaddingPercent);
        } else {
            heights = new ContentBlockHeights(resources, height);
            leftContentBlockPadding = (int) (height * leftRightContentBlockPaddingPercent);
        }
        // Side padding is symmetric, and the top block padding is fixed at zero.
        rightContentBlockPadding = leftContentBlockPadding;
        topContentBlockPadding = 0;
        // Bottom padding always scales with the display height, whatever the orientation flag.
        bottomContentBlockPadding = (int) (height * bottomContentBlockPaddingPercent);

        int columnCount = resources.getInteger(R.integer.content_block_column_count);
        // Centres the grid by treating each column as a block whose width equals the regular
        // content height, plus its two side paddings, and putting half the leftover width on each
        // side. Example: width 1920, three columns, height 400 and paddings of 40 give (1920 - 3 *
        // 480) / 2 = 240. The result is negative when the columns are wider than the display.
        leftListPadding = (width - columnCount * (heights.getRegularContentHeight() +
                leftContentBlockPadding + rightContentBlockPadding)) / 2;

        rightListPadding = leftListPadding;
        bottomListPadding = 0;
        // A resource id of 0 means no extra top padding. Half the bottom block padding is always
        // added; for example, id 0 and a bottom padding of 30 give 15.
        topListPadding = (listTopPaddingDimen != 0 ?
                resources.getDimensionPixelSize(listTopPaddingDimen) : 0)
                + bottomContentBlockPadding / 2;

        aspectRatios = new ContentBlockAspectRatios(resources);

        // The header image is always sized from the display height, independent of the portrait
        // flag.
        headerImageDimens = new HeaderImageDimens(resources, height, usingNotLong);
    }

    public boolean isUsingNotLong() {
        return usingNotLong;
    }

    public int getLeftListPadding() {
        return leftListPadding;
    }

    public int getTopListPadding() {
        return topListPadding;
    }

    public int getRightListPadding() {
        return rightListPadding;
    }

    public int getBottomListPadding() {
        return bottomListPadding;
    }

    public int getRegularContentHeight() {
        return heights.getRegularContentHeight();
    }

    /**
     * Delegates to ContentBlockHeights; featuredItemsCount must be 1 to 3, or a RuntimeException
     * is thrown.
     */
    public int getFirstFeaturedContentHeight(int featuredItemsCount) {
        return heights.getFirstFeaturedContentHeight(featuredItemsCount);
    }

    /**
     * Valid only for 2 or 3 featured items; any other count throws.
     */
    public int getSecondFeaturedContentHeight(int featuredItemsCount) {
        return heights.getSecondFeaturedContentHeight(featuredItemsCount);
    }

    /**
     * Only a three-featured value exists for the third slot, so the count parameter is not
     * consulted.
     */
    public int getThirdFeaturedContentHeight(int featuredItemsCount) {
        return heights.getThirdFeaturedContentHeight();
    }

    public int getTopContentBlockPadding() {
        return topContentBlockPadding;
    }

    public int getLeftContentBlockPadding() {
        return leftContentBlockPadding;
    }

    public int getRightContentBlockPadding() {
        return rightContentBlockPadding;
    }

    public int getBottomContentBlockPadding() {
        return bottomContentBlockPadding;
    }

    public NickImageAspectRatio getRegularContentAspectRatio() {
        return aspectRatios.getRegularContentAspectRatio();
    }

    public NickImageAspectRatio getFirstFeaturedContentAspectRatio(int featuredItemsCount) {
        return aspectRatios.getFirstFeaturedAspectRatio(featuredItemsCount);
    }

    public NickImageAspectRatio getSecondFeaturedContentAspectRatio(int featuredItemsCount) {
        return aspectRatios.getSecondFeaturedAspectRatio(featuredItemsCount);
    }

    /**
     * As with the third height, only the three-featured ratio exists, and the count is not
     * consulted.
     */
    public NickImageAspectRatio getThirdFeaturedContentAspectRatio(int featuredItemsCount) {
        return aspectRatios.getThirdFeaturedAspectRatio();
    }

    /**
     * Flump blocks share the regular block height.
     */
    public int getFlumpHeight() {
        return heights.getRegularContentHeight();
    }

    public int getHeaderImageWidth() {
        return headerImageDimens.width;
    }

    public int getHeaderImageHeight() {
        return headerImageDimens.height;
    }

    public int getHeaderImageHiddenPartHeight() {
        return headerImageDimens.hiddenPartHeight;
    }

    public NickImageAspectRatio getHeaderImageAspectRatio() {
        return headerImageDimens.aspectRatio;
    }

    /**
     * Returns false without measuring when check_aspect_ratio is off. Example: a 1280x800 display
     * has a ratio of 1.6, so against a threshold of 1.7 it takes the NOTLONG set, while 1920x1080
     * (about 1.78) does not.
     */
    private boolean useNotLong(Point displaySize, Resources resources) {
        if (!resources.getBoolean(R.bool.check_aspect_ratio)) {
            return false;
        }
        float aspectRatio = readAspectRatio(resources);
        float displayAspectRatio = ((float) displaySize.x) / (displaySize.y * 1f);
        Timber.d("Aspect ratio: " + displayAspectRatio);
        return displayAspectRatio < aspectRatio;
    }

    /**
     * Reads the threshold as a raw float value; passing true for resolveRefs follows resource
     * references to the final value.
     */
    private float readAspectRatio(Resources resources) {
        TypedValue tv = new TypedValue();
        resources.getValue(R.dimen.aspect_ratio_threshold, tv, true);
        return tv.getFloat();
    }

    /**
     * Reuses one TypedValue for both reads; each getValue call overwrites it, so each float is
     * copied out before the next read.
     */
    private void readMarginPercentages(Resources resources) {
        TypedValue tv = new TypedValue();

        resources.getValue(paddingDimenResId.bottomContentBlockPaddingPercent, tv, true);
        bottomContentBlockPaddingPercent = tv.getFloat();

        resources.getValue(paddingDimenResId.leftRightContentBlockPaddingPercent, tv, true);
        leftRightContentBlockPaddingPercent = tv.getFloat();
    }

    /**
     * Resource ids of the two padding fractions, with one constant per layout variant.
     */
    private enum PaddingDimenResId {
        REGULAR(R.dimen.content_block_left_right_padding_percent,
                R.dimen.content_block_bottom_padding_percent),
        NOTLONG(R.dimen.content_block_left_right_padding_percent_notlong,
                R.dimen.content_block_bottom_padding_percent_notlong);

        private final int leftRightContentBlockPaddingPercent;
        private final int bottomContentBlockPaddingPercent;

        PaddingDimenResId(int leftRightContentBlockPaddingPercent,
                          int bottomContentBlockPaddingPercent) {
            this.leftRightContentBlockPaddingPercent = leftRightContentBlockPaddingPercent;
            this.bottomContentBlockPaddingPercent = bottomContentBlockPaddingPercent;
        }
    }

    /**
     * Resource ids of the height fractions for each variant. There are first-featured ids for one,
     * two and three featured items, second-featured ids for two and three, and a third-featured id
     * for three only, matching the counts the getters accept.
     */
    public enum HeightDimenResId {
        REGULAR(R.dimen.content_block_regular_content_height_percent,
                R.dimen.content_block_first_featured_content_height_percent_for_one_featured,
                R.dimen.content_block_first_featured_content_height_percent_for_two_featured,
                R.dimen.content_block_first_featured_content_height_percent_for_three_featured,
                R.dimen.content_block_second_featured_content_height_percent_for_two_featured,
                R.dimen.content_block_second_featured_content_height_percent_for_three_featured,
                R.dimen.content_block_third_featured_content_height_percent_for_three_featured),
        NOTLONG(R.dimen.content_block_regular_content_height_percent_notlong,
                R.dimen.content_block_first_featured_content_height_percent_for_one_featured_notlong,
                R.dimen.content_block_first_featured_content_height_percent_for_two_featured_notlong,
                R.dimen.content_block_first_featured_content_height_percent_for_three_featured_notlong,
                R.dimen.content_block_second_featured_content_height_percent_for_two_featured_notlong,
                R.dimen.content_block_second_featured_content_height_percent_for_three_featured_notlong,
                R.dimen.content_block_third_featured_content_height_percent_for_three_featured_notlong);

        private final int regularContentHeightPercentResId;
        private final int firstFeaturedContentHeightPercentForOneFeaturedResId;
        private final int firstFeaturedContentHeightPercentForTwoFeaturedResId;
        private final int firstFeaturedContentHeightPercentForThreeFeaturedResId;
        private final int secondFeaturedContentHeightPercentForTwoFeaturedResId;
        private final int secondFeaturedContentHeightPercentForThreeFeaturedResId;
        private final int thirdFeaturedContentHeightPercentForThreeFeaturedResId;

        HeightDimenResId(int regularContentHeightPercentResId,
                         int firstFeaturedContentHeightPercentForOneFeaturedResId,
                         int firstFeaturedContentHeightPercentForTwoFeaturedResId,
                         int firstFeaturedContentHeightPercentForThreeFeaturedResId,
                         int secondFeaturedContentHeightPercentForTwoFeaturedResId,
                         int secondFeaturedContentHeightPercentForThreeFeaturedResId,
                         int thirdFeaturedContentHeightPercentForThreeFeaturedResId) {
            this.regularContentHeightPercentResId = regularContentHeightPercentResId;
            this.firstFeaturedContentHeightPercentForOneFeaturedResId = firstFeaturedContentHeightPercentForOneFeaturedResId;
            this.firstFeaturedContentHeightPercentForTwoFeaturedResId = firstFeaturedContentHeightPercentForTwoFeaturedResId;
            this.firstFeaturedContentHeightPercentForThreeFeaturedResId = firstFeaturedContentHeightPercentForThreeFeaturedResId;
            this.secondFeaturedContentHeightPercentForTwoFeaturedResId = secondFeaturedContentHeightPercentForTwoFeaturedResId;
            this.secondFeaturedContentHeightPercentForThreeFeaturedResId =
                    secondFeaturedContentHeightPercentForThreeFeaturedResId;
            this.thirdFeaturedContentHeightPercentForThreeFeaturedResId =
                    thirdFeaturedContentHeightPercentForThreeFeaturedResId;
        }
    }

    /**
     * Non-static so it can read the outer heightDimenResId and call the outer exception helper; it
     * must therefore be created only after heightDimenResId is set.
     */
    private class ContentBlockHeights {
        private final int regularContentHeight;
        private final int firstFeaturedContentHeightForOneFeatured;
        private final int firstFeaturedContentHeightForTwoFeatured;
        private final int firstFeaturedContentHeightForThreeFeatured;
        private final int secondFeaturedContentHeightForTwoFeatured;
        private final int secondFeaturedContentHeightForThreeFeatured;
        private final int thirdFeaturedContentHeightForThreeFeatured;

        /**
         * dimension is the display width in portrait mode and the height otherwise; every height
         * is that dimension times its resource fraction, sharing one TypedValue.
         */
        ContentBlockHeights(Resources resources, int dimension) {
            TypedValue tv = new TypedValue();
            regularContentHeight = calculateHeight(resources,
                    heightDimenResId.regularContentHeightPercentResId, tv, dimension);
            firstFeaturedContentHeightForOneFeatured = calculateHeight(resources,
                    heightDimenResId.firstFeaturedContentHeightPercentForOneFeaturedResId, tv, dimension);
            firstFeaturedContentHeightForTwoFeatured = calculateHeight(resources,
                    heightDimenResId.firstFeaturedContentHeightPercentForTwoFeaturedResId, tv, dimension);
            firstFeaturedContentHeightForThreeFeatured = calculateHeight(resources,
                    heightDimenResId.firstFeaturedContentHeightPercentForThreeFeaturedResId, tv, dimension);
            secondFeaturedContentHeightForTwoFeatured = calculateHeight(resources,
                    heightDimenResId.secondFeaturedContentHeightPercentForTwoFeaturedResId, tv, dimension);
            secondFeaturedContentHeightForThreeFeatured = calculateHeight(resources,
                    heightDimenResId.secondFeaturedContentHeightPercentForThreeFeaturedResId, tv, dimension);
            thirdFeaturedContentHeightForThreeFeatured = calculateHeight(resources,
                    heightDimenResId.thirdFeaturedContentHeightPercentForThreeFeaturedResId, tv, dimension);
        }

        /**
         * The cast truncates toward zero: 1080 * 0.37 = 399.6 becomes 399.
         */
        private int calculateHeight(Resources resources, int id, TypedValue tv, int dimension) {
            resources.getValue(id, tv, true);
            return (int) (dimension * tv.getFloat());
        }

        private int getRegularContentHeight() {
            return regularContentHeight;
        }

        /**
         * Selects the first featured slot's height by how many featured items exist; counts
         * outside 1 to 3 throw.
         */
        private int getFirstFeaturedContentHeight(int featuredItemsCount) {
            switch (featuredItemsCount) {
                case 1: return firstFeaturedContentHeightForOneFeatured;
                case 2: return firstFeaturedContentHeightForTwoFeatured;
                case 3: return firstFeaturedContentHeightForThreeFeatured;
                default: throw newExceptionDueToInvalidFeaturedItemsCount(featuredItemsCount);
            }
        }

        private int getSecondFeaturedContentHeight(int featuredItemsCount) {
            switch (featuredItemsCount) {
                case 2: return secondFeaturedContentHeightForTwoFeatured;
                case 3: return secondFeaturedContentHeightForThreeFeatured;
                default: throw newExceptionDueToInvalidFeaturedItemsCount(featuredItemsCount);
            }
        }

        private int getThirdFeaturedContentHeight() {
            return thirdFeaturedContentHeightForThreeFeatured;
        }
    }

    /**
     * Aspect ratios are the same for regular and NOTLONG layouts; each is looked up once with
     * NickImageAspectRatio.find from a string resource.
     */
    private class ContentBlockAspectRatios {
        private final NickImageAspectRatio regularContentAspectRatio;

        private final NickImageAspectRatio firstFeaturedContentAspectRatioForOneFeatured;
        private final NickImageAspectRatio firstFeaturedContentAspectRatioForTwoFeatured;
        private final NickImageAspectRatio firstFeaturedContentAspectRatioForThreeFeatured;

        private final NickImageAspectRatio secondFeaturedContentAspectRatioForTwoFeatured;
        private final NickImageAspectRatio secondFeaturedContentAspectRatioForThreeFeatured;

        private final NickImageAspectRatio thirdFeaturedContentAspectRatioForThreeFeatured;

        ContentBlockAspectRatios(Resources resources) {
            regularContentAspectRatio = NickImageAspectRatio.find(resources,
                    R.string.content_block_regular_content_aspect_ratio);

            firstFeaturedContentAspectRatioForOneFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_first_featured_content_aspect_ratio_for_one_featured);
            firstFeaturedContentAspectRatioForTwoFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_first_featured_content_aspect_ratio_for_two_featured);
            firstFeaturedContentAspectRatioForThreeFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_first_featured_content_aspect_ratio_for_three_featured);

            secondFeaturedContentAspectRatioForTwoFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_second_featured_content_aspect_ratio_for_two_featured);
            secondFeaturedContentAspectRatioForThreeFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_second_featured_content_aspect_ratio_for_three_featured);

            thirdFeaturedContentAspectRatioForThreeFeatured = NickImageAspectRatio.find(resources,
                    R.string.content_block_third_featured_content_aspect_ratio_for_three_featured);
        }

        private NickImageAspectRatio getRegularContentAspectRatio() {
            return regularContentAspectRatio;
        }

        /**
         * Mirrors the height getter: counts 1 to 3 are accepted, and others throw.
         */
        private NickImageAspectRatio getFirstFeaturedAspectRatio(int featuredItemsCount) {
            switch (featuredItemsCount) {
                case 1: return firstFeaturedContentAspectRatioForOneFeatured;
                case 2: return firstFeaturedContentAspectRatioForTwoFeatured;
                case 3: return firstFeaturedContentAspectRatioForThreeFeatured;
                default: throw newExceptionDueToInvalidFeaturedItemsCount(featuredItemsCount);
            }
        }

        /**
         * Accepts only 2 or 3 featured items, like the matching height getter.
         */
        private NickImageAspectRatio getSecondFeaturedAspectRatio(int featuredItemsCount) {
            switch (featuredItemsCount) {
                case 2: return secondFeaturedContentAspectRatioForTwoFeatured;
                case 3: return secondFeaturedContentAspectRatioForThreeFeatured;
                default: throw newExceptionDueToInvalidFeaturedItemsCount(featuredItemsCount);
            }
        }

        private NickImageAspectRatio getThirdFeaturedAspectRatio() {
            return thirdFeaturedContentAspectRatioForThreeFeatured;
        }
    }

    /**
     * Throws the RuntimeException itself, with the bad count in the message, so the throw
     * statements at the call sites are never reached.
     */
    private RuntimeException newExceptionDueToInvalidFeaturedItemsCount(int featuredItemsCount) {
        throw new RuntimeException("Invalid featuredItemsCount: " + featuredItemsCount);
    }

    /**
     * Static nested class: it takes the notlong choice as a parameter instead of reading outer
     * state.
     */
    private static class HeaderImageDimens {
        private final int width;
        private final int height;
        private final int hiddenPartHeight;
        private final NickImageAspectRatio aspectRatio;
        private final ResId resId;

        /**
         * dimension is the display height passed by the outer constructor; usingNotLong picks
         * which width and height fraction ids apply.
         */
        HeaderImageDimens(Resources resources, int dimension, boolean usingNotLong) {
            resId = usingNotLong ? ResId.NOTLONG : ResId.REGULAR;

            TypedValue tv = new TypedValue();
            width = calculateFromHeight(resources, resId.widthPercent, tv, dimension);
            height = calculateFromHeight(resources, resId.heightPercent, tv, dimension);
            // The hidden part is a fraction of the computed header height, not of the display.
            // Example: a header height of 600 and a fraction of 0.25 give 150.
            resources.getValue(R.dimen.content_block_header_image_hidden_height_percent, tv, true);
            hiddenPartHeight = (int) (height * tv.getFloat());
            aspectRatio = NickImageAspectRatio.find(resources, R.string.content_block_header_image_aspect_ratio);
        }

        private int calculateFromHeight(Resources resources, int id, TypedValue tv, int dimension) {
            resources.getValue(id, tv, true);
            return (int) (dimension * tv.getFloat());
        }

        /**
         * Width and height fraction ids for the header image; both are applied to the same display
         * dimension.
         */
        private enum ResId {
            REGULAR(R.dimen.content_block_header_image_width_percent,
                    R.dimen.content_block_header_image_height_percent),
            NOTLONG(R.dimen.content_block_header_image_width_percent_notlong,
                    R.dimen.content_block_header_image_height_percent_notlong);

            private final int widthPercent;
            private final int heightPercent;

            ResId(int widthPercent, int heightPercent) {
                this.widthPercent = widthPercent;
                this.heightPercent = heightPercent;
            }
        }
    }
}
