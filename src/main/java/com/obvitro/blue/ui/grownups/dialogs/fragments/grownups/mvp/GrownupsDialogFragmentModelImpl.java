/*
 * Loads the settings articles from GrownupsArticleDataRepo and passes either the list or the error
 * to the Callback. Every fetch goes through one shared pause transformer, so pause() and resume()
 * gate delivery. Each fetch is held in a CompositeDisposable until cleanup().
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.olmec.common.rx.PauseableSingleTransformer;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GrownupsDialogFragmentModelImpl implements GrownupsDialogFragmentModel {

  private final GrownupsDialogFragmentModel.Callback callback;

  private final GrownupsArticleDataRepo grownupsArticleDataRepo;

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * One instance is shared by all fetches, so a single pause() holds back every pending result.
   */
  private final PauseableSingleTransformer<List<SettingsArticle>> pauser = new PauseableSingleTransformer<>();

  public GrownupsDialogFragmentModelImpl(
      GrownupsDialogFragmentModel.Callback callback,
      GrownupsArticleDataRepo grownupsFragmentRepo
  ) {
    this.callback = callback;
    this.grownupsArticleDataRepo = grownupsFragmentRepo;
  }

  @Override
  public void fetchArticles() {
    Disposable disposable = grownupsArticleDataRepo.fetchGrownupsArticleCollection()
        .compose(pauser)
        .subscribe(callback::onFetchArticlesSuccess, callback::onFetchArticlesFailed);
    this.disposables.add(disposable);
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
    // clear() disposes current subscriptions but leaves the container usable, so later
    // fetchArticles() calls still get tracked.
    disposables.clear();
    // Runs after disposal, so none of this model's subscriptions is still listening when the repo
    // reloads.
    grownupsArticleDataRepo.reload();
  }
}
