/*
 * Android view for the grownups dialog. The base class builds the view, and then the injected
 * article adapter is attached to the bound RecyclerView. The dialog window is anchored to the end
 * edge. hideProgressBar switches the ViewSwitcher to its second child.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;

public class GrownupsDialogFragmentViewImpl
    extends NickDialogFragmentViewImpl<GrownupsDialogFragmentPresenter>
    implements GrownupsDialogFragmentView {

  /**
   * Injected through the constructor and attached only in onCreateView, so the adapter outlives
   * any single inflated view.
   */
  private final GrownupsArticleAdapter adapter;

  @BindView(R.id.legal_fragment_recycler)
  protected RecyclerView recyclerView;

  @BindView(R.id.legal_dialog_fragment_view_switcher)
  protected ViewSwitcher viewSwitcher;

  public GrownupsDialogFragmentViewImpl(
      GrownupsDialogFragmentPresenter presenter,
      GrownupsArticleAdapter adapter) {
    super(presenter);
    this.adapter = adapter;
  }

  @Override
  public View onCreateView(
      final int layoutResId,
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    final View view = super.onCreateView(
        layoutResId,
        inflater,
        container,
        savedInstanceState
    );
    // Done after the base call, so the adapter lands on the RecyclerView belonging to the view
    // just built.
    recyclerView.setAdapter(adapter);
    return view;
  }

  @Override
  public void setupDialog(Dialog dialog) {
    super.setupDialog(dialog);
    // END places the window on the right in left-to-right layouts and on the left in right-to-left
    // ones.
    dialog.getWindow().setGravity(Gravity.END);
  }

  @Override
  public void hideProgressBar() {
    // ViewSwitcher starts on child 0; switching to index 1 replaces it with the second child.
    viewSwitcher.setDisplayedChild(1);
  }
}
