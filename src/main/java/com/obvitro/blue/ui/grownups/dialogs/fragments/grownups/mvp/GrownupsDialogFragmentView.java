/*
 * Grownups dialog view contract, adding to the base view only a way to hide the progress bar.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface GrownupsDialogFragmentView extends NickDialogFragmentView<GrownupsDialogFragmentPresenter> {
  void hideProgressBar();
}
