/*
 * Shows a single flump button image, loaded from a bundled asset when the item has a local spec
 * and from the network otherwise. When a bind carries the swap payload, a controller listener
 * plays a scale-up animation and a sound once the final image is set; other binds attach no
 * listener. Detaching resets the item view's scale, so a holder reused mid-animation starts at
 * normal size.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Animatable;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.List;

class FlumpViewHolder extends BaseViewHolder<ContentBlocksAdapter> {

  /**
   * Filled by FlumpViewHolder_ViewBinding during the base constructor's ButterKnife.bind call.
   */
  @BindView(R.id.flump_content_block_item_image_view) protected NickFrescoDraweeV2View mainImageView;

  /**
   * Used only by the swap listener to play the scale-up sound.
   */
  private ContentBlocksSoundPlayer soundPlayer;

  public FlumpViewHolder(View itemView, ContentBlocksViewHolderSharedAttributes attrs,
      ItemClickViewHolder.OnItemViewClickListener offClickHandler) {
    super(itemView, attrs, offClickHandler);
    this.soundPlayer = attrs.soundPlayer();
  }

  @Override
  protected void onBind(ContentBlocksAdapter adapter, int position, List<Object> payloads) {
    ControllerListener<ImageInfo> imageInfoControllerListener =
        createImageInfoListener(adapter, payloads);
    // A non-flump item at this position throws ClassCastException.
    FlumpContentBlockItem item = (FlumpContentBlockItem) adapter.getItem(position);
    // A local spec wins over a remote one. With neither, the previous controller is cleared, the
    // hierarchy's failure state is set and no request is made.
    if (item.getButtonLocalImageSpec().isPresent()) {
      // Asset images are loaded at their path as is, with no height sizing and no postprocessor.
      setImage(false, mainImageView, item.getButtonLocalImageSpec().get(), adapter,
          imageInfoControllerListener, null);
    } else if (item.getButtonRemoteImageSpec().isPresent()) {
      setImage(true, mainImageView, item.getButtonRemoteImageSpec().get(), adapter,
          imageInfoControllerListener, null);
    } else {
      mainImageView.setController(null);
      mainImageView.getHierarchy()
          .setFailure(new Exception("No image spec for position: " + getAdapterPosition()));
    }
  }

  /**
   * Undoes any scale left by the swap animator, which targets itemView, before the holder can be
   * reused.
   */
  @Override protected void onViewDetachedFromWindow() {
    itemView.setScaleX(1);
    itemView.setScaleY(1);
  }

  /**
   * Returns null unless payloads holds PAYLOAD_SWAP_FLUMP; payloads must not be null, and
   * RecyclerView passes an empty list for a full bind.
   */
  private ControllerListener<ImageInfo> createImageInfoListener(ContentBlocksAdapter adapter,
      List<Object> payloads) {
    ControllerListener<ImageInfo> listener = null;
    if (payloads.contains(ContentBlocksAdapter.PAYLOAD_SWAP_FLUMP)) {
      listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
          // A new animator is loaded on each callback and targets itemView, whose scale
          // onViewDetachedFromWindow later resets to 1.
          Animator animator =
              AnimatorInflater.loadAnimator(itemView.getContext(), R.animator.flump_view_scale_up);
          animator.setTarget(itemView);
          animator.start();
          soundPlayer.playAlphabuttonScaleUp();
        }
      };
    }
    return listener;
  }

  public static class Factory
      implements BaseViewHolder.Factory<FlumpViewHolder, ContentBlocksViewHolderSharedAttributes> {

    @Override
    public FlumpViewHolder create(View itemView, ContentBlocksViewHolderSharedAttributes attrs,
        ItemClickViewHolder.OnItemViewClickListener itemClickListener) {
      return new FlumpViewHolder(itemView, attrs, itemClickListener);
    }
  }
}
