package com.obvitro.olmec.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.listener.FilteredListeners;

public class ItemClickViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Used by filterListener; true only while getAdapterIndex() is not RecyclerView.NO_POSITION.
	 */
	private FilteredListeners.Filter isValidPosition = () -> getAdapterIndex() != RecyclerView.NO_POSITION;

	/**
	 * A ViewHolder that has a listener on the item view.
	 */
	public ItemClickViewHolder(View itemView,
							   OnItemViewClickListener itemClickListener) {
		super(itemView);

		// A null listener fails here at construction rather than on the first click.
		Preconditions.checkNotNull(itemClickListener, "itemClickListener must not be null.");

		itemView.setOnClickListener(filterListener(itemClickListener));
	}

	/**
	 * A ViewHolder that has a listener on the given view resource.
	 */
	public ItemClickViewHolder(View itemView,
							   int itemClickViewId,
							   OnItemViewClickListener itemClickListener) {
		super(itemView);

		Preconditions.checkNotNull(itemClickListener, "itemClickListener must not be null.");

		// findViewById returns null for an id outside itemView, and the call on that null then
		// throws NullPointerException.
		itemView.findViewById(itemClickViewId)
				.setOnClickListener(filterListener(itemClickListener));
	}

	View.OnClickListener filterListener(OnItemViewClickListener listener) {
		ItemClickViewHolder holder = this;
		return FilteredListeners.onClickWhen(isValidPosition, view -> {
			// The position is read when the click happens, not when the holder is created, because
			// the holder may be rebound to another item.
			int position = holder.getAdapterIndex();
			listener.onItemClick(position);
		});
	}

	/**
	 * Package-private hook over getAdapterPosition, used by both the position filter and the click
	 * handler.
	 */
	int getAdapterIndex() {
		return getAdapterPosition();
	}

	/**
	 * Interface to be implemented to listen for item clicks.
	 */
	public interface OnItemViewClickListener {
		void onItemClick(int position);
	}
}
