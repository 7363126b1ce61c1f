/*
 * View contract the presenter uses to read and change the highlighted language in the list and to
 * enable or disable the confirm button.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface ChangeLanguageDialogFragmentView extends NickDialogFragmentView<ChangeLanguageDialogFragmentPresenter> {

    int getSelectedLanguageIndex();

    void setEnableConfirmButton(boolean isEnabled);

    void select(int selectedLanguageIndex);

    void resetSelection();

    String getSelectedLanguageName();
}
