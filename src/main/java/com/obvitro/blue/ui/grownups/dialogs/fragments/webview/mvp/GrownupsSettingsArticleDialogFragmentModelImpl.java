/*
 * Loads one grownups article for a settings dialog and reports its title and its body to a
 * Callback through two independent requests. Both results pass through one shared pauser that
 * pause() and resume() toggle. Each subscription is kept in a CompositeDisposable that cleanup()
 * clears, so the expected order is fetchArticle, then any number of pause/resume pairs, then
 * cleanup.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.olmec.common.rx.PauseableSingleTransformer;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GrownupsSettingsArticleDialogFragmentModelImpl implements SettingsArticleDialogFragmentModel {
    /**********************************************************************************************/
    /*********************************************  Model  ****************************************/
    /**********************************************************************************************/

    private final Callback callback;
    /**
     * Set once by the factory from a name; both fetches use this same type, so the title and the
     * body always describe the same article.
     */
    private final GrownupsArticleType grownupsArticleType;
    private final GrownupsArticleDataRepo grownupsArticleDataRepo;

    /**
     * Holds the subscriptions made by fetchArticle; clear() disposes them but leaves the container
     * usable, so fetchArticle can be called again after cleanup.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One instance is shared by both requests, so a single pause() or resume() call governs title
     * and content delivery together.
     */
    private final PauseableSingleTransformer<String> pauser = new PauseableSingleTransformer<>();

    /**********************************************************************************************/
    /**********************************  Constructor & Lifecycle  *********************************/
    /**********************************************************************************************/

    public GrownupsSettingsArticleDialogFragmentModelImpl(Callback callback, GrownupsArticleType grownupsArticleType,
                                                          GrownupsArticleDataRepo grownupsArticleDataRepo) {
        this.callback = callback;
        this.grownupsArticleType = grownupsArticleType;
        this.grownupsArticleDataRepo = grownupsArticleDataRepo;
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
        // Disposes pending requests so no callback fires after the dialog is gone; if nothing was
        // fetched yet this does nothing.
        disposables.clear();
    }

    /**********************************************************************************************/
    /****************************  SettingsArticleDialogFragmentModel  ****************************/
    /**********************************************************************************************/

    @Override
    public void fetchArticle() {
        // Fetches the whole article only to take its title, which goes to the page-title
        // callbacks; a failure here does not stop the content request below.
        Disposable pageTitleDisposable = grownupsArticleDataRepo.fetchGrownupsArticle(grownupsArticleType)
                .map(SettingsArticle::title)
                .compose(pauser)
                .subscribe(
                        callback::onFetchPageTitleSuccess,
                        callback::onFetchPageTitleFailed);

        // The content is a separate request, so title and content can arrive in either order and
        // each can fail on its own.
        Disposable articleContentDisposable = grownupsArticleDataRepo.fetchGrownupsArticleContent(grownupsArticleType)
                .compose(pauser)
                .subscribe(
                        callback::onFetchArticleSuccess,
                        callback::onFetchArticleFailed);

        // Each call adds two more subscriptions, so calling fetchArticle twice before cleanup runs
        // both requests twice and keeps all four until cleared.
        disposables.addAll(pageTitleDisposable, articleContentDisposable);
    }

    @Override
    public void saveTrackingOptOut(boolean trackingOptOut) {

    }
}
