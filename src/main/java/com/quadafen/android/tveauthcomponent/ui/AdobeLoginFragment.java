/*
 * Shows the login screen and, while a free preview is running, a countdown timer tied to this
 * fragment's view. The timer is created on each resume and cancelled on pause, so at most one
 * runs, and only while the screen is visible.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.component.FreePreviewCountdownTimer;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public class AdobeLoginFragment extends LoginFragment {
    /**
     * Non-null only between onResume and onPause, and only if the preview was active at resume.
     */
    FreePreviewCountdownTimer timer;

    public static Fragment newInstance(String lastProviderId, MvpdExt contactDetails) {
        AdobeLoginFragment loginFragment = new AdobeLoginFragment();
        loginFragment.setArguments(prepareBundle(lastProviderId, contactDetails));
        return loginFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller.isFPWorkingNow()) {
            timer = new FreePreviewCountdownTimer(getView(), controller);
            timer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
