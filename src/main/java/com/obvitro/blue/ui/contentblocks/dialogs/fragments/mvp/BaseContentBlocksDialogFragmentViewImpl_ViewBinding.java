/*
 * Binds content_blocks_recycler_view into the target's contentBlocksRecyclerView when constructed,
 * after the superclass has bound its own views, and clears that field again in unbind.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class BaseContentBlocksDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private BaseContentBlocksDialogFragmentViewImpl target;

  public BaseContentBlocksDialogFragmentViewImpl_ViewBinding(
      BaseContentBlocksDialogFragmentViewImpl target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a RecyclerView,
    // so the layout must contain it.
    target.contentBlocksRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_blocks_recycler_view, "field 'contentBlocksRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseContentBlocksDialogFragmentViewImpl target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before the superclass unbinds its own fields.
    target.contentBlocksRecyclerView = null;

    super.unbind();
  }
}
