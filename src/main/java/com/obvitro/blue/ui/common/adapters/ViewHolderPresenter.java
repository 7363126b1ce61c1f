package com.obvitro.blue.ui.common.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * The Presenter for the ViewHolder
 *
 * Reasoning for implementing -
 *
 * The ViewHolder contains multiple views and handles many lifecycle events (e.g. onCreate,
 * onBind, onAttachedToWindow, onDetachedFromWindow). This can create a large class with multiple if/else checks.
 * Ideally this can be resolved in the presenter - instead of if/else code in the viewholder,
 * there is only one line of code; "presenter.onCreate()"
 *
 *
 * The ViewHolder can extend {@link ClickableViewHolder} enabling click listeners
 */
public abstract class ViewHolderPresenter<V extends ViewHolder, A extends RecyclerView.Adapter> {

    /**
     * Null until setup is called, so hooks that use it must run after setup.
     */
    protected A adapter;

    /**
     * Gives the presenter its adapter. Call it before the holder lifecycle starts.
     */
    public void setup(A adapter) {
        this.adapter = adapter;
    }

    /**
     * ViewHolder Lifecycle Methods
     */

    public void onCreate(V v) {}

    /**
     * All hooks are empty by default; subclasses override only the events they need.
     */
    public void onBind(V v, int position) {}

    public void onViewAttachedToWindow(V v) {}

    public void onViewDetachedFromWindow(V v) {}

}
