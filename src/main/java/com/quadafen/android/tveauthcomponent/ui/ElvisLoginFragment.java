/*
 * Login screen for a special free-preview provider, offering brand email, Twitter and Facebook
 * sign-in. onCreate marks the social mediator as in special preview for this provider and builds
 * three click listeners. onViewCreated attaches them and hides any method the mediator reports as
 * disabled. Each listener does nothing unless the parent allows clicks. Otherwise it tracks the
 * start under the display name suffixed ":sfps", reports the method and hands the login to the
 * mediator.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.Profile;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

public class ElvisLoginFragment extends PreviewLoginFragment {
    private static final String LOG_TAG = ElvisLoginFragment.class.getSimpleName();

    /**
     * facebookBtn is not declared here; the one assigned in onViewCreated comes from the
     * superclass.
     */
    private Button emailBtn, twitterBtn;
    private View.OnClickListener
            loginWithBrandListener, twitterLoginListener, facebookLoginListener;

    public static Fragment newInstance(MvpdExt mvpd) {
        ElvisLoginFragment fragment = new ElvisLoginFragment();
        fragment.setArguments(prepareBundle(mvpd));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on mvpd already being filled by the superclass onCreate called just above.
        socialMediator.setSpecialPreview(true);
        socialMediator.setSelectedProviderId(mvpd.getId());

        loginWithBrandListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElvisLoginFragment.this.parent.areButtonsClickable()) {

                    // For example, display name "Acme" becomes "Acme:sfps" for tracking.
                    String name = TextUtils.concat(ElvisLoginFragment.this.mvpd.getDisplayName(), ":sfps").toString();
                    controller.getTracker().trackElvisStarted("brand", name);
                    // Here login starts before the method is reported; the Twitter and Facebook
                    // listeners report first.
                    socialMediator.loginEmail(ElvisLoginFragment.this.mvpd.getId(), null);
                    sendBroadcast(ReportingUtils.SocialLoginMethod.EMAIL);
                }
            }
        };

        twitterLoginListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElvisLoginFragment.this.parent.areButtonsClickable()) {

                    String name = TextUtils.concat(ElvisLoginFragment.this.mvpd.getDisplayName(), ":sfps").toString();
                    controller.getTracker().trackElvisStarted("twitter", name);
                    sendBroadcast(ReportingUtils.SocialLoginMethod.TWITTER);
                    socialMediator.loginTwitter(ElvisLoginFragment.this.mvpd.getId(), null);
                }
            }
        };

        facebookLoginListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ElvisLoginFragment.this.parent.areButtonsClickable()) {

                    String name = TextUtils.concat(ElvisLoginFragment.this.mvpd.getDisplayName(), ":sfps").toString();
                    controller.getTracker().trackElvisStarted("facebook", name);
                    sendBroadcast(ReportingUtils.SocialLoginMethod.FACEBOOK);

                    // An existing Facebook session leads to a confirmation dialog with the current
                    // profile name instead of a new login.
                    if (socialMediator.isLoggedInWithFacebook()) {
                        final String fullName = Profile.getCurrentProfile().getName();
                        showFacebookLoginDialog(fullName);

                    } else {
                        socialMediator.loginFacebook(mvpd.getId(), null);
                    }
                }
            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView()");

        return inflater.inflate(R.layout.tve_elvis_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailBtn = (Button) view.findViewById(R.id.tve_fp_email_btn);
        twitterBtn = (Button) view.findViewById(R.id.tve_fp_twitter_btn);
        facebookBtn = (Button) view.findViewById(R.id.tve_fp_fb_btn);

        // The listeners were created in onCreate, which runs before onViewCreated, so they are set
        // by now.
        emailBtn.setOnClickListener(loginWithBrandListener);
        twitterBtn.setOnClickListener(twitterLoginListener);
        facebookBtn.setOnClickListener(facebookLoginListener);

        // Runs after the listeners are attached. Hidden buttons keep their listeners but cannot be
        // clicked.
        checkSocialMethodsEnabled();
    }

    @Override
    public void onPause() {
        // Clears the keyboard and any progress indicator before the base pause, so neither
        // outlives the screen.
        UiInteractionsUtils.hideVirtualKeyboard(getActivity(), getView().getWindowToken());
        controller.hideProgress();
        super.onPause();
    }

    private void sendBroadcast(ReportingUtils.SocialLoginMethod method) {
        // Reports the provider display name, not its id, together with the chosen method.
        controller.getReporter().elvisLoginMethod(mvpd.getDisplayName(), method);
    }

    private void checkSocialMethodsEnabled() {
        // Each method is checked on its own. GONE rather than INVISIBLE lets the remaining buttons
        // take up the freed space.
        if (!socialMediator.isFacebookLoginEnabled()) {
            facebookBtn.setVisibility(View.GONE);
        }
        if (!socialMediator.isTwitterLoginEnabled()) {
            twitterBtn.setVisibility(View.GONE);
        }
        if (!socialMediator.isEmailLoginEnabled()) {
            emailBtn.setVisibility(View.GONE);
        }
    }
}
