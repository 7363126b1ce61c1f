/*
 * Loads one legal article for a settings dialog, sending its title and its body to a Callback
 * through two separate requests, and forwards the user's tracking opt-out choice to a
 * TrackingOptOutSwitcher. Both requests share one pauser that pause() and resume() toggle, and
 * both subscriptions live in a CompositeDisposable that cleanup() clears. Apart from the
 * repository it reads from and the opt-out handling, the flow is the same as in the grownups
 * model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;
import com.obvitro.olmec.common.rx.PauseableSingleTransformer;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LegalSettingsArticleDialogFragmentModelImpl implements SettingsArticleDialogFragmentModel {
    /**********************************************************************************************/
    /*********************************************  Model  ****************************************/
    /**********************************************************************************************/

    private final Callback callback;
    private final LegalArticleType legalArticleType;
    private final LegalArticleDataRepo legalArticleDataRepo;
    /**
     * Used only by saveTrackingOptOut; article loading never touches it.
     */
    private final TrackingOptOutSwitcher trackingOptOutSwitcher;

    /**
     * Collects the two subscriptions from each fetchArticle call; clear() disposes them and keeps
     * the container reusable for a later fetch.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by the title and content requests, so pausing holds back both results at once and
     * resuming releases both.
     */
    private final PauseableSingleTransformer<String> pauser = new PauseableSingleTransformer<>();

    /**********************************************************************************************/
    /**********************************  Constructor & Lifecycle  *********************************/
    /**********************************************************************************************/

    public LegalSettingsArticleDialogFragmentModelImpl(Callback callback, LegalArticleType legalArticleType,
                                                       LegalArticleDataRepo legalArticleDataRepo,
                                                       TrackingOptOutSwitcher trackingOptOutSwitcher) {
        this.callback = callback;
        this.legalArticleType = legalArticleType;
        this.legalArticleDataRepo = legalArticleDataRepo;
        this.trackingOptOutSwitcher = trackingOptOutSwitcher;
    }

    @Override
    public void resume() {
        pauser.resume();
    }

    @Override
    public void pause() {
        pauser.pause();
    }

    @Override
    public void cleanup() {
        // Stops pending requests so neither callback fires after the dialog is torn down; it does
        // nothing if no fetch was made.
        disposables.clear();
    }

    /**********************************************************************************************/
    /****************************  SettingsArticleDialogFragmentModel  ****************************/
    /**********************************************************************************************/

    @Override
    public void fetchArticle() {
        // The full article is fetched only for its title; this request and the content request
        // below succeed or fail independently.
        Disposable pageTitleDisposable = legalArticleDataRepo.fetchLegalArticle(legalArticleType)
                .map(SettingsArticle::title)
                .compose(pauser)
                .subscribe(
                        callback::onFetchPageTitleSuccess,
                        callback::onFetchPageTitleFailed);

        // A separate request for the body, so the callback can receive content before or after the
        // title.
        Disposable articleContentDisposable = legalArticleDataRepo.fetchLegalArticleContent(legalArticleType)
                .compose(pauser)
                .subscribe(
                        callback::onFetchArticleSuccess,
                        callback::onFetchArticleFailed);

        // Repeated calls without cleanup keep adding pairs, running both requests again each time.
        disposables.addAll(pageTitleDisposable, articleContentDisposable);
    }

    @Override
    public void saveTrackingOptOut(boolean trackingOptOut) {
        // Takes effect at once on each call, whether or not a fetch is pending or the model is
        // paused.
        trackingOptOutSwitcher.switchTo(trackingOptOut);
    }
}
