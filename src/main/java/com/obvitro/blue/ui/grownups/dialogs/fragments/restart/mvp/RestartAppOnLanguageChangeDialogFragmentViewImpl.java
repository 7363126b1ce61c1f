/*
 * Dialog view that forwards restart-now and cancel button clicks to its presenter, which the
 * constructor passes up to the base class to hold.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp;

import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class RestartAppOnLanguageChangeDialogFragmentViewImpl extends
        NickDialogFragmentViewImpl<RestartAppOnLanguageChangeDialogFragmentPresenter> implements
        RestartAppOnLanguageChangeDialogFragmentView {

    public RestartAppOnLanguageChangeDialogFragmentViewImpl(RestartAppOnLanguageChangeDialogFragmentPresenter presenter) {
        super(presenter);
    }

    /**
     * The companion binding class looks this button up in the layout and calls this method when it
     * is clicked.
     */
    @OnClick(R.id.restart_now_button)
    public void onRestartNowButtonClick() {
        presenter.onRestartNowButtonClicked();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        presenter.onCancelButtonClicked();
    }
}
