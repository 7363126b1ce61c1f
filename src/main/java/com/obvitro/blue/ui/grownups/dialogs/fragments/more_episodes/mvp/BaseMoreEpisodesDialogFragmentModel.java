/*
 * Marker model type for the more-episodes dialog that adds nothing to NickModel.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface BaseMoreEpisodesDialogFragmentModel extends NickModel {
}
