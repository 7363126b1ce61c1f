/*
 * Contract for the dialog's data side: storing a language chosen by list position and reporting
 * the list position of the current language.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface ChangeLanguageDialogFragmentModel extends NickModel {
    void saveLanguageSelection(int selectedLanguageIndex);

    int getSelectedDeviceLanguageIndex();

}
