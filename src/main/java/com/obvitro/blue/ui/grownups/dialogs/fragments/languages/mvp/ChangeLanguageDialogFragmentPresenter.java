/*
 * Presenter contract for the change-language dialog, adding only the handler that
 * ChangeLanguageDialogFragmentViewImpl calls when its confirm button is tapped.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface ChangeLanguageDialogFragmentPresenter extends NickDialogFragmentPresenter<ChangeLanguageDialogFragmentModel, ChangeLanguageDialogFragmentView> {

    void onConfirmButtonClicked();

}
