/*
 * Copies two views from an inflated layout into fields of a ContentBlocksDialogFragmentViewImpl
 * and clears them again when unbound. The constructor lets the base binding run first and then
 * looks up the two views. unbind clears this class's fields before handing over to the base
 * class's unbind.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.view.View;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.ui.views.NickParallaxRecyclerView;

public class ContentBlocksDialogFragmentViewImpl_ViewBinding extends BaseContentBlocksDialogFragmentViewImpl_ViewBinding {
  /**
   * Holds the bound view object until unbind; null afterwards marks the bindings as cleared.
   */
  private ContentBlocksDialogFragmentViewImpl target;

  public ContentBlocksDialogFragmentViewImpl_ViewBinding(ContentBlocksDialogFragmentViewImpl target,
      View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is not in the source layout or the
    // view has another type. The quoted field name only appears in that error message.
    target.parallaxRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_blocks_recycler_view_parallax_background, "field 'parallaxRecyclerView'", NickParallaxRecyclerView.class);
    target.providerDraweeView = Utils.findRequiredViewAsType(source, R.id.content_blocks_provider_drawee_view, "field 'providerDraweeView'", NickFrescoDraweeV2View.class);
  }

  @Override
  public void unbind() {
    ContentBlocksDialogFragmentViewImpl target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallaxRecyclerView = null;
    target.providerDraweeView = null;

    super.unbind();
  }
}
