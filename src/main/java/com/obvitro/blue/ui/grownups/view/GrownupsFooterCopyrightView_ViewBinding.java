/*
 * Binds the footer's two text views to their layout ids, and unbind clears them again.
 */
package com.obvitro.blue.ui.grownups.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class GrownupsFooterCopyrightView_ViewBinding implements Unbinder {
  private GrownupsFooterCopyrightView target;

  public GrownupsFooterCopyrightView_ViewBinding(GrownupsFooterCopyrightView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a TextView; the quoted field name goes
    // into that error message.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.grownups_footer_copyright_version, "field 'versionText'", TextView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.grownups_footer_copyright_text, "field 'copyText'", TextView.class);
  }

  @Override
  public void unbind() {
    GrownupsFooterCopyrightView target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.copyText = null;
  }
}
