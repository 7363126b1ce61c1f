/*
 * Shows the confirmation screen after a free preview starts: a title that depends on whether the
 * provider is active, the provider's logo and name, a watch-now button and an optional footer.
 * newInstance stores the provider id, name and active flag as arguments, which onViewCreated reads
 * back. onCreate takes the controller from the parent fragment, which the view setup, the logo
 * update and the countdown all use. onResume starts a countdown while the preview is running, and
 * onPause cancels it.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadafen.android.tveauthcomponent.component.Controller;
import com.quadafen.android.tveauthcomponent.component.FreePreviewCountdownTimer;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

public class FreePreviewSuccessFragment extends Fragment {

    private static final String LOG_TAG =
            FreePreviewSuccessFragment.class.getSimpleName();

    private PassController controller;

    private View.OnClickListener watchNowOnClick;

    /**
     * Created in onResume only while the preview runs, and cancelled and cleared in onPause, so
     * each resume starts a fresh countdown.
     */
    FreePreviewCountdownTimer timer;

    /**
     * The keys written here must match the ones read in onViewCreated.
     */
    public static Fragment newInstance(String id, String name, boolean isActive) {
        FreePreviewSuccessFragment freePreviewSuccessFragment = new FreePreviewSuccessFragment();
        Bundle arguments = new Bundle();
        arguments.putString("provider_id", id);
        arguments.putString("provider_name", name);
        arguments.putBoolean("provider_active", isActive);
        freePreviewSuccessFragment.setArguments(arguments);

        return freePreviewSuccessFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be a TVEAuthFlowFragment or the cast throws; the controller must be set
        // before onViewCreated and the click listener use it.
        TVEAuthFlowFragment parent = (TVEAuthFlowFragment) getParentFragment();
        controller = parent.getController();

        watchNowOnClick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                controller.getCallbackHelper().sndWatchNowButtonClicked();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreateView");
        View view = inflater.inflate(R.layout.tve_fp_success, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String id = getArguments().getString("provider_id");
        String name = getArguments().getString("provider_name");
        boolean isMvpdActive = getArguments().getBoolean("provider_active");

        final ImageView logoImageView = (ImageView) view.findViewById(R.id.tve_fp_mvpd_logo);
        TVETextView title = (TVETextView) view.findViewById(R.id.tve_fp_success_title);
        TVETextView titleInactiveMvpd = (TVETextView) view.findViewById(R.id.tve_fp_success_title_inactive);
        TVETextView activeProviderText = (TVETextView) view.findViewById(R.id.tve_fp_active_provider_text);
        TVETextView inactiveProviderText = (TVETextView) view.findViewById(R.id.tve_fp_notactive_provider_text);

        Button watchNowButton = (Button) view.findViewById(R.id.tve_fp_success_btn);
        watchNowButton.setOnClickListener(watchNowOnClick);

        // Integer division truncates: 5400 seconds gives 1 hour and 3599 gives 0.
        final int hours = controller.environment().getFpDuration() / 3600;

        // Exactly one of the two titles is shown, each formatted with the same hour count.
        if (isMvpdActive) {
            titleInactiveMvpd.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setFormatArguments(hours);
        } else {
            title.setVisibility(View.GONE);
            titleInactiveMvpd.setVisibility(View.VISIBLE);
            titleInactiveMvpd.setFormatArguments(hours);
        }

        // Formatted in both cases, but only the active branch below changes its visibility, hiding
        // it.
        inactiveProviderText.setFormatArguments(hours);

        if (isMvpdActive) {
            logoImageView.setVisibility(View.VISIBLE);
            activeProviderText.setVisibility(View.VISIBLE);
            inactiveProviderText.setVisibility(View.GONE);

            activeProviderText.setFormatArguments(name);

            // When the id is not in the whitelist, the logo keeps its layout visibility and no
            // image is loaded.
            final MvpdExt currentMvpd = ProviderUtils.findProviderById(id, controller.environment().getWhitelist());
            if (currentMvpd != null) {
                // Without a logo URL the controller refreshes the provider first; the callback
                // checks again and hides the logo if it is still missing.
                if (currentMvpd.getLogoutLogoUrl() == null) {
                    controller.updateMvpdInfo(currentMvpd, new Controller.UpdateMvpdCallback() {
                        @Override
                        public void onUpdateFinished() {
                            if (currentMvpd.getLogoutLogoUrl() == null) {
                                logoImageView.setVisibility(View.GONE);
                            } else {
                                displayLogo(logoImageView, currentMvpd);
                            }
                        }
                    });
                } else {
                    displayLogo(logoImageView, currentMvpd);
                }
            }
        }

        // The footer is built only while free preview is available, using the controller's
        // services.
        if (controller.environment().isFPAvailable()) {
            UiFooterManager uiFooterMgr =
                    new UiFooterManager(controller.getFreePreviewFeature(), controller.getConfig(),
                            controller.getReporter(), controller.getSocialMediator(),
                            controller.getCallbackHelper(), controller.getLocalizationProvider(),
                            controller.getDialogsHelper());
            uiFooterMgr.initFooter(this, UiFooterManager.Screen.SUCCESS);
        }
    }

    void displayLogo(final ImageView logo, final MvpdExt mvpdExt) {
        // ImageLoader loads the URL into the view asynchronously.
        ImageLoader.getInstance().displayImage(mvpdExt.getLogoutLogoUrl(), logo);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "onResume");

        // No countdown is started when the preview is not running, and onPause then has nothing to
        // cancel.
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
