/*
 * View contract for the legal dialog; its one addition is hideProgressBar.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface LegalDialogFragmentView extends NickDialogFragmentView<LegalDialogFragmentPresenter> {

    void hideProgressBar();
}
