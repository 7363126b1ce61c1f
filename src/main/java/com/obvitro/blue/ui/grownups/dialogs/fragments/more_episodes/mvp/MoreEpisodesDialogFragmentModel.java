/*
 * Model type for the concrete more-episodes dialog; adds nothing to the base.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

public interface MoreEpisodesDialogFragmentModel extends BaseMoreEpisodesDialogFragmentModel {
}
