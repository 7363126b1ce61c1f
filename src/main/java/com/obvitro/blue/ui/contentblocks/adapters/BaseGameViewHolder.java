/*
 * Binds a game content block. A full bind sizes the failure image and the image request to the
 * item's aspect ratio and sets accessibility text, while an icons-only payload rebind just toggles
 * the lock icon. Subclasses call bindView from their full bind with a postprocessor of their
 * choice. Binding reads the adapter's auth flag and featured items count, so both must be current
 * before a rebind.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.imagepipeline.request.Postprocessor;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.List;

abstract class BaseGameViewHolder<A extends BaseContentBlocksAdapter> extends BaseViewHolder<A> {

    @BindView(R.id.game_content_block_item_main_image_view) protected NickFrescoDraweeV2View mainImageView;
    @BindView(R.id.game_content_block_item_play_image_view) protected ImageView playImageView;
    @BindView(R.id.game_content_block_item_lock_image_view) protected ImageView lockImageView;

    public BaseGameViewHolder(View itemView,
                              BaseContentBlocksViewHolderSharedAttributes sharedAttributes,
                              ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(itemView, sharedAttributes, onItemViewClickListener);
    }

    @Override
    protected void onBind(A adapter, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; the flump payload and any other unmatched
        // payload leave the views untouched here.
        if (payloads.isEmpty()) {
            onBind(adapter, position);
        } else if (payloads.contains(BaseContentBlocksAdapter.PAYLOAD_ONLY_INVALIDATE_ICONS_VISIBILITY)) {
            // The item at this position must be a GameContentBlockItem, or the cast throws
            // ClassCastException.
            setIconsVisibility((GameContentBlockItem) adapter.getItem(position), adapter.isAuthenticated());
        }
    }

    protected void bindView(A adapter, int position, Postprocessor postprocessor) {
        GameContentBlockItem item = (GameContentBlockItem) adapter.getItem(position);
        BaseContentBlockItemType contentBlockItemType = adapter.getContentBlockItemType(item);
        // The aspect ratio depends on the featured items count, and both the failure image and the
        // chosen image specs follow it.
        NickImageAspectRatio itemAspectRatioForFeaturedItemsCount = contentBlockItemType.getItemAspectRatioForFeaturedItemsCount(dimensions, adapter.getFeaturedItemsCount());

        // The failure drawable is set before the image request starts.
        setupFailureImage(itemAspectRatioForFeaturedItemsCount);

        setContentDescription(item);

        List<NickImageSpec> imageSpecs = imageResolver.fromContentWithAspectRatio(item.getNickContent().images(), itemAspectRatioForFeaturedItemsCount, itemType);
        // No controller listener is passed for games.
        setImage(itemAspectRatioForFeaturedItemsCount, mainImageView, imageSpecs, adapter, null, postprocessor);
    }

    private void setupFailureImage(NickImageAspectRatio nickImageAspectRatio) {
        Drawable failureDrawable = missingContentDrawableProvider.getDrawable(nickImageAspectRatio);
        setFailureImage(mainImageView, failureDrawable);
    }

    protected void setIconsVisibility(GameContentBlockItem item, boolean isAuthenticated) {
        // INVISIBLE keeps the icon's space in the layout; the lock shows only when the item needs
        // auth and the user is not authenticated.
        if (item.isAuthRequired() && !isAuthenticated) {
            lockImageView.setVisibility(View.VISIBLE);
        } else {
            lockImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void setContentDescription(GameContentBlockItem item) {
        setItemViewContentDescription(item.getNickContent(), R.string.content_blocks_content_description_game);
    }
}
