/*
 * Looks up the three game holder views by id in the source view and stores them in the target's
 * fields, and fails if any view is missing or has the wrong type. unbind nulls those fields and
 * the target reference, so a second unbind throws IllegalStateException.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class BaseGameViewHolder_ViewBinding implements Unbinder {
  private BaseGameViewHolder target;

  @UiThread
  public BaseGameViewHolder_ViewBinding(BaseGameViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is absent or has the wrong
    // type.
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.game_content_block_item_main_image_view, "field 'mainImageView'", NickFrescoDraweeV2View.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.game_content_block_item_play_image_view, "field 'playImageView'", ImageView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.game_content_block_item_lock_image_view, "field 'lockImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseGameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.playImageView = null;
    target.lockImageView = null;
  }
}
