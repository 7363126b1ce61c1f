/*
 * Declares the legal dialog's model: a caller starts an article fetch, can pause, resume or clean
 * up the work, and gets the outcome through the nested Callback as either an article list or a
 * Throwable.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import java.util.List;

public interface LegalDialogFragmentModel extends NickModel {

    void fetchArticles();
    void pause();
    void resume();
    void cleanup();

    interface Callback {

        void onFetchArticlesSuccess(List<SettingsArticle> articles);
        void onFetchArticlesFailed(Throwable throwable);
    }
}
