/*
 * Declares the dialog's view type and ties it to the presenter interface so the view can call back
 * into that presenter.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface TVEFirstLaunchDialogFragmentView extends NickDialogFragmentView<TVEFirstLaunchDialogFragmentPresenter> {
}
