/*
 * Declares the presenter contract for the first-launch dialog. It binds the dialog's model and
 * view types and adds one callback, which the view calls when the get-started button is clicked.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface TVEFirstLaunchDialogFragmentPresenter extends NickDialogFragmentPresenter<TVEFirstLaunchDialogFragmentModel, TVEFirstLaunchDialogFragmentView> {

    void onGetStartedClicked();
}
