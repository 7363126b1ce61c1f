/*
 * Model contract for the grownups dialog: fetch articles, pause or resume delivery, and clean up.
 * Results arrive through Callback.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

public interface GrownupsDialogFragmentModel extends NickModel {
  void fetchArticles();
  void pause();
  void resume();
  void cleanup();

  interface Callback {
    void onFetchArticlesSuccess(List<SettingsArticle> articles);
    void onFetchArticlesFailed(Throwable throwable);
  }
}
