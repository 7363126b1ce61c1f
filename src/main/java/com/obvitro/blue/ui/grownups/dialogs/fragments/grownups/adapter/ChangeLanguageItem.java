/*
 * List item for the change-language article; it keeps SimpleItem's title rendering and layout and
 * sends a tap to the presenter's onChangeLanguageButtonClicked.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

public class ChangeLanguageItem extends SimpleItem {

    ChangeLanguageItem(SettingsArticle article, GrownupsDialogFragmentPresenter presenter) {
        super(article, presenter);
    }

    @Override
    void onClick() {
        presenter.onChangeLanguageButtonClicked();
    }
}
