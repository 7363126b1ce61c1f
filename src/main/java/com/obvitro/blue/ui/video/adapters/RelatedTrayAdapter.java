/*
 * Concrete related tray adapter whose items are square thumbnails, each with a full-episode badge,
 * a play-lock icon and a highlight overlay. In this adapter selection and highlighting are the
 * same thing: setSelectedItem sets both fields. A selection change is therefore sent as the
 * cheaper highlight payload update instead of a full rebind, and updateSelectedState does nothing.
 * The full bind adds the full-episode badge on top of the base binding, and the holder turns auth
 * and highlight state into view visibility and a color filter on the main image.
 */
package com.obvitro.blue.ui.video.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

public class RelatedTrayAdapter extends BaseRelatedTrayAdapter<RelatedTrayAdapter.ViewHolder> {

    public RelatedTrayAdapter(String baseImageUrl,
                              NickImageSpecHelper nickImageSpecHelper) {
        super(baseImageUrl, nickImageSpecHelper);
    }

    // region Adapter Changes

    @Override
    public void notifyItemsSelectedItemChanged() {
        // Because selection also sets the highlight, a highlight payload update is enough and
        // avoids the full rebind the base class does.
        notifyItemsHighlightedItemChanged();
    }
    // endregion

    // region Adapter Configuration

    @Override
    public void setSelectedItem(NickContent item) {
        super.setSelectedItem(item);
        // Calls super so the highlight is set without going back through this override.
        super.setHighlightedItem(item);
    }
    // endregion

    @Override
    public void onBindViewHolder(RelatedTrayAdapter.ViewHolder viewHolder,
                                 int position) {
        super.onBindViewHolder(viewHolder, position);

        // The item is read straight from items. This matches getVisibleItemAt because this class
        // does not override it.
        setFullEpisodeVisibility(viewHolder, items.get(position).type());
    }

    @Override
    protected int getRelatedTrayItemResId() {
        return R.layout.video_player_related_tray_item;
    }

    @Override
    protected NickImageAspectRatio getItemAspectRatio() {
        // x1x1 makes the base bind choose square image specs.
        return NickImageAspectRatio.x1x1;
    }

    @Override
    protected RelatedTrayAdapter.ViewHolder createViewHolder(View itemView,
                                                             ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        return new ViewHolder(itemView, onItemViewClickListener);
    }

    private void setFullEpisodeVisibility(RelatedTrayAdapter.ViewHolder viewHolder, NickContentType nickContentType) {
        // Only EPISODE items show the badge, and INVISIBLE keeps its layout space for the other
        // types.
        int visibility = nickContentType == NickContentType.EPISODE ? View.VISIBLE : View.INVISIBLE;
        viewHolder.fullEpisodeImageView.setVisibility(visibility);
        viewHolder.fullEpisodeTextView.setVisibility(visibility);
    }

    /**
     * Holds the views of a related tray item.
     */
    public static class ViewHolder extends BaseRelatedTrayAdapter.ViewHolder {

        @BindView(R.id.related_tray_full_episode_image_view)
        protected ImageView fullEpisodeImageView;

        @BindView(R.id.related_tray_full_episode_text_view)
        protected TextView fullEpisodeTextView;

        @BindView(R.id.related_tray_play_lock_image_view)
        protected ImageView playLockImageView;

        @BindView(R.id.related_tray_overlay)
        protected View mainImageOverlay;

        protected ViewHolder(View itemView,
                             ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
            super(itemView, onItemViewClickListener);
        }

        @Override
        protected void updateLockIconVisibility(NickContent nickContent, boolean isLoggedInAndAuthorized) {
            // The lock shows only for content that needs auth when the user is not logged in and
            // authorized, so authRequired true with the flag false shows it, and any other pair
            // hides it.
            if(nickContent.authRequired() && !isLoggedInAndAuthorized) {
                playLockImageView.setVisibility(View.VISIBLE);
            } else {
                playLockImageView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void updateHighlightedState(NickContent nickContent, boolean isHighlighted) {
            // Every call resets the border and color filter, so a recycled holder never keeps
            // another item's highlight.
            GenericDraweeHierarchy hierarchy = mainImageView.getHierarchy();
            Context context = mainImageView.getContext();

            int colorFilterOverlay;

            // The border is always drawn in transparent at the dimension's width, so only the
            // color filter and overlay mark the highlight.
            int borderColor = ContextCompat.getColor(context, android.R.color.transparent);
            int defaultTransparentColorFilterOverlay = ContextCompat.getColor(context, android.R.color.transparent);
            float borderWidth = itemView.getResources().getDimension(R.dimen.video_player_related_tray_item_border_width);

            // The overlay is hidden first and shown again only when highlighted, which clears it
            // on views that were highlighted before.
            mainImageOverlay.setVisibility(View.INVISIBLE);

            // if highlighted show the overlay and apply the selected colour filter
            if (isHighlighted) {
                mainImageOverlay.setVisibility(View.VISIBLE);

                // The selected-state color is drawn over the image with SRC_OVER, so its alpha
                // sets how strongly the thumbnail is tinted.
                colorFilterOverlay = itemView.getResources().getColor(R.color.video_player_related_tray_item_selected_state_color);
            } else {
                // A transparent filter over SRC_OVER leaves the image unchanged.
                colorFilterOverlay = defaultTransparentColorFilterOverlay;
            }

            hierarchy.getRoundingParams().setBorder(borderColor, borderWidth);
            mainImageView
                .setNormalColorFilter(new PorterDuffColorFilter(colorFilterOverlay, PorterDuff.Mode.SRC_OVER));
        }

        /**
         * Left empty because selection is shown through the highlight in this adapter.
         */
        @Override
        protected void updateSelectedState(NickContent nickContent, boolean isHighlighted) {
            // does nothing
        }
    }

}
