/*
 * Fills in and clears the legal view's two @BindView fields with ButterKnife. The constructor
 * resolves both ids inside the source view, and unbind nulls them again before passing on to the
 * base binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class LegalDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private LegalDialogFragmentViewImpl target;

  @UiThread
  public LegalDialogFragmentViewImpl_ViewBinding(LegalDialogFragmentViewImpl target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view there
    // has another type. The quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.legal_fragment_recycler, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.legal_dialog_fragment_view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    LegalDialogFragmentViewImpl target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice. Subclass
    // fields are cleared before super.unbind clears the base class's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;

    super.unbind();
  }
}
