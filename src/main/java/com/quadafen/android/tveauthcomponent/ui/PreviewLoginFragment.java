/*
 * Abstract base for preview login screens; it drives the Facebook confirmation path through the
 * controller's SocialMediator. onCreate reads the optional mvpd argument, takes the controller
 * from the parent TVEAuthFlowFragment, and points the mediator at that parent. onResume rebinds
 * the mediator to the current activity, and onDestroy clears both bindings. When the Facebook
 * dialog's positive button is pressed, loginWithFacebook picks one of four outcomes from the Elvis
 * or free preview state and the mediator's login state.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.SocialMediator;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.ui.widget.FacebookLoginDialogFragment;

public abstract class PreviewLoginFragment extends Fragment implements FacebookLoginDialogFragment.OnPositiveButtonPressedListener {

    private static final String LOG_TAG = "PreviewLoginFragment";
    protected PassController controller;
    protected TVEAuthFlowFragment parent;
    protected SocialMediator socialMediator;

    protected Button facebookBtn;
    protected Bundle createBundle;
    protected MvpdExt mvpd;

    /**
     * A null mvpd is left out, so getParcelable("mvpd") in onCreate returns null.
     */
    protected static Bundle prepareBundle(final MvpdExt mvpd) {
        final Bundle bundle = new Bundle();
        if (mvpd != null) {
            bundle.putParcelable("mvpd", mvpd);
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle createBundle) {
        super.onCreate(createBundle);
        // Holds the saved-state bundle, which is null on a first creation.
        this.createBundle = createBundle;
        this.mvpd = getArguments().getParcelable("mvpd");
        this.parent = (TVEAuthFlowFragment) getParentFragment();
        this.controller = parent.getController();
        this.socialMediator = initSocialMediator();
        // The mediator is bound to the parent fragment, not to this fragment.
        this.socialMediator.setFragment(parent);
    }

    SocialMediator initSocialMediator() {
        return controller.getSocialMediator();
    }

    SocialMediator getSocialMediator() {
        // Each call binds the mediator to the current activity through with().
        return initSocialMediator().with(getActivity());
    }

    void showFacebookLoginDialog(String accountNumber) {
        // Shown with the child fragment manager under the tag "FBdialog".
        FacebookLoginDialogFragment.newInstance(accountNumber).show(getChildFragmentManager(), "FBdialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume so the mediator refers to the current activity.
        socialMediator = getSocialMediator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both the activity and fragment bindings that onResume and onCreate set.
        socialMediator.with(null);
        socialMediator.setFragment(null);
    }

    private void loginWithFacebook() {
        // control if user already logged in free preview
        if (controller.isElvisWorkingNow() && socialMediator.isSpecialPreview()) {
            controller.environment().setCurrentMvpd(Controller.SPECIAL_FREE_PREVIEW_MVPD);
            controller.getPass().getPassLoginListener().onLoginSuccess();
            parent.showElvisSuccess();
        } else if (controller.isFPWorkingNow() && !socialMediator.isSpecialPreview()) {
            controller.environment().setCurrentMvpd(Controller.FREE_PREVIEW_MVPD);
            controller.getPass().getPassLoginListener().onLoginSuccess();
            parent.showFreePreviewSuccess(socialMediator.getSelectedProviderId(),
                    socialMediator.getSelectedProviderName(),socialMediator.getSelectedProviderIsActive());
        } else if (socialMediator.isLoggedInWithFacebook()) {
            socialMediator.loginWithExistingFacebookToken();
        } else {
            socialMediator.loginFacebook(socialMediator.getSelectedProviderId(), socialMediator.getSelectedProviderName());
        }
    }

    @Override
    public void onPositiveButtonPressed() {
        loginWithFacebook();
    }

}
