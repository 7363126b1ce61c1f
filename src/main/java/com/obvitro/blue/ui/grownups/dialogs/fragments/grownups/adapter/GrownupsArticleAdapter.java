/*
 * RecyclerView adapter for the grown-ups menu. It turns settings articles into AdapterItems
 * through the item factory, uses each item's layout id as its view type, and builds holders
 * through the holder factory. Binding is double dispatch: holder.accept calls item.visit with the
 * holder's concrete type. Each item overrides only the visit overload it supports, so a mismatched
 * pair throws UnsupportedOperationException. Notification-count and TV-login changes are pushed to
 * every item, and only the rows that report a change are redrawn.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import java.util.ArrayList;
import java.util.List;

public class GrownupsArticleAdapter extends RecyclerView.Adapter<GrownupsArticleAdapter.GrownupsViewHolder> {

    /**
     * Holds the last subscriber seen, and stays null until onTVELoginChanged runs. Items built
     * later by updateAdapterItems get this value, so they start with the current login state.
     */
    private TVESubscriber tveSubscriber;
    private List<AdapterItem> items = new ArrayList<>();
    private final GrownupsArticleAdapterItemFactory itemFactory;
    private final GrownupsArticleAdapterViewHolderFactory viewHolderFactory;

    public GrownupsArticleAdapter(GrownupsArticleAdapterItemFactory itemFactory, GrownupsArticleAdapterViewHolderFactory viewHolderFactory) {
        this.itemFactory = itemFactory;
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public GrownupsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener receives an adapter position, and routeViewHolderClick turns it into
        // that item's onClick.
        return viewHolderFactory.create(parent, viewType, (this::routeViewHolderClick));
    }

    @Override
    public void onBindViewHolder(GrownupsViewHolder holder, int position) {
        holder.accept(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and that id is what the holder factory
        // switches on.
        return items.get(position).layoutId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateAdapterItems(List<SettingsArticle> settingsArticles) {
        items.clear();
        for (SettingsArticle article : settingsArticles) {
            AdapterItem item = itemFactory.create(article);
            // Each new item is given the current subscriber, so a TVE row built after login
            // renders as signed in. The returned flag is not needed here, because
            // notifyDataSetChanged redraws every row.
            item.onTveLogIn(tveSubscriber); // for tve
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void onNotificationCountChanged(int count) {
        // Only ContactUsItem overrides this callback, so at most the contact-us rows get
        // notifyItemChanged, and only when their count really changes.
        notifyForEachItem(item -> item.onNotificationCountChange(count)); // for contact us
    }

    public void onTVELoginChanged(TVESubscriber tveSubscriber) {
        this.tveSubscriber = tveSubscriber;
        notifyForEachItem(item -> item.onTveLogIn(tveSubscriber)); // for tve
    }

    /**
     * Runs the callback on each item and calls notifyItemChanged at every position where it
     * returns true. For example, TVEItem always returns true, so a login change redraws every TVE
     * row.
     */
    private void notifyForEachItem(Predicate<AdapterItem> predicate) {
        for (int i = 0; i < getItemCount(); i++) {
            boolean shouldUpdate = predicate.test(items.get(i));
            if (shouldUpdate)
                notifyItemChanged(i);
        }
    }

    /**
     * The position indexes items directly, so it has to be a current adapter position.
     */
    private void routeViewHolderClick(int position) {
        items.get(position).onClick();
    }

    abstract static class GrownupsViewHolder extends ItemClickViewHolder {

        protected GrownupsViewHolder(View itemView, int clickTargetId, ItemClickViewHolder.OnItemViewClickListener itemViewClickListener) {
            super(itemView, clickTargetId, itemViewClickListener);
        }

        abstract void accept(AdapterItem adapterItem);
    }

    abstract static class AdapterItem {

        abstract int layoutId();

        abstract void onClick();

        public boolean onNotificationCountChange(int count) {
            return false;
        }

        /**
         * By default an item returns false, so it is not redrawn.
         */
        public boolean onTveLogIn(TVESubscriber subscriber) { return false; }

        protected void visit(SimpleViewHolder simpleViewHolder) {
            throw new UnsupportedOperationException("Not implemented");
        }

        protected void visit(TveViewHolder tveViewHolder) {
            throw new UnsupportedOperationException("Not implemented");
        }

        protected void visit(ContactUsViewHolder simpleViewHolder) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    /**
     * Single-method callback used by notifyForEachItem.
     */
    interface Predicate<T> {
        boolean test(T t);
    }
}
