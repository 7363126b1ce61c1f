/*
 * Sources of legal articles as RxJava Singles: the full list, one article picked by
 * LegalArticleType, and that article's content as a string.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.Single;

import java.util.List;

public interface LegalArticleDataRepo {

    Single<List<SettingsArticle>> fetchLegalArticleCollection();

    Single<SettingsArticle> fetchLegalArticle(LegalArticleType type);

    Single<String> fetchLegalArticleContent(LegalArticleType type);
}
