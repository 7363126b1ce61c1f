/*
 * This animator does nothing in start and cancel, so holders are never animated.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

public class PropertySelectorViewHolderAnimatorImpl implements PropertySelectorViewHolderAnimator {

  @Override
  public void start(PropertySelectorViewHolder viewHolder) {
  }

  @Override
  public void cancel(PropertySelectorViewHolder viewHolder) {
  }

}
