/*
 * Presenter type for the legal dialog, tying its model and view types together.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface LegalDialogFragmentPresenter
        extends NickDialogFragmentPresenter<LegalDialogFragmentModel, LegalDialogFragmentView> {
}
