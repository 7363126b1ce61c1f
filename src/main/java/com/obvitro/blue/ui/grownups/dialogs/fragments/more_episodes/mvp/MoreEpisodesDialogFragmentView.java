/*
 * Concrete view type that binds the base view to its presenter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

public interface MoreEpisodesDialogFragmentView
    extends BaseMoreEpisodesDialogFragmentView<MoreEpisodesDialogFragmentPresenter> {
}
