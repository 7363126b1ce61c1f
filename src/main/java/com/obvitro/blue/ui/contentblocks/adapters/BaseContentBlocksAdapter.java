/*
 * Backs a RecyclerView with content block items: it packs each item's view type and item type into
 * one view-type code, inflates and sizes views from that code, and hands binding to BaseViewHolder
 * subclasses. Callers change the list through the item methods and then notify the RecyclerView
 * themselves, because none of these methods notify. Visitors dispatch by item class for clicks,
 * lookup by content and auth-change refreshes. A shared Handler delivers the last-item-reached
 * callback after a holder attaches.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.EpisodeContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContentBlocksAdapter<S extends BaseContentBlocksViewHolderSharedAttributes> extends
        RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Payload markers are plain Objects that holders find in payload lists by identity; this one
     * is sent by notifyFlumpItemChanged.
     */
    static final Object PAYLOAD_SWAP_FLUMP = new Object();
    /**
     * Sent for auth-required items after an auth change, so holders only update the lock icon and
     * do not rebind the image.
     */
    static final Object PAYLOAD_ONLY_INVALIDATE_ICONS_VISIBILITY = new Object();

    public interface OnFeaturedItemsCountChangedListener {

        void onFeaturedItemsCountChanged(int newValue);
    }

    public interface OnLastItemReachedListener {

        void onLastItemReached();
    }

    private final BaseContentBlocksAdapter<S>.AuthenticationChangedVisitor authenticationChangedVisitor = new AuthenticationChangedVisitor();

    private final S viewHolderSharedAttributes;
    private final ContentBlocksDimensions dimensions;
    private final ContentBlocksViewType.Visitor viewTypeVisitor;
    private final ContentBlocksReportingHelper reportingHelper;
    private final Handler handler;

    protected List<ContentBlockItem> items = new ArrayList<>();
    /**
     * Sets item height at view creation and the aspect ratio holders read when binding.
     */
    private int featuredItemsCount;
    /**
     * How far from the end an attached holder still counts as the last item; values below 1 act as
     * 1.
     */
    private int lastItemReachedThreshold;
    private boolean listenForLastItemReached;

    private OnLastItemReachedListener onLastItemReachedListener;
    private OnFeaturedItemsCountChangedListener onFeaturedItemsCountChangedListener;
    private SimpleContentBlockItemVisitor onItemClickVisitor;
    private boolean isAuthenticated;
    /**
     * Shared by every created holder: it maps the clicked position to its item and dispatches it
     * by class to the click visitor, or does nothing if no visitor is set.
     */
    private final ItemClickViewHolder.OnItemViewClickListener itemViewClickListener = new ItemClickViewHolder.OnItemViewClickListener() {
        @Override
        public void onItemClick(int position) {
            if (onItemClickVisitor != null) {
                ContentBlockItem contentBlockItem = items.get(position);
                onItemClickVisitor.setCurrentItemIndex(position);
                contentBlockItem.accept(onItemClickVisitor);
            }
        }
    };

    /**
     * Posted rather than run inline, so the listener runs after the attach callback returns. It
     * calls the listener directly, so setOnLastItemReachedListener must come before
     * startListeningForLastItemReached.
     */
    private final Runnable notifyOnLastItemReachedListenerRunnable = new Runnable() {
        @Override
        public void run() {
            onLastItemReachedListener.onLastItemReached();
        }
    };

    public BaseContentBlocksAdapter(S viewHolderSharedAttributes,
                                    ContentBlocksDimensions dimensions,
                                    ContentBlocksViewType.Visitor visitor,
                                    ContentBlocksReportingHelper reportingHelper,
                                    Handler handler) {
        this.viewHolderSharedAttributes = viewHolderSharedAttributes;
        this.dimensions = dimensions;
        this.viewTypeVisitor = visitor;
        this.reportingHelper = reportingHelper;
        this.handler = handler;
    }

    /**
     * Returns the number of items passed in, not the new total, which suits a range-inserted
     * notification starting at the old size.
     */
    public int appendItems(List<ContentBlockItem> items) {
        this.items.addAll(items);
        return items.size();
    }

    public void swapItem(int position, ContentBlockItem contentBlockItem) {
        items.set(position, contentBlockItem);
    }

    /**
     * The index must lie between 0 and the current size; the return value is the inserted count.
     */
    public int addItems(int index, List<ContentBlockItem> items) {
        this.items.addAll(index, items);
        return items.size();
    }

    public void prependItem(ContentBlockItem contentBlockItem) {
        items.add(0, contentBlockItem);
    }

    public ContentBlockItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Scans every item without stopping early, so if several items hold equal content the last one
     * wins. Only video, episode and game items are compared, and no match gives Optional.absent().
     */
    public Optional<ContentBlockItem> getItem(NickContent nickContent) {
        final GetItemVisitor visitor = new GetItemVisitor(nickContent);
        for(ContentBlockItem contentBlockItem : items) {
            contentBlockItem.accept(visitor);
        }
        return Optional.fromNullable(visitor.getContentBlockItem());
    }

    public ContentBlockItem removeItem(int position) {
        return items.remove(position);
    }

    /**
     * The listener is called unconditionally, so it must be registered before this method or clear
     * runs.
     */
    public void setFeaturedItemsCount(int featuredItemsCount) {
        this.featuredItemsCount = featuredItemsCount;
        onFeaturedItemsCountChangedListener.onFeaturedItemsCountChanged(featuredItemsCount);
    }

    public int getFeaturedItemsCount() {
        return featuredItemsCount;
    }

    public void setOnFeaturedItemsCountChangedListener(OnFeaturedItemsCountChangedListener listener) {
        onFeaturedItemsCountChangedListener = listener;
    }

    public void setOnItemClickVisitor(SimpleContentBlockItemVisitor visitor) {
        onItemClickVisitor = visitor;
    }

    /**
     * Example: a threshold of 3 with 20 items makes holders at positions 17 to 19 trigger the
     * callback when attached.
     */
    public void setOnLastItemReachedListener(OnLastItemReachedListener listener,
                                             int lastItemReachedThreshold) {
        onLastItemReachedListener = listener;
        this.lastItemReachedThreshold = lastItemReachedThreshold;
    }

    public void startListeningForLastItemReached() {
        listenForLastItemReached = true;
    }

    public void stopListeningForLastItemReached() {
        listenForLastItemReached = false;
        // Also drops a callback that was posted but has not yet run.
        handler.removeCallbacks(notifyOnLastItemReachedListenerRunnable);
    }

    public void notifyFlumpItemChanged(int position) {
        super.notifyItemChanged(position, PAYLOAD_SWAP_FLUMP);
    }

    /**
     * Notifies only auth-required video, episode and game items, using the icons-only payload.
     * Holders read isAuthenticated() when they rebind, so setIsAuthenticated should be called
     * first.
     */
    public void notifyItemsChangedDueToAuthChange() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            authenticationChangedVisitor.setCurrentItemIndex(i);
            items.get(i).accept(authenticationChangedVisitor);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder viewHolder) {
        viewHolder.onViewRecycled(this);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (listenForLastItemReached && isViewHolderLastItem(holder)) {
            handler.post(notifyOnLastItemReachedListenerRunnable);
        }
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentBlocksViewType baseContentBlocksViewType = getViewType(viewType);
        int layoutRes = baseContentBlocksViewType.getLayoutRes(dimensions);
        // Inflating against the parent without attaching gives the view layout params, which the
        // height override below needs.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        BaseContentBlockItemType contentBlockItemType = getContentBlockItemType(viewType);

        // Manually set the view height for the item type and featured items count:
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // This adapter sets the height only here, so it reflects featuredItemsCount at creation
        // time.
        final int viewHeight = contentBlockItemType.getItemHeightForFeaturedItemsCount(dimensions,
                featuredItemsCount);
        layoutParams.height = viewHeight;

        BaseViewHolder viewHolder = baseContentBlocksViewType.getViewHolderFactory()
                .create(view, viewHolderSharedAttributes, itemViewClickListener);
        viewHolder.onCreate(this, baseContentBlocksViewType, contentBlockItemType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(this, position);
        reportingHelper.reportPagination(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        holder.onBind(this, position, payloads);
        reportingHelper.reportPagination(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The shared viewTypeVisitor keeps its answer in viewTypeOfLastVisitee, so the answer must
        // be read right after accept.
        ContentBlockItem contentBlockItem = items.get(position);
        contentBlockItem.accept(viewTypeVisitor);
        BaseContentBlocksViewType visitedViewType = viewTypeVisitor.getViewTypeOfLastVisitee();
        BaseContentBlockItemType contentItemType = getContentBlockItemType(contentBlockItem);
        // Example: view type ordinal 2 and item type ordinal 5 give (2 << 16) | 5 = 131077.
        return asItemViewType(visitedViewType, contentItemType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        // Resetting the count notifies the featured-count listener; emptying the list notifies no
        // one.
        setFeaturedItemsCount(0);
        items.clear();
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public BaseContentBlockItemType getContentBlockItemType(int viewType) {
        // The low 16 bits hold the item type ordinal: 131077 & 0xFFFF = 5.
        return BaseContentBlockItemType.fromOrdinal(viewType & 0xFFFF);
    }

    public BaseContentBlockItemType getContentBlockItemType(ContentBlockItem contentBlockItem) {
        return contentBlockItem.getType();
    }

    private int asItemViewType(BaseContentBlocksViewType viewType,
                               BaseContentBlockItemType itemType) {
        // Both ordinals must stay below 65536, or the item type bits spill into the view type
        // half.
        return (viewType.ordinal() << 16) | itemType.ordinal();
    }

    private BaseContentBlocksViewType getViewType(int viewType) {
        // The high 16 bits hold the view type ordinal: (131077 >> 16) & 0xFFFF = 2.
        return BaseContentBlocksViewType.fromOrdinal((viewType >> 16) & 0xFFFF);
    }

    private boolean isViewHolderLastItem(BaseViewHolder viewHolder) {
        // Math.max keeps a threshold of 0 or less from disabling the check; with 1, only the final
        // position matches (19 + 1 >= 20).
        return viewHolder.getAdapterPosition() + Math.max(lastItemReachedThreshold, 1) >= getItemCount();
    }

    /**
     * Keeps the last visited item whose content equals the desired content; the visit methods not
     * overridden here record nothing.
     */
    private static final class GetItemVisitor extends SimpleContentBlockItemVisitor {

        private final NickContent desiredContent;
        private ContentBlockItem contentBlockItem;

        private GetItemVisitor(NickContent desiredContent) {
            this.desiredContent = desiredContent;
        }

        public ContentBlockItem getContentBlockItem() {
            return contentBlockItem;
        }

        @Override
        public void visit(EpisodeContentBlockItem item) {
            // Episode items reuse the video path, since an EpisodeContentBlockItem is accepted as
            // a VideoContentBlockItem.
            visitVideoItem(item);
        }

        @Override
        public void visit(VideoContentBlockItem item) {
            visitVideoItem(item);
        }

        private void visitVideoItem(VideoContentBlockItem contentBlockItem) {
            final NickContent itemContent = contentBlockItem.getNickContent();
            if (itemContent.equals(desiredContent)) {
                this.contentBlockItem = contentBlockItem;
            }
        }

        @Override
        public void visit(GameContentBlockItem contentBlockItem) {
            final NickContent itemContent = contentBlockItem.getNickContent();
            if (itemContent.equals(desiredContent)) {
                this.contentBlockItem = contentBlockItem;
            }
        }
    }

    /**
     * An inner class, so it can call notifyItemChanged on this adapter; currentItemIndex is set
     * before each accept.
     */
    private class AuthenticationChangedVisitor extends SimpleContentBlockItemVisitor {

        @Override
        public void visit(VideoContentBlockItem item) {
            notifyChangedIfAuthRequired(item);
        }

        @Override
        public void visit(EpisodeContentBlockItem item) {
            notifyChangedIfAuthRequired(item);
        }

        @Override
        public void visit(GameContentBlockItem item) {
            if (item.isAuthRequired()) {
                BaseContentBlocksAdapter.this.notifyItemChanged(currentItemIndex, PAYLOAD_ONLY_INVALIDATE_ICONS_VISIBILITY);
            }
        }

        private void notifyChangedIfAuthRequired(VideoContentBlockItem item) {
            // Items that need no auth are left alone and keep their current binding.
            if (item.isAuthRequired()) {
                BaseContentBlocksAdapter.this.notifyItemChanged(currentItemIndex, PAYLOAD_ONLY_INVALIDATE_ICONS_VISIBILITY);
            }
        }
    }
}
