package com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.mvp.NickModel;

/**
 * Object used to handle onClicks, lifecycle and other business logic.
 */
public interface UserNoAuthDialogFragmentPresenter extends NickDialogFragmentPresenter<NickModel, UserNoAuthDialogFragmentView> {
    /**
     * Invoked by the view when the OK button is clicked.
     */
    void onOkButtonClicked();
}
