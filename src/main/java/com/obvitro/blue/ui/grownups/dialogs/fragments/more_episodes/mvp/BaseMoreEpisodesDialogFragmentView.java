/*
 * View contract the presenter drives. It switches between a get-started screen and an embedded
 * content area, and reports which one is showing.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface BaseMoreEpisodesDialogFragmentView<P extends BaseMoreEpisodesDialogFragmentPresenter>
        extends NickDialogFragmentView<P> {

    void showTveMoreEpisodesDialog();

    void showGetStartedScreen();

    boolean isGetStartedScreenShown();

    void setGetStartedBackground();

    void showTveGetStartedFlipper();
}
