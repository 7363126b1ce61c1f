/*
 * Fetches the legal articles once, then serves the list, single articles and article bodies from
 * that cache. Lookups filter the cached list by type, and each content subscription adds one
 * request.
 */
package com.obvitro.blue.data;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Implementation to fetch LegalArticles from NickApi
 */
public class LegalArticleDataRepoImpl implements LegalArticleDataRepo {
    private final NickApiSettingsSynchronousModule apiModule;
    private final SchedulersWrapper schedulersWrapper;
    private final Single<List<SettingsArticle>> legalArticles;

    public LegalArticleDataRepoImpl(NickApiSettingsSynchronousModule apiModule, SchedulersWrapper workerScheduler) {
        // The lambda captures the constructor parameter rather than the field, so building this
        // before the field assignments works. The request still waits for the first subscriber.
        // There is no reload, so cache() keeps the result or error for the life of this instance.
        legalArticles = Single.fromCallable(() -> apiModule.getPrivacyArticles().performTask())
                .subscribeOn(workerScheduler.io())
                .observeOn(workerScheduler.ui())
                .cache();
        this.apiModule = apiModule;
        this.schedulersWrapper = workerScheduler;
    }

    @Override
    public Single<List<SettingsArticle>> fetchLegalArticleCollection() {
        return legalArticles;
    }

    @Override
    public Single<SettingsArticle> fetchLegalArticle(final LegalArticleType articleType) {
        // Emits the first article whose urlKey suffix maps to the type, or NoSuchElementException
        // if none does.
        return legalArticles.flatMapObservable(Observable::fromIterable)
                .filter(article -> articleType == LegalArticleType.getTypeBySuffix(article.urlKey()))
                .firstOrError();
    }

    @Override
    public Single<String> fetchLegalArticleContent(LegalArticleType articleType) {
        return fetchLegalArticle(articleType).flatMap(article ->
                Single.fromCallable(() -> apiModule.getArticle(article.id()).performTask())
                        .subscribeOn(schedulersWrapper.io())
                        .observeOn(schedulersWrapper.ui()));
    }

}
