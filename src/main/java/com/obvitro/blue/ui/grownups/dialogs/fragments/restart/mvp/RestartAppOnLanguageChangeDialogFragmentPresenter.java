/*
 * Presenter contract for the restart dialog, typed to an empty model and this dialog's view,
 * adding the two button callbacks that the view forwards from user clicks.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.mvp.NickModel;

public interface RestartAppOnLanguageChangeDialogFragmentPresenter extends
        NickDialogFragmentPresenter<NickModel, RestartAppOnLanguageChangeDialogFragmentView> {

    void onRestartNowButtonClicked();

    void onCancelButtonClicked();
}
