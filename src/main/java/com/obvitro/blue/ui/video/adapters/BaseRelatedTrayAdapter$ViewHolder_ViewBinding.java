/*
 * Binds the item view's required main image view into BaseRelatedTrayAdapter.ViewHolder when it is
 * built, and clears it again on unbind.
 */
package com.obvitro.blue.ui.video.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class BaseRelatedTrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseRelatedTrayAdapter.ViewHolder target;

  public BaseRelatedTrayAdapter$ViewHolder_ViewBinding(BaseRelatedTrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the item layout or is not a NickFrescoDraweeV2View, and the
    // quoted field name appears in that error.
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.related_tray_item_main_image_view, "field 'mainImageView'", NickFrescoDraweeV2View.class);
  }

  @Override
  public void unbind() {
    BaseRelatedTrayAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
  }
}
