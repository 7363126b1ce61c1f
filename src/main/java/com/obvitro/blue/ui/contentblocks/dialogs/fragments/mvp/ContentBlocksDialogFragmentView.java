/*
 * View contract for the dialog: sets, defaults or removes the parallax background image and
 * colour, hides the background from accessibility, and scales down an item or toggles its
 * clickability by adapter position.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import com.obvitro.blue.tve.ProviderLogoHolder;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.rest.models.NickImageSpec;

public interface ContentBlocksDialogFragmentView
        extends ProviderLogoHolder,
            BaseContentBlocksDialogFragmentView<ContentBlocksDialogFragmentPresenter> {

    void setParallaxElementImageSpec(NickImageSpec nickImageSpec);

    void useDefaultParallaxElementImage();

    void removeParallaxElementImage();

    void disableAccessibilityForBackground();

    /**
     * The implementation passes the string to Color.parseColor.
     */
    void setParallaxElementBackgroundColor(String hexColor);

    void scaleDownContentBlockItemView(
            int position, FlumpContentBlockItem contentBlockItem);

    void setContentBlockItemViewClickable(int position, boolean clickable);

}
