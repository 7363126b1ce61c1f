/*
 * Game tile holder in the content-blocks list: the factory builds it from an inflated row, and
 * each bind runs the base game binding, then shows or hides the item's icons based on the game
 * item and whether the adapter reports a signed-in user.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

/* package */ class GameViewHolder extends BaseGameViewHolder {

    public GameViewHolder(
            View rootView,
            ContentBlocksViewHolderSharedAttributes viewHolderSharedAttributes,
            ItemClickViewHolder.OnItemViewClickListener listener) {
        super(rootView, viewHolderSharedAttributes, listener);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onBind(BaseContentBlocksAdapter adapter, int adapterPosition) {
        // The base onBind runs first, so its work is in place before the game-specific binding and
        // the icon visibility below.
        super.onBind(adapter, adapterPosition);
        bindView(adapter, adapterPosition, null);
        // The cast assumes the adapter routes only game items to this holder type; any other item
        // at this position would throw ClassCastException.
        final GameContentBlockItem gameItem = (GameContentBlockItem) adapter.getItem(adapterPosition);
        setIconsVisibility(gameItem, adapter.isAuthenticated());
    }

    public static class Factory implements
            BaseViewHolder.Factory<GameViewHolder, ContentBlocksViewHolderSharedAttributes> {

        @Override
        public GameViewHolder create(
                View rootView,
                ContentBlocksViewHolderSharedAttributes viewHolderSharedAttributes,
                ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
            return new GameViewHolder(rootView, viewHolderSharedAttributes, onItemViewClickListener);
        }
    }
}
