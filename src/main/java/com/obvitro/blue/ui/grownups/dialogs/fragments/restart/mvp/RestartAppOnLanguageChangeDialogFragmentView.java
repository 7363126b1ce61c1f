/*
 * Restart dialog view contract, typed to its presenter, adding no methods beyond the base dialog
 * view.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface RestartAppOnLanguageChangeDialogFragmentView extends
        NickDialogFragmentView<RestartAppOnLanguageChangeDialogFragmentPresenter>{
}
