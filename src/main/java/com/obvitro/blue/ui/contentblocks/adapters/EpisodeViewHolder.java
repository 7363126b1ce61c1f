/*
 * A video holder for episode items that changes only the accessibility text, choosing between
 * locked and unlocked full-episode strings; everything else comes from VideoViewHolder.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

class EpisodeViewHolder extends VideoViewHolder {

  public EpisodeViewHolder(View itemView, ContentBlocksViewHolderSharedAttributes attrs,
      ItemClickViewHolder.OnItemViewClickListener itemClickListener) {
    super(itemView, attrs, itemClickListener);
  }

  @Override
  protected void setContentDescription(VideoContentBlockItem videoItem, boolean isUnlocked) {
    int contentDescriptionResId;

    // The locked text is used only when the item requires auth and is not unlocked; an item with
    // no auth requirement always reads as unlocked, whatever isUnlocked says.
    if (videoItem.isAuthRequired() && !isUnlocked) {
      contentDescriptionResId = R.string.content_blocks_content_description_video_full_locked;
    } else {
      contentDescriptionResId = R.string.content_blocks_content_description_video_full_unlocked;
    }
    setItemViewContentDescription(videoItem.getNickContent(), contentDescriptionResId);
  }

  /**
   * Used by the EPISODE view type to build these holders.
   */
  public static class Factory
      implements BaseViewHolder.Factory<EpisodeViewHolder, ContentBlocksViewHolderSharedAttributes> {

    @Override
    public EpisodeViewHolder create(View itemView, ContentBlocksViewHolderSharedAttributes attrs,
        ItemClickViewHolder.OnItemViewClickListener itemClickListener) {
      return new EpisodeViewHolder(itemView, attrs, itemClickListener);
    }
  }
}
