/*
 * Backs a RecyclerView of content items in which one item can be selected, one can be highlighted,
 * and any item may show a lock depending on the user's auth state. Callers change state through
 * the setters and addItems, then call the matching notify method, since none of the setters notify
 * on their own. A full bind loads a thumbnail chosen for the subclass's aspect ratio, then applies
 * lock, highlight and selected state through abstract holder hooks. The auth and highlight
 * notifications send payloads instead, so only that part of each holder is redrawn. Clicks on
 * holders pass through one shared listener to the optional external OnItemClickListener.
 */
package com.obvitro.blue.ui.video.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRelatedTrayAdapter<V extends BaseRelatedTrayAdapter.ViewHolder> extends
    RecyclerView.Adapter<V> {

    /**
     * These payload markers are plain objects, matched in payloads.contains by identity, so they
     * cannot clash with any other payload.
     */
    private static final Object PAYLOAD_HIGHLIGHTED_ITEM = new Object();
    private static final Object PAYLOAD_AUTH = new Object();

    /**
     * This list only grows, through addItems, and positions in it are adapter positions unless
     * getVisibleItemAt is overridden.
     */
    protected List<NickContent> items = new ArrayList<>();

    /**
     * The highlighted and selected items are matched to list items by id, not by reference, and
     * either may be null.
     */
    protected NickContent highlightedItem;
    protected NickContent selectedItem;

    /**
     * Decides, together with each item's authRequired flag, whether that item's lock icon is
     * shown.
     */
    protected boolean isLoggedInAndAuthorized;

    private final String baseImageUrl;
    private final NickImageSpecHelper imageSpecHelper;

    private OnItemClickListener onItemClickListener;

    public BaseRelatedTrayAdapter(String baseImageUrl, NickImageSpecHelper imageSpecHelper) {
        this.baseImageUrl = baseImageUrl;
        this.imageSpecHelper = imageSpecHelper;
    }

    // region Adapter Notify Changes

    /**
     * Notifies the adapter that the underlying set of items has changed. This triggers a full
     * adapter reload.
     */
    public void notifyItemSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Notifies the adapter that the selected item has changed.
     */
    public void notifyItemsSelectedItemChanged() {
        // This rebinds every holder fully, which also refreshes highlight and lock state.
        notifyDataSetChanged();
    }

    /**
     * Notifies the adapter that the highlighted item has changed.
     */
    public void notifyItemsHighlightedItemChanged() {
        // This sends PAYLOAD_HIGHLIGHTED_ITEM to every position, so the payload bind below only
        // calls updateHighlightedState.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_HIGHLIGHTED_ITEM);
    }

    /**
     * Notifies the adapter that the auth value has changed.
     */
    public void notifyItemsAuthChanged() {
        // This sends PAYLOAD_AUTH, so only updateLockIconVisibility runs for each holder.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_AUTH);
    }
    // endregion

    // region Adapter Configuration

    public void addItems(List<NickContent> items) {
        // Appends without notifying, so the caller must follow this with notifyItemSetChanged.
        this.items.addAll(items);
    }

    public void setSelectedItem(NickContent item) {
        this.selectedItem = item;
    }

    public void setHighlightedItem(NickContent item) {
        this.highlightedItem = item;
    }

    public void setLoggedInAndAuthorized(boolean isLoggedInAndAuthorized) {
        this.isLoggedInAndAuthorized = isLoggedInAndAuthorized;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    // endregion

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Relies on NickContent.equals, not on id matching, and returns -1 when nothing is selected or
     * the selected item is not in the list.
     */
    public int getSelectedItemPosition() {
        return items.indexOf(selectedItem);
    }

    protected abstract int getRelatedTrayItemResId();
    protected abstract V createViewHolder(View itemView,
                                          ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener);

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false, since RecyclerView attaches item views
        // itself, and every holder gets the same click listener.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getRelatedTrayItemResId(), parent, false), onItemViewClickListener);
    }

    /**
     * One listener is shared by all holders. It passes on the clicked position, the current
     * selected position (-1 if none) and the item shown at the clicked position, and it does
     * nothing until setOnItemClickListener has supplied a target.
     */
    private final ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener = new ItemClickViewHolder.OnItemViewClickListener() {
        @Override
        public void onItemClick(int itemPosition) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(itemPosition, getSelectedItemPosition(), getVisibleItemAt(itemPosition));
            }
        }
    };

    /**
     * Used to allow for partial updates to the view.
     *
     * The base implementation uses payloads to provide the following partial update options:
     * - PAYLOAD_AUTH: provides a partial update for lock icon visibility.
     * - PAYLOAD_HIGHLIGHTED_ITEM: provides a partial update for the view highlighter based on the
     *                             highlighted item
     */
    @Override
    public void onBindViewHolder(V holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. RecyclerView may merge pending notifications, so both
        // payloads can arrive together, and each is then handled.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else{
            // A payload update skips the image and selected state and touches only the parts named
            // by the payloads.
            NickContent visibleItem = getVisibleItemAt(position);

            if(payloads.contains(PAYLOAD_AUTH)) {
                holder.updateLockIconVisibility(visibleItem, isLoggedInAndAuthorized);
            }

            if(payloads.contains(PAYLOAD_HIGHLIGHTED_ITEM)) {
                holder.updateHighlightedState(visibleItem, isItemHighlighted(visibleItem));
            }
        }
    }

    /**
     * The base implementation handles binding and mapping elements to the view holder.
     */
    @Override
    public void onBindViewHolder(final V holder, int position) {
        // Goes through getVisibleItemAt, so a subclass that remaps positions changes what is bound
        // here.
        NickContent visibleItem = getVisibleItemAt(position);

        // Chooses, from the item's normal images, a spec matching the subclass's aspect ratio.
        Optional<NickImageSpec> imageSpecOptional =
            imageSpecHelper.fromListWithAspectRatio(visibleItem.images().normal(),
                    getItemAspectRatio());

        // When no image matches, setImageURI is skipped and the view keeps whatever image it
        // currently holds.
        if (imageSpecOptional.isPresent()) {
            // The URL is sized from the image view's layout params width and height.
            holder.mainImageView.setImageURI(imageSpecHelper.parseURIWithSize(baseImageUrl, imageSpecOptional.get(),
                holder.mainImageView.getLayoutParams().width, holder.mainImageView.getLayoutParams().height));
        }

        // Lock, highlight and selected state are reapplied on every full bind, so a recycled
        // holder does not keep a previous item's state.
        holder.updateLockIconVisibility(visibleItem, isLoggedInAndAuthorized);
        holder.updateHighlightedState(visibleItem, isItemHighlighted(visibleItem));
        holder.updateSelectedState(visibleItem, isItemSelected(visibleItem));
    }

    /**
     * Subclasses may override this to return items from a modified list.
     *
     * @param position list position to retrieve
     * @return NickContent item at that position
     */
    protected NickContent getVisibleItemAt(int position) {
        // By default the item is read directly from items at the adapter position.
        return items.get(position);
    }

    protected abstract NickImageAspectRatio getItemAspectRatio();


    private boolean isItemHighlighted(NickContent nickContent) {
        // Comparing ids with equals means a different instance with the same id still counts as
        // highlighted.
        return highlightedItem != null && nickContent.id().equals(highlightedItem.id());
    }

    private boolean isItemSelected(NickContent nickContent) {
        return selectedItem != null && nickContent.id().equals(selectedItem.id());
    }

    /**
     * Holder for a tray item. ButterKnife.bind runs in its constructor, and the abstract hooks let
     * each subclass decide how lock, highlight and selection look.
     */
    public static abstract class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.related_tray_item_main_image_view)
        protected NickFrescoDraweeV2View mainImageView;

        protected ViewHolder(View itemView,
                             OnItemViewClickListener onItemViewClickListener){
            super(itemView, onItemViewClickListener);

            // bind runs after super so that itemView is already set, and it fills the annotated
            // fields of the concrete holder class.
            ButterKnife.bind(this, itemView);
        }

        protected abstract void updateLockIconVisibility(NickContent nickContent, boolean isLoggedInAndAuthorized);

        protected abstract void updateHighlightedState(NickContent nickContent, boolean isHighlighted);

        protected abstract void updateSelectedState(NickContent nickContent, boolean isSelected);
    }

    /**
     * Receives the clicked position, the selected position (-1 when none) and the clicked item.
     */
    public interface OnItemClickListener {
        void onItemClicked(int relatedTrayPosition, int selectedItemPosition, NickContent nickContent);
    }
}
