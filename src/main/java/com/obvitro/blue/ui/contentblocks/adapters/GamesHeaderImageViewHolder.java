/*
 * Holder for the games header row that styles its title once, at creation, rather than on every
 * bind. The title text already in the inflated layout goes through a spannable-string creator
 * built from the view's resources, and the result is set back as spannable text. The factory
 * builds the holder for the adapter.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;
import android.widget.TextView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

/* package */ class GamesHeaderImageViewHolder extends BaseViewHolder {

    public GamesHeaderImageViewHolder(View rootView,
            ContentBlocksViewHolderSharedAttributes viewHolderAttributes,
            ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(rootView, viewHolderAttributes, onItemViewClickListener);
    }

    @Override
    protected void onCreate(
            BaseContentBlocksAdapter adapter,
            BaseContentBlocksViewType viewType,
            BaseContentBlockItemType blockType) {
        super.onCreate(adapter, viewType, blockType);
        final GamesHeaderSpannableStringCreator spannableStringCreator
                = new GamesHeaderSpannableStringCreator(itemView.getContext().getResources());
        // The header TextView must exist in this row's layout under this id; if it is missing,
        // findViewById returns null and the next call throws.
        final TextView title = (TextView) itemView.findViewById(R.id.games_header);
        // BufferType.SPANNABLE keeps the text as a Spannable, so the spans applied by the creator
        // survive being set.
        title.setText(spannableStringCreator.createSpannableString(title.getText()),
                TextView.BufferType.SPANNABLE);
    }

    public static class Factory implements
            BaseViewHolder.Factory<GamesHeaderImageViewHolder, ContentBlocksViewHolderSharedAttributes> {

        @Override
        public GamesHeaderImageViewHolder create(
                View rootView,
                ContentBlocksViewHolderSharedAttributes viewHolderAttributes,
                ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
            return new GamesHeaderImageViewHolder(rootView, viewHolderAttributes, onItemViewClickListener);
        }
    }
}
