/*
 * Binds a video content block the way the game holder binds a game, with two differences: callers
 * pass a controller listener for the main image load, and subclasses write the content
 * description, receiving the auth flag. An icons-only payload rebind only toggles the lock icon,
 * and an empty payload list gives a full rebind through the two-argument onBind.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.request.Postprocessor;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.List;

public abstract class BaseVideoViewHolder<A extends BaseContentBlocksAdapter>
  extends BaseViewHolder<A> {

  @BindView(R.id.video_content_block_item_main_image_view) protected NickFrescoDraweeV2View mainImageView;
  @BindView(R.id.video_content_block_item_play_image_view) protected ImageView playImageView;
  @BindView(R.id.video_content_block_item_lock_image_view) protected ImageView lockImageView;

  /**
   * Package-private, so only holders inside the adapters package can extend it.
   */
  BaseVideoViewHolder(View itemView,
                      BaseContentBlocksViewHolderSharedAttributes viewHolderSharedAttributes,
                      ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
    super(itemView, viewHolderSharedAttributes, onItemViewClickListener);
  }

  @Override
  protected void onBind(A adapter, int position, List<Object> payloads) {
    if (payloads.isEmpty()) {
      onBind(adapter, position);
    } else if (payloads.contains(BaseContentBlocksAdapter.PAYLOAD_ONLY_INVALIDATE_ICONS_VISIBILITY)) {
      // Episode items also land here, because the adapter treats them as video items; for any
      // other kind of item the cast fails.
      setIconsVisibility((VideoContentBlockItem) adapter.getItem(position), adapter.isAuthenticated());
    }
  }

  protected void setIconsVisibility(VideoContentBlockItem videoItem, boolean isAuthenticated) {
    if (videoItem.isAuthRequired() && !isAuthenticated) {
      // The lock stays hidden but keeps its space unless the item needs auth and the user is not
      // authenticated.
      lockImageView.setVisibility(View.VISIBLE);
    } else {
      lockImageView.setVisibility(View.INVISIBLE);
    }
  }

  protected void bindView(A adapter,
                          int position,
                          ControllerListener imageListener,
                          Postprocessor postprocessor) {
    VideoContentBlockItem item = (VideoContentBlockItem) adapter.getItem(position);
    BaseContentBlockItemType contentBlockItemType = adapter.getContentBlockItemType(item);
    NickImageAspectRatio itemAspectRatioForFeaturedItemsCount = contentBlockItemType.getItemAspectRatioForFeaturedItemsCount(dimensions, adapter.getFeaturedItemsCount());

    setupFailureImage(itemAspectRatioForFeaturedItemsCount);

    // Subclasses get the auth flag only on a full bind; an auth change alone does not reach this
    // call, because the icons payload skips bindView.
    setContentDescription(item, adapter.isAuthenticated());

    List<NickImageSpec> imageSpecs = imageResolver.fromContentWithAspectRatio(item.getNickContent().images(), itemAspectRatioForFeaturedItemsCount, itemType);
    // The listener goes to setImage together with the postprocessor, for the main image only.
    setImage(itemAspectRatioForFeaturedItemsCount, mainImageView, imageSpecs, adapter, imageListener, postprocessor);
  }

  private void setupFailureImage(NickImageAspectRatio nickImageAspectRatio) {
    Drawable failureDrawable = missingContentDrawableProvider.getDrawable(nickImageAspectRatio);
    setFailureImage(mainImageView, failureDrawable);
  }

  protected abstract void setContentDescription(VideoContentBlockItem videoItem, boolean isAuthenticated);
}
