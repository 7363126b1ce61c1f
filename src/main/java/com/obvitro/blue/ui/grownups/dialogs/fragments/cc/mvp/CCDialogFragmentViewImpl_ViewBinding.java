/*
 * Binding for the CC dialog view: the constructor looks up the required legal view in the inflated
 * layout and assigns it to the target, and unbind clears it again. Unbinding is allowed once per
 * binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import android.view.View;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public class CCDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private CCDialogFragmentViewImpl target;

  public CCDialogFragmentViewImpl_ViewBinding(CCDialogFragmentViewImpl target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a NickLegalView.
    target.legalView = Utils.findRequiredViewAsType(source, R.id.legal_view, "field 'legalView'", NickLegalView.class);
  }

  @Override
  public void unbind() {
    CCDialogFragmentViewImpl target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalView = null;

    // The subclass field is cleared before the base class clears its own bindings.
    super.unbind();
  }
}
