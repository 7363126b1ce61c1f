/*
 * View implementation that only forwards its presenter to the base class; the module passes the
 * error fragment itself as that presenter.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class ErrorDialogFragmentViewImpl extends NickDialogFragmentViewImpl<ErrorDialogFragmentPresenter>
        implements ErrorDialogFragmentView {

    public ErrorDialogFragmentViewImpl(ErrorDialogFragmentPresenter presenter) {
        super(presenter);
    }
}
