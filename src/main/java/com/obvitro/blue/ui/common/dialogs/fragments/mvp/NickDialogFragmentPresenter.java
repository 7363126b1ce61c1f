package com.obvitro.blue.ui.common.dialogs.fragments.mvp;

import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.ui.common.mvp.NickModel;

/**
 * Top level presenter interface for a {@link NickDialogFragmentView}.
 *
 * @param <M>
 *                The Model associated to this presenter (and its view).
 * @param <V>
 *                The View associated to this presenter.
 */
public interface NickDialogFragmentPresenter<M extends NickModel, V extends NickDialogFragmentView> {

    void onBackPressed(ClickableFactory.BackButtonType backButtonType);

    void onClosePressed();

    void onConfirmPressed();

    /**
     * totalHeight is the root view height. keyboardHeight is that height minus the visible frame
     * height. Both are in pixels.
     */
    void onRootViewHeightInvalidated(int totalHeight, int keyboardHeight);
}
