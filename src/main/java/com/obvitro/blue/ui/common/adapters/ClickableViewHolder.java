/*
 * Base view holder that binds its annotated views when constructed and passes each lifecycle event
 * to a single presenter, handing over itself so the presenter can reach those views. Click
 * handling comes from ItemClickViewHolder.
 */
package com.obvitro.blue.ui.common.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

/**
 * {@link ItemClickViewHolder} base implementation that forwards its lifecycle events
 * to a {@link ViewHolderPresenter}.
 *
 * @param <P> a {@link ViewHolderPresenter}
 */
public abstract class ClickableViewHolder<P extends ViewHolderPresenter>
        extends ItemClickViewHolder
        implements ViewHolder<P> {

    private final P presenter;

    public ClickableViewHolder(View itemView, int position, OnItemViewClickListener listener, P presenter) {
        super(itemView, position, listener);

        // Binding runs before any lifecycle call reaches the presenter, so subclass view fields
        // are filled by the time onCreate forwards.
        ButterKnife.bind(this, itemView);

        this.presenter = presenter;
    }

    public void onCreate() {
        presenter.onCreate(this);
    }

    public void onBind(int position) {
        presenter.onBind(this, position);
    }

    public void onViewAttachedToWindow() {
        presenter.onViewAttachedToWindow(this);
    }

    public void onViewDetachedFromWindow() {
        presenter.onViewDetachedFromWindow(this);
    }

    /**
     * Recycling is forwarded to the presenter's detach callback, so the presenter's detach
     * handling also runs on recycle.
     */
    public void onViewRecycled() {
        presenter.onViewDetachedFromWindow(this);
    }
}
