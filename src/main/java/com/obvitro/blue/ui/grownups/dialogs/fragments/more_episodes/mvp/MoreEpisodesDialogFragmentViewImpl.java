/*
 * Concrete more-episodes dialog view. All behaviour comes from the base implementation, with the
 * presenter type fixed here.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

public class MoreEpisodesDialogFragmentViewImpl
        extends BaseMoreEpisodesDialogFragmentViewImpl<MoreEpisodesDialogFragmentPresenter>
        implements MoreEpisodesDialogFragmentView {

    public MoreEpisodesDialogFragmentViewImpl(MoreEpisodesDialogFragmentPresenter presenter) {
        super(presenter);
    }
}
