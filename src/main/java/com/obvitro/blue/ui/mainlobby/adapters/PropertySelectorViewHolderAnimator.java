/*
 * Starts or cancels per-holder animation as holders attach and detach.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

public interface PropertySelectorViewHolderAnimator {

  void start(PropertySelectorViewHolder viewHolder);

  void cancel(PropertySelectorViewHolder viewHolder);

}
