/*
 * Holds one property selector cell whose main image view is bound by the view binding. Its setters
 * let the presenter push normal and pressed image URIs, an accessibility description and a touch
 * listener onto that image. The main image id is also passed to the base class together with the
 * click listener and presenter.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.adapters.ClickableViewHolder;
import com.obvitro.olmec.media.imaging.views.NickPropertyItemDraweeView;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

public class PropertySelectorViewHolder extends ClickableViewHolder<PropertySelectorViewHolderPresenter> {

  @BindView(R.id.property_selector_item_main_image)
  protected NickPropertyItemDraweeView mainImageView;

  public PropertySelectorViewHolder(View itemView,
                                    final ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener,
                                    PropertySelectorViewHolderPresenter viewHolderPresenter) {
    super(
        itemView,
        R.id.property_selector_item_main_image,
        onItemViewClickListener,
        viewHolderPresenter);
  }

  public void setActualImageUri(Optional<Uri> actualImageUri) {
    mainImageView.setActualImageUri(actualImageUri);
  }

  public void setPressedStateImageUri(Optional<Uri> pressedStateImageUri) {
    mainImageView.setPressedStateImageUri(pressedStateImageUri);
  }

  public void setImageContentDescription(String contentDescription) {
    mainImageView.setContentDescription(contentDescription);
  }

  public void setImageTouchListener(View.OnTouchListener onTouchListener) {
    mainImageView.setOnTouchListener(onTouchListener);
  }

  /**
   * Width and height come from the layout params, not the measured size, so they can be the
   * negative MATCH_PARENT or WRAP_CONTENT values; the presenter passes them on when choosing an
   * image URI.
   */
  public int getWidth() {
    return itemView.getLayoutParams().width;
  }

  public int getHeight() {
    return itemView.getLayoutParams().height;
  }

}
