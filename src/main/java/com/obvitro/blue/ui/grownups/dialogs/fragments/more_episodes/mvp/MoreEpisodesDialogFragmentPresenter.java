/*
 * Fixes the base presenter's model and view types for the concrete dialog.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

public interface MoreEpisodesDialogFragmentPresenter
        extends BaseMoreEpisodesDialogFragmentPresenter<MoreEpisodesDialogFragmentModel, MoreEpisodesDialogFragmentView> {

}
