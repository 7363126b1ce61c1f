/*
 * Looks up the back, close, title, description and confirm views by id in a layout and stores them
 * on the target's fields. It also attaches click listeners that call the target's matching
 * handlers. Every lookup is optional, so a missing view leaves its field null and gets no
 * listener. unbind() reverses all of this once, and a second call throws.
 */
package com.obvitro.blue.ui.common.dialogs.fragments.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class NickDialogFragmentViewImpl_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private NickDialogFragmentViewImpl target;

  private View backButtonView;

  private View closeButtonView;

  private View confirmButtonView;

  public NickDialogFragmentViewImpl_ViewBinding(final NickDialogFragmentViewImpl target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back_button);
    target.backButton = view;
    if (view != null) {
      backButtonView = view;
      // A debouncing listener drops clicks that arrive right after one has been handled, so a
      // double tap does not trigger the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.close_button);
    target.closeButton = view;
    if (view != null) {
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseButtonPressed();
        }
      });
    }
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    view = source.findViewById(R.id.confirm_button);
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    if (view != null) {
      confirmButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConfirmButtonPressed();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NickDialogFragmentViewImpl target = this.target;
    // This guards against unbinding twice, for example if the view's onDestroyView runs again for
    // the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.closeButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.confirmButton = null;

    // Listeners are removed only from views that had one attached, so no view keeps a reference to
    // the target.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
    if (confirmButtonView != null) {
      confirmButtonView.setOnClickListener(null);
      confirmButtonView = null;
    }
  }
}
