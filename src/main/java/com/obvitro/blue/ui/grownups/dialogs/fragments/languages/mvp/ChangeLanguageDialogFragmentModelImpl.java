/*
 * Maps between positions in a fixed list of language strings and the preferred language stored by
 * NickUserDataManager. saveLanguageSelection writes the string found at a position.
 * getSelectedDeviceLanguageIndex reads the stored preference, lets AppLanguageProvider pick a
 * language from the list, and turns that language back into a position.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.locale.AppLanguageProvider;

import java.util.Arrays;
import java.util.List;

public class ChangeLanguageDialogFragmentModelImpl implements ChangeLanguageDialogFragmentModel {

    private final NickUserDataManager nickUserDataManager;
    private final List<String> languages;
    private final AppLanguageProvider appLanguageProvider;

    public ChangeLanguageDialogFragmentModelImpl(
            NickUserDataManager nickUserDataManager,
            String[] languages,
            AppLanguageProvider appLanguageProvider) {

        this.nickUserDataManager = nickUserDataManager;
        this.languages = Arrays.asList(languages);
        this.appLanguageProvider = appLanguageProvider;
    }

    @Override
    public void saveLanguageSelection(int selectedLanguagePosition) {
        // The position must lie within 0 to languages.size() - 1; otherwise List.get throws an
        // IndexOutOfBoundsException and nothing is saved.
        String preferredLanguage = languages.get(selectedLanguagePosition);
        nickUserDataManager.setPreferredLanguage(preferredLanguage);
    }

    public String getSelectedDeviceLanguage() {
        String preferredLanguage = nickUserDataManager.getPreferredLanguage();
        return appLanguageProvider.getAppLanguage(languages, preferredLanguage);
    }

    @Override
    public int getSelectedDeviceLanguageIndex() {
        String selectedLanguage = getSelectedDeviceLanguage();
        // indexOf returns -1 when AppLanguageProvider returns a string that is not in the list.
        // When the list holds duplicates, it returns the position of the first match.
        return languages.indexOf(selectedLanguage);
    }

}
