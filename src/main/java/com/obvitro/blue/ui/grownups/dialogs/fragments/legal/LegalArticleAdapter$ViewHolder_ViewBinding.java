/*
 * Wires the button field of a LegalArticleAdapter.ViewHolder to its view through ButterKnife, and
 * clears it again. The constructor fills the field and unbind nulls it. Unbind can run only once
 * per binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public final class LegalArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LegalArticleAdapter.ViewHolder target;

  @UiThread
  public LegalArticleAdapter$ViewHolder_ViewBinding(LegalArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a Button. The quoted
    // text names the field in that error.
    target.button = Utils.findRequiredViewAsType(source, R.id.legal_dialog_fragment_adapter_item_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalArticleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
