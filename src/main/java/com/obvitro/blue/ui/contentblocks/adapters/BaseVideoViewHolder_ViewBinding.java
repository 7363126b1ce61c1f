/*
 * Looks up the three image views of a video item by id in the source view and stores them on the
 * target holder's fields, then clears them again on unbind. Each lookup is required and typed, so
 * a missing id or a view of another class fails during construction.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class BaseVideoViewHolder_ViewBinding implements Unbinder {
  private BaseVideoViewHolder target;

  public BaseVideoViewHolder_ViewBinding(BaseVideoViewHolder target, View source) {
    this.target = target;

    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.video_content_block_item_main_image_view, "field 'mainImageView'", NickFrescoDraweeV2View.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.video_content_block_item_play_image_view, "field 'playImageView'", ImageView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.video_content_block_item_lock_image_view, "field 'lockImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseVideoViewHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.playImageView = null;
    target.lockImageView = null;
  }
}
