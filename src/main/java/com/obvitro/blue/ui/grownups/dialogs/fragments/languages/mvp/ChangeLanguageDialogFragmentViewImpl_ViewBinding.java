/*
 * Connects ChangeLanguageDialogFragmentViewImpl to its layout. The constructor looks up the
 * recycler view, the shadow view and the confirm button in the source view, and attaches a click
 * listener to the button. unbind reverses each of these steps. The superclass binding is created
 * first and released last, so it wraps this class's own work.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class ChangeLanguageDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private ChangeLanguageDialogFragmentViewImpl target;

  /**
   * Confirm button kept here so that unbind can detach its listener.
   */
  private View view2131361986;

  @UiThread
  public ChangeLanguageDialogFragmentViewImpl_ViewBinding(final ChangeLanguageDialogFragmentViewImpl target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.language_menu_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.confirmButtonContainerShadow = Utils.findRequiredView(source, R.id.confirm_button_container_shadow, "field 'confirmButtonContainerShadow'");
    // Looked up with findRequiredView, so binding fails if the layout has no view with id
    // R.id.confirm_button.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClick'");
    view2131361986 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onConfirmButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLanguageDialogFragmentViewImpl target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmButtonContainerShadow = null;

    view2131361986.setOnClickListener(null);
    view2131361986 = null;

    super.unbind();
  }
}
