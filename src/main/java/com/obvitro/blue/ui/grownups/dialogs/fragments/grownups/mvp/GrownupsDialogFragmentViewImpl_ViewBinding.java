/*
 * Binds the two views of GrownupsDialogFragmentViewImpl by id on top of the base binding, and
 * clears them again on unbind.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class GrownupsDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private GrownupsDialogFragmentViewImpl target;

  public GrownupsDialogFragmentViewImpl_ViewBinding(GrownupsDialogFragmentViewImpl target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from source or the view has a different type. The quoted field
    // name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.legal_fragment_recycler, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.legal_dialog_fragment_view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    GrownupsDialogFragmentViewImpl target = this.target;
    // A second unbind() is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;

    // The own fields are cleared first and the base unbind runs last, the reverse of the
    // constructor's base-first order.
    super.unbind();
  }
}
