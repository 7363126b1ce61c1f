/*
 * Extends the base binding so that, after the superclass binds the main image, the related tray
 * holder also gets its full-episode icon and label, play-lock icon and overlay view. Unbind clears
 * these four fields first and then calls the superclass to clear the main image. Each level keeps
 * its own target reference, so each level detects a repeated unbind.
 */
package com.obvitro.blue.ui.video.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class RelatedTrayAdapter$ViewHolder_ViewBinding extends BaseRelatedTrayAdapter$ViewHolder_ViewBinding {
  private RelatedTrayAdapter.ViewHolder target;

  public RelatedTrayAdapter$ViewHolder_ViewBinding(RelatedTrayAdapter.ViewHolder target,
      View source) {
    // The superclass constructor runs first and binds mainImageView from the same source view.
    super(target, source);

    this.target = target;

    target.fullEpisodeImageView = Utils.findRequiredViewAsType(source, R.id.related_tray_full_episode_image_view, "field 'fullEpisodeImageView'", ImageView.class);
    target.fullEpisodeTextView = Utils.findRequiredViewAsType(source, R.id.related_tray_full_episode_text_view, "field 'fullEpisodeTextView'", TextView.class);
    target.playLockImageView = Utils.findRequiredViewAsType(source, R.id.related_tray_play_lock_image_view, "field 'playLockImageView'", ImageView.class);
    // The overlay is bound as a plain View, so no type check is made beyond its presence.
    target.mainImageOverlay = Utils.findRequiredView(source, R.id.related_tray_overlay, "field 'mainImageOverlay'");
  }

  @Override
  public void unbind() {
    RelatedTrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullEpisodeImageView = null;
    target.fullEpisodeTextView = null;
    target.playLockImageView = null;
    target.mainImageOverlay = null;

    // The superclass unbind runs last and throws on its own if its target was already cleared.
    super.unbind();
  }
}
