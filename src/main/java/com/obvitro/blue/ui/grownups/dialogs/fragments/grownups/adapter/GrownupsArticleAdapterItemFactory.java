/*
 * Maps a settings article to its adapter item, using the type that
 * GrownupsArticleType.getTypeBySuffix derives from the article's urlKey; every item gets the same
 * presenter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

public class GrownupsArticleAdapterItemFactory {

    private final GrownupsDialogFragmentPresenter presenter;

    public GrownupsArticleAdapterItemFactory(GrownupsDialogFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public GrownupsArticleAdapter.AdapterItem create(SettingsArticle settingsArticle) {
        GrownupsArticleType articleType = GrownupsArticleType.getTypeBySuffix(settingsArticle.urlKey());
        // TVE and contact-us items are built without the article, so those rows show no article
        // title. Any type not listed falls back to a SimpleItem, which shows the title and ignores
        // taps.
        switch (articleType) {
            case TVE:
                return new TVEItem(presenter);
            case CONTACT_US:
                return new ContactUsItem(presenter);
            case FAQ:
                return new FaqItem(settingsArticle, presenter);
            case CC_CONTACT:
                return new CCContactItem(settingsArticle, presenter);
            case CHANGE_LANGUAGE:
                return new ChangeLanguageItem(settingsArticle, presenter);
            default:
                return new SimpleItem(settingsArticle, presenter);
        }
    }
}
