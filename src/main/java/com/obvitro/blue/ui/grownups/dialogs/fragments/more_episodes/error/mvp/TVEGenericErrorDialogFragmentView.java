/*
 * View contract for the generic error dialog; it adds nothing to the base dialog view typed on the
 * common presenter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface TVEGenericErrorDialogFragmentView extends NickDialogFragmentView<NickDialogFragmentPresenter> {
}
