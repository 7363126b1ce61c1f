/*
 * Presenter contract for the error dialog, fixing the base presenter to this dialog's model and
 * view types.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface ErrorDialogFragmentPresenter extends
        NickDialogFragmentPresenter<ErrorDialogFragmentModel, ErrorDialogFragmentView> {
}
