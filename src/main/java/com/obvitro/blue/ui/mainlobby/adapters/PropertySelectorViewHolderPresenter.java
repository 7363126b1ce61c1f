/*
 * Fills property selector holders from adapter items. On creation each holder gets the shared
 * touch listener. On bind it gets normal and pressed image URIs plus the item's title as its
 * content description. Attach and detach start and cancel the animator. Image URIs are chosen from
 * each item's image specs using the fixed aspect ratio, the base image URL and the holder's layout
 * width and height.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

import android.net.Uri;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.adapters.ViewHolderPresenter;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import java.util.List;

public class PropertySelectorViewHolderPresenter extends ViewHolderPresenter<PropertySelectorViewHolder, PropertySelectorAdapter> {

  private final String baseImageUrl;
  private final NickImageSpecHelper imageSpecHelper;
  private final PropertySelectorViewHolderAnimator viewHolderAnimator;
  private final PropertySelectorViewHolderTouchListener viewHolderTouchListener;
  private final NickImageAspectRatio itemAspectRatio;

  public PropertySelectorViewHolderPresenter(String baseImageUrl,
                                             NickImageSpecHelper imageSpecHelper,
                                             PropertySelectorViewHolderAnimator viewHolderAnimator,
                                             PropertySelectorViewHolderTouchListener viewHolderTouchListener,
                                             NickImageAspectRatio itemAspectRatio) {
    this.baseImageUrl = baseImageUrl;
    this.imageSpecHelper = imageSpecHelper;
    this.viewHolderAnimator = viewHolderAnimator;
    this.viewHolderTouchListener = viewHolderTouchListener;
    this.itemAspectRatio = itemAspectRatio;
  }

  @Override
  public void onCreate(PropertySelectorViewHolder viewHolder) {
    // The one touch listener instance is shared by all holders.
    viewHolder.setImageTouchListener(viewHolderTouchListener);
  }

  @Override
  public void onBind(PropertySelectorViewHolder viewHolder, int position) {
    // With no real items, binding leaves the holder unchanged, since getItem would otherwise index
    // an empty list.
    if (adapter.getRealItemCount() == 0) {
      return;
    }
    // The position goes through the adapter's indexing to reach the real item.
    NickProperty suggestedProgram = adapter.getItem(position);
    viewHolder.setActualImageUri(getImageUri(suggestedProgram.icons().normal(), viewHolder));
    viewHolder.setPressedStateImageUri(getImageUri(suggestedProgram.icons().selected(), viewHolder));
    viewHolder.setImageContentDescription(suggestedProgram.title());
  }

  @Override
  public void onViewAttachedToWindow(PropertySelectorViewHolder viewHolder) {
    viewHolderAnimator.start(viewHolder);
  }

  @Override
  public void onViewDetachedFromWindow(PropertySelectorViewHolder viewHolder) {
    viewHolderAnimator.cancel(viewHolder);
  }

  /**
   * The helper returns an Optional URI, so an item with no matching spec yields an absent value,
   * which is passed on to the image view.
   */
  private Optional<Uri> getImageUri(List<NickImageSpec> imageSpecList, PropertySelectorViewHolder propertySelectorViewHolder) {
    return imageSpecHelper.parseOptionalUriFromListWithAspectRatioAndSize(
        baseImageUrl,
        imageSpecList,
        itemAspectRatio,
        propertySelectorViewHolder.getWidth(),
        propertySelectorViewHolder.getHeight());
  }
}
