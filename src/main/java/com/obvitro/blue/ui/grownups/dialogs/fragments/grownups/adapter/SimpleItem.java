/*
 * Base list item that shows a settings article as a titled button on the legal item layout. By
 * default it ignores taps; subclasses override onClick to send taps to a presenter handler.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

class SimpleItem extends GrownupsArticleAdapter.AdapterItem {

    /**
     * Protected so that subclasses can call their presenter handler from onClick.
     */
    protected final GrownupsDialogFragmentPresenter presenter;
    private final SettingsArticle article;

    SimpleItem(SettingsArticle settingsArticle, GrownupsDialogFragmentPresenter presenter) {
        this.article = settingsArticle;
        this.presenter = presenter;
    }

    @Override
    void onClick() {
        // Do nothing by default. Subclasses can override this as needed.
    }

    @Override
    protected void visit(SimpleViewHolder simpleViewHolder) {
        simpleViewHolder.setTitle(article.title());
    }

    @Override
    int layoutId() {
        return R.layout.legal_dialog_fragment_adapter_item;
    }
}
