/*
 * Implements the first-launch dialog view. It hands its presenter to the base class and forwards a
 * click on the get-started button to that presenter's onGetStartedClicked.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class TVEFirstLaunchDialogFragmentViewImpl extends NickDialogFragmentViewImpl<TVEFirstLaunchDialogFragmentPresenter>
        implements TVEFirstLaunchDialogFragmentView {

    public TVEFirstLaunchDialogFragmentViewImpl(TVEFirstLaunchDialogFragmentPresenter presenter) {
        super(presenter);
    }

    /**
     * Butter Knife links this method to the button id; the binding class below calls it from its
     * click listener.
     */
    @OnClick(R.id.tve_first_launch_button)
    public void onGetStartedClicked() {
        presenter.onGetStartedClicked();
    }


}
