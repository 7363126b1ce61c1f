/*
 * Supplies property items to a RecyclerView through an infinite-scroll indexing helper. The helper
 * is told the real item count, reports a modified count to the list, and maps each adapter
 * position back to a real index in the item list. Holder creation, binding, and attach, detach and
 * recycle events are forwarded to the holders, which share one presenter and one click listener.
 * setup passes this adapter to that presenter, whose binding reads items through adapter calls.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;
import com.obvitro.olmec.ui.utils.NickInfiniteScrollIndexingHelper;

import java.util.ArrayList;
import java.util.List;

public class PropertySelectorAdapter extends RecyclerView.Adapter<PropertySelectorViewHolder> {

  private final PropertySelectorViewHolderPresenter viewHolderPresenter;
  private final NickInfiniteScrollIndexingHelper infiniteScrollIndexingHelper;

  private List<NickProperty> items = new ArrayList<>();
  private OnItemClickedListener onItemClickedListener;

  /**
   * Every holder shares this listener. It turns a clicked adapter position into its item and
   * reports it, and does nothing when no listener is set or the list is empty, so getItem never
   * indexes an empty list.
   */
  private final ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener
      = new ItemClickViewHolder.OnItemViewClickListener() {
    @Override
    public void onItemClick(int position) {
      if (onItemClickedListener != null && !items.isEmpty()) {
        onItemClickedListener.onItemClicked(getItem(position));
      }
    }
  };

  public PropertySelectorAdapter(PropertySelectorViewHolderPresenter viewHolderPresenter,
                                 NickInfiniteScrollIndexingHelper infiniteScrollIndexingHelper) {
    this.viewHolderPresenter = viewHolderPresenter;
    this.infiniteScrollIndexingHelper = infiniteScrollIndexingHelper;
  }

  public void setup() {
    viewHolderPresenter.setup(this);
  }

  /**
   * Keeps the given list itself rather than a copy and updates the helper's real count; a null
   * list throws on size().
   */
  public void setItems(List<NickProperty> items) {
    this.items = items;
    infiniteScrollIndexingHelper.setRealItemCount(items.size());
  }

  public void clearItems() {
    setItems(new ArrayList<NickProperty>());
  }

  public void setOnItemClickListener(OnItemClickedListener onItemClickedListener) {
    this.onItemClickedListener = onItemClickedListener;
  }

  @Override
  public PropertySelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.property_selector_item, parent, false);
    // Each holder gets the same click listener and presenter, and onCreate runs once per new
    // holder.
    PropertySelectorViewHolder viewHolder = new PropertySelectorViewHolder(itemView, onItemViewClickListener, viewHolderPresenter);
    viewHolder.onCreate();
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(PropertySelectorViewHolder holder, int position) {
    holder.onBind(position);
  }

  @Override
  public void onViewAttachedToWindow(PropertySelectorViewHolder holder) {
    holder.onViewAttachedToWindow();
  }

  @Override
  public void onViewDetachedFromWindow(PropertySelectorViewHolder holder) {
    holder.onViewDetachedFromWindow();
  }

  @Override
  public void onViewRecycled(PropertySelectorViewHolder holder) {
    holder.onViewRecycled();
  }

  @Override
  public int getItemCount() {
    return infiniteScrollIndexingHelper.getModifiedItemCount();
  }

  public int getRealItemCount() {
    return infiniteScrollIndexingHelper.getRealItemCount();
  }

  /**
   * The position is an adapter position; the helper converts it to a real index before the list
   * lookup.
   */
  public NickProperty getItem(int position) {
    return items.get(infiniteScrollIndexingHelper.getRealItemPosition(position));
  }

  public int getStartingItemPosition() {
    return infiniteScrollIndexingHelper.getModifiedStartingItemPosition();
  }

  public interface OnItemClickedListener {
    void onItemClicked(NickProperty item);
  }

}
