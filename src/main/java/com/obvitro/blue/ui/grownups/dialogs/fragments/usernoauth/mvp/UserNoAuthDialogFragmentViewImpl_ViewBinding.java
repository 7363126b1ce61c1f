/*
 * Connects the OK button in the inflated layout to onOkButtonClicked on the target view and later
 * undoes that link. The constructor looks up the button, stores it and sets a debouncing listener
 * that calls back into the target. unbind clears the target first, detaches the listener, drops
 * the stored button and only then lets the base binding clean up its own views.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class UserNoAuthDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private UserNoAuthDialogFragmentViewImpl target;

  /**
   * Holds the OK button so unbind can remove its listener.
   */
  private View view2131362714;

  public UserNoAuthDialogFragmentViewImpl_ViewBinding(final UserNoAuthDialogFragmentViewImpl target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, so the
    // layout must contain the OK button.
    view = Utils.findRequiredView(source, R.id.user_no_auth_ok_button, "method 'onOkButtonClicked'");
    view2131362714 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onOkButtonClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362714.setOnClickListener(null);
    view2131362714 = null;

    super.unbind();
  }
}
