/*
 * Shows a list of content blocks in a dialog, adding a theme-driven header and parallax
 * background, a provider logo, sounds and an animated swap of flump items to the base fragment.
 * onBuildDaggerComponent builds this fragment's component from the activity's, and
 * injectDaggerComponent hands the fragment to it. onViewCreated starts logo updates that
 * onDestroyView stops, and the top padding holder is saved and restored with instance state.
 * Replacing a flump item takes two steps: onReplaceFlumpContentBlockItem locks and shrinks the
 * cell, then onContentBlockItemViewScaledDown swaps the item and unlocks it.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentPresenter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickPropertyTheme;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

public class ContentBlocksDialogFragment
        extends BaseContentBlocksDialogFragment<ContentBlocksDialogFragmentView, ContentBlocksDialogFragmentComponent, BaseContentBlocksDialogFragment.Callback>
        implements ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener,
        ContentBlocksDialogFragmentModel.Callback,
        ContentBlocksDialogFragmentPresenter {

    /**
     * These four fields are assigned by ContentBlocksDialogFragment_MembersInjector. The methods
     * below call them without null checks, so they must be set before onViewCreated or before a
     * theme result arrives.
     */
    protected NickImageSpecHelper imageSpecHelper;
    protected ProviderLogoHelper providerLogoHelper;
    protected ContentBlocksTopListPaddingHolder topListPaddingHolder;
    protected ContentBlocksSoundPlayer soundPlayer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        providerLogoHelper.startUpdatingLogo();
        soundPlayer.setup();
        // this.view is the fragment's view field used for the display calls. The Android View
        // parameter of the same name shadows it inside this method.
        this.view.disableAccessibilityForBackground();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Writes the padding state into the bundle first. restoreInstanceState later hands that
        // same bundle to onRestoreInstanceState.
        topListPaddingHolder.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        providerLogoHelper.stopUpdatingLogo();
    }

    @Override
    public void onFetchContentPropertyThemeSuccess(NickPropertyTheme theme) {
        super.onFetchContentPropertyThemeSuccess(theme);

        // set the header, if available
        if (theme.hasPropertyHeaderImages()) {
            // The header block is built from both the mobile and the tablet image, and prepending
            // puts it at index 0. That is why only position 0 is reported as inserted.
            ContentBlockItem contentBlockItem = contentBlocksConverter.convertToHeaderBlock(
                    theme.propertyHeaderMobile(), theme.propertyHeaderTablet());
            adapter.prependItem(contentBlockItem);
            adapter.notifyItemInserted(0);
        }

        // set the background color / image, if available
        String backgroundColor = theme.themeBackgroundColorHex();
        // The image takes priority over the colour. If a 1x1 tile exists, it becomes the parallax
        // image. Only when there is no tile and the hex colour is non-empty is the colour set and
        // the image removed. If both are missing, the parallax element stays as it was.
        Optional<NickImageSpec> imageSpecOptional = imageSpecHelper.fromListWithAspectRatio(theme
                .themeBackgroundTiles(), NickImageAspectRatio.x1x1);
        if (imageSpecOptional.isPresent()) {
            view.setParallaxElementImageSpec(imageSpecOptional.get());
        } else if (!TextUtils.isEmpty(backgroundColor)) {
            view.setParallaxElementBackgroundColor(backgroundColor);
            view.removeParallaxElementImage();
        }
    }

    @Override
    public void onReplaceFlumpContentBlockItem(final int position, FlumpContentBlockItem item) {
        // Turning off clicks keeps the cell from being tapped again while it shrinks.
        // onContentBlockItemViewScaledDown, which follows the shrink, turns clicks back on.
        view.setContentBlockItemViewClickable(position, false);
        view.scaleDownContentBlockItemView(position, item);

        soundPlayer.playAlphabuttonScaleDown();
    }

    @Override
    public void onContentBlockItemViewScaledDown(int position, FlumpContentBlockItem item) {
        // Turn on the clickable flag again
        view.setContentBlockItemViewClickable(position, true);
        // The new flump item replaces the old one at the same position, and then only that cell is
        // refreshed.
        adapter.swapItem(position, item);
        adapter.notifyFlumpItemChanged(position);
    }

    public void decreaseTopListPadding(int decreaseValue) {
        topListPaddingHolder.decreaseTopListPadding(decreaseValue);
    }

    public boolean showProviderLogo() {
        // Reads the arg_show_provider_logo key that the ConfigFactory methods write.
        // Bundle.getBoolean returns false when the key is absent, so a bundle without it shows no
        // logo.
        Bundle arguments = getArguments();
        return arguments.getBoolean("arg_show_provider_logo");
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        // Runs after the base setup, so the parallax element starts with the default image. A
        // later theme with a tile or colour replaces it.
        this.view.useDefaultParallaxElementImage();
    }

    @Override
    protected void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        topListPaddingHolder.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected ContentBlocksDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // Fails early with a message naming the required interface, rather than at the cast below,
        // when the activity's component can't create this fragment's component.
        if (!(activityComponent instanceof ContentBlocksDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement ContentBlocksDialogFragmentComponent.ParentComponent");
        }
        ContentBlocksDialogFragmentComponent.ParentComponent parentComponent =
                (ContentBlocksDialogFragmentComponent.ParentComponent) activityComponent;
        // The module is tied to this fragment before the child component is built, so the
        // component is specific to this instance.
        return parentComponent.plus(parentComponent.contentBlocksFragmentModule()
                .withContentBlocksFragment(this));
    }

    @Override
    public void onRecycleViewScrolled() {
        contentBlocksReportingHelper.setRecyclerViewScrolled();
    }

    @Override
    protected void injectDaggerComponent(ContentBlocksDialogFragmentComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    public static class ConfigFactory extends BaseConfigFactory {

        @Override
        void setupLobbyDialogFragmentBundle(Bundle bundle) {
            // The lobby gets alpha buttons and a fixed extra top padding taken from a dimension
            // resource. The other hubs write 0 as the padding resource id.
            bundle.putBoolean("arg_show_alpha_buttons", true);
            bundle.putInt("arg_additional_top_padding_res_id", R.dimen.lobby_content_block_list_padding_top_fixed);
            // don't show provider logo in the lobby
            bundle.putBoolean("arg_show_provider_logo", false);
        }

        @Override
        void createPropertyHubDialogFragmentBundle(Bundle bundle) {
            bundle.putBoolean("arg_show_alpha_buttons", false);
            bundle.putInt("arg_additional_top_padding_res_id", 0);
            // show provider logo in property hub
            bundle.putBoolean("arg_show_provider_logo", true);
        }

        @Override
        void createCategoryHubDialogFragmentBundle(Bundle bundle) {
            bundle.putBoolean("arg_show_alpha_buttons", true);
            bundle.putInt("arg_additional_top_padding_res_id", 0);
            // show provider logo in category hub
            bundle.putBoolean("arg_show_provider_logo", true);
        }

        @Override
        void createGamesHubDialogFragmentBundle(Bundle bundle) {
            bundle.putBoolean("arg_show_alpha_buttons", true);
            bundle.putInt("arg_additional_top_padding_res_id", 0);
            // don't show provider logo in games hub
            bundle.putBoolean("arg_show_provider_logo", false);
        }

        @Override
        void createEpisodesHubDialogFragmentBundle(Bundle bundle) {
            // The episodes hub has no bundle setup here, so requesting it always throws.
            throw new UnsupportedOperationException("Not supported!");
        }

    }

}
