/*
 * Binding class that wires the parallax holder's image view from its item layout and clears it
 * again on unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package com.obvitro.blue.ui.common.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;

public class ParallaxBackgroundAdapter$ParallaxElementViewHolder_ViewBinding implements Unbinder {
  private ParallaxBackgroundAdapter.ParallaxElementViewHolder target;

  public ParallaxBackgroundAdapter$ParallaxElementViewHolder_ViewBinding(
      ParallaxBackgroundAdapter.ParallaxElementViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a NickFrescoDraweeView.
    target.parallaxElementImageView = Utils.findRequiredViewAsType(source, R.id.parallax_element, "field 'parallaxElementImageView'", NickFrescoDraweeView.class);
  }

  @Override
  public void unbind() {
    ParallaxBackgroundAdapter.ParallaxElementViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallaxElementImageView = null;
  }
}
