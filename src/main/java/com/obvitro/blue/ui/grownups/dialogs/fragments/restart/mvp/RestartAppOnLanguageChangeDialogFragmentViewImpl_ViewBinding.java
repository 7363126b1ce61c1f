/*
 * Wires the two dialog buttons to the view's click handlers and releases them on unbind. The
 * constructor finds each required view, keeps it in a field and installs a debouncing listener.
 * unbind clears those listeners and fields, then defers to the base binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class RestartAppOnLanguageChangeDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private RestartAppOnLanguageChangeDialogFragmentViewImpl target;

  private View view2131362459;

  private View view2131361928;

  @UiThread
  public RestartAppOnLanguageChangeDialogFragmentViewImpl_ViewBinding(final RestartAppOnLanguageChangeDialogFragmentViewImpl target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and its message names the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.restart_now_button, "method 'onRestartNowButtonClick'");
    view2131362459 = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestartNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RestartAppOnLanguageChangeDialogFragmentViewImpl target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are dropped, so the buttons stop referencing
    // listeners that capture target.
    view2131362459.setOnClickListener(null);
    view2131362459 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;

    super.unbind();
  }
}
