/*
 * Binds the flump image view by id onto FlumpViewHolder's mainImageView, failing if it is missing
 * or of another type, and clears it on unbind; a second unbind throws because the target is nulled
 * first.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class FlumpViewHolder_ViewBinding implements Unbinder {
  private FlumpViewHolder target;

  public FlumpViewHolder_ViewBinding(FlumpViewHolder target, View source) {
    this.target = target;

    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.flump_content_block_item_image_view, "field 'mainImageView'", NickFrescoDraweeV2View.class);
  }

  @Override
  public void unbind() {
    FlumpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
  }
}
