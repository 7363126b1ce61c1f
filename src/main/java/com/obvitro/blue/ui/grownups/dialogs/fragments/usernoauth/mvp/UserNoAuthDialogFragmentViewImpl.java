/*
 * Binds the view for the user-no-auth dialog: it pins the dialog window to the end edge and
 * forwards the OK button tap to the presenter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.mvp;

import android.app.Dialog;
import android.view.Gravity;

import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

/**
 * View acts as the interface between our presenter and our android views
 */
public class UserNoAuthDialogFragmentViewImpl extends
        NickDialogFragmentViewImpl<UserNoAuthDialogFragmentPresenter>
        implements UserNoAuthDialogFragmentView {

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // The base setup runs first, so the window gravity set here is the last one applied.
        dialog.getWindow().setGravity(Gravity.END);
    }

    protected UserNoAuthDialogFragmentViewImpl() {
        // Passes null to the base constructor, so this view takes no argument of its own there.
        super(null);
    }

    @OnClick(R.id.user_no_auth_ok_button)
    void onOkButtonClicked() {
        // Only forwards the tap; the presenter must already be attached when the click arrives.
        presenter.onOkButtonClicked();
    }
}
