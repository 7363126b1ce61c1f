/*
 * Binds the holder's imageView field to the header image view in a given row and clears it again
 * on unbind. The constructor fails if the view is absent or not of that type. Unbind can run only
 * once; a second call throws IllegalStateException.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;

public class PropertyHeaderImageViewHolder_ViewBinding implements Unbinder {
  private PropertyHeaderImageViewHolder target;

  public PropertyHeaderImageViewHolder_ViewBinding(PropertyHeaderImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.header_img_image_view, "field 'imageView'", NickFrescoDraweeView.class);
  }

  @Override
  public void unbind() {
    PropertyHeaderImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
