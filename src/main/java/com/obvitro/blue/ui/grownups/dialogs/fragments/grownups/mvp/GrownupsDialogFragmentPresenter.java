/*
 * Presenter contract for the grownups dialog. It adds one entry point per button: Cc, FAQ, contact
 * us, change language, sign out and enjoy more.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface GrownupsDialogFragmentPresenter extends NickDialogFragmentPresenter<GrownupsDialogFragmentModel, GrownupsDialogFragmentView> {

  void onCcButtonClicked();

  void onFaqButtonClicked();

  void onContactUsButtonClicked();

  void onChangeLanguageButtonClicked();

  void onSignOutButtonClicked();

  void onEnjoyMoreButtonClicked();
}
