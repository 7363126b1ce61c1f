package com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

/**
 * View acts as the interface between our presenter and our android views
 */
public interface UserNoAuthDialogFragmentView extends NickDialogFragmentView<UserNoAuthDialogFragmentPresenter> {
}
