/*
 * Contract for the data side of the settings article dialog: fetch and lifecycle calls come in,
 * and results go back through the four success and failure methods of Callback.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface SettingsArticleDialogFragmentModel extends NickModel {

    void cleanup();
    void fetchArticle();
    void pause();
    void resume();
    void saveTrackingOptOut(boolean trackingOptOut);

    interface Callback {
        void onFetchPageTitleSuccess(String title);
        void onFetchPageTitleFailed(Throwable throwable);
        void onFetchArticleSuccess(String content);
        void onFetchArticleFailed(Throwable throwable);
    }
}
