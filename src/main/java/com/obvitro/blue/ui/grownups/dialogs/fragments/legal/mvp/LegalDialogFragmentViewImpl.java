/*
 * Android view for the legal dialog. Once the layout is inflated it sets the injected
 * LegalArticleAdapter on the bound RecyclerView. It also places the dialog window at the end edge.
 * hideProgressBar flips the bound ViewSwitcher to its second child.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;

public class LegalDialogFragmentViewImpl extends NickDialogFragmentViewImpl<LegalDialogFragmentPresenter>
        implements LegalDialogFragmentView {

    private final LegalArticleAdapter adapter;

    @BindView(R.id.legal_fragment_recycler)
    protected RecyclerView recyclerView;

    @BindView(R.id.legal_dialog_fragment_view_switcher)
    protected ViewSwitcher viewSwitcher;

    public LegalDialogFragmentViewImpl(LegalDialogFragmentPresenter presenter, LegalArticleAdapter adapter) {
        super(presenter);
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(@LayoutRes int layoutResId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(layoutResId, inflater, container, savedInstanceState);
        // The @BindView fields are null until super.onCreateView binds them, so setAdapter must
        // come after that call.
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Gravity.END pins the window to the layout's end edge: the right side in left-to-right
        // locales and the left side in right-to-left ones.
        dialog.getWindow().setGravity(Gravity.END);
    }

    @Override
    public void hideProgressBar() {
        // Index 1 is the switcher's second child, counting children in layout order. Calling this
        // again while that child is already shown changes nothing.
        viewSwitcher.setDisplayedChild(1);
    }
}
