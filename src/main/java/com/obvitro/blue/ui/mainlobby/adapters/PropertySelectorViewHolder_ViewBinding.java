/*
 * Binds the holder's main image field to its required view in the item layout, and unbind clears
 * it; a second unbind throws because the target is already null.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickPropertyItemDraweeView;

public class PropertySelectorViewHolder_ViewBinding implements Unbinder {
  private PropertySelectorViewHolder target;

  public PropertySelectorViewHolder_ViewBinding(PropertySelectorViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks this id or the view found is not a
    // NickPropertyItemDraweeView.
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.property_selector_item_main_image, "field 'mainImageView'", NickPropertyItemDraweeView.class);
  }

  @Override
  public void unbind() {
    PropertySelectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
  }
}
