/*
 * Implements the legal dialog model by subscribing to the repo's article collection and passing
 * each outcome to the Callback given at construction. Every subscription passes through one shared
 * pauser and goes into one CompositeDisposable. pause and resume act on that shared pauser, and
 * cleanup disposes whatever fetches are still held.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.olmec.common.rx.PauseableSingleTransformer;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LegalDialogFragmentModelImpl implements LegalDialogFragmentModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This one instance is composed into every fetch, so a single pause or resume call reaches all
     * subscriptions made through this model.
     */
    private final PauseableSingleTransformer<List<SettingsArticle>> pauser = new PauseableSingleTransformer<>();
    private final Callback callback;
    private final LegalArticleDataRepo legalArticleDataRepo;

    public LegalDialogFragmentModelImpl(Callback callback, LegalArticleDataRepo legalArticleDataRepo) {
        this.callback = callback;
        this.legalArticleDataRepo = legalArticleDataRepo;
    }

    @Override
    public void fetchArticles() {
        // Passing both consumers sends a failed fetch to onFetchArticlesFailed, so the error never
        // reaches RxJava's global error handler. Each call adds a new subscription; an earlier
        // fetch is not cancelled.
        Disposable disposable = legalArticleDataRepo.fetchLegalArticleCollection()
                .compose(pauser)
                .subscribe(callback::onFetchArticlesSuccess,
                           callback::onFetchArticlesFailed);
        disposables.add(disposable);
    }

    @Override
    public void pause() {
        pauser.pause();
    }

    @Override
    public void resume() {
        pauser.resume();
    }

    @Override
    public void cleanup() {
        // clear() disposes the held subscriptions but leaves the container usable, so a later
        // fetchArticles still gets a live subscription. dispose() would instead dispose anything
        // added afterwards straight away.
        disposables.clear();
    }
}
