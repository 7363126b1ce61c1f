/*
 * Holder for a video clip tile: each bind runs the shared video binding, then sets icon visibility
 * from the item and the adapter's signed-in state, and the factory builds it for the adapter.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

/* package */ class VideoViewHolder extends BaseVideoViewHolder {

    public VideoViewHolder(View rootView, ContentBlocksViewHolderSharedAttributes viewHolderAttributes,
            ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(rootView, viewHolderAttributes, onItemViewClickListener);
    }

    @Override
    protected void onBind(BaseContentBlocksAdapter adapter, int adapterPosition) {
        // The base onBind is not called here; bindView, with null for its last two arguments,
        // carries the whole shared binding.
        bindView(adapter, adapterPosition, null, null);
        final VideoContentBlockItem videoItem = (VideoContentBlockItem) adapter.getItem(adapterPosition);
        setIconsVisibility(videoItem, adapter.isAuthenticated());
    }

    /**
     * Set a content description on the viewholder.
     */
    @Override
    protected void setContentDescription(VideoContentBlockItem videoItem, boolean isLightContentColor) {
        // The description is built from the item's content with the clip string resource; the
        // light-content-color flag does not change it here.
        setItemViewContentDescription(videoItem.getNickContent(),
                R.string.content_blocks_content_description_clip);
    }

    public static class Factory implements
            BaseViewHolder.Factory<VideoViewHolder, ContentBlocksViewHolderSharedAttributes> {

        @Override
        public VideoViewHolder create(
                View rootView,
                ContentBlocksViewHolderSharedAttributes viewHolderSharedAttributes,
                ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
            return new VideoViewHolder(rootView, viewHolderSharedAttributes, onItemViewClickListener);
        }
    }
}
