/*
 * Shows the success screen for a chosen provider. newInstance stores the MvpdExt in the arguments
 * under "mvpd". onCreate takes the controller from the parent TVEAuthFlowFragment and builds the
 * done-button listener. onViewCreated then reads the provider back, shows its logout logo and
 * wires the button. The Fragment lifecycle runs onCreate before onViewCreated, which is the order
 * this needs, because the listener and controller used in onViewCreated are set in onCreate.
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
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public class SuccessFragment extends Fragment {
    private static final String LOG_TAG = SuccessFragment.class.getSimpleName();

    private View.OnClickListener btnDoneOnClickListener;
    private PassController controller;

    public static Fragment newInstance(MvpdExt provider) {
        Fragment fragment = new SuccessFragment();
        Bundle arguments = new Bundle();
        // The key "mvpd" must match the read in onViewCreated and the lookup in UiFooterManager's
        // free-preview login path.
        arguments.putParcelable("mvpd", provider);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TVEAuthFlowFragment flowFragment = (TVEAuthFlowFragment) getParentFragment();
        controller  = flowFragment.getController();
        // The listener is created once per fragment instance and reused for each view created
        // later.
        btnDoneOnClickListener = view -> controller.getCallbackHelper().sndWatchNowButtonClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "TVESuccessFragment onCreateView");
        return inflater.inflate(R.layout.tve_bf_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        MvpdExt provider = (MvpdExt) arguments.getParcelable("mvpd");
        ImageView logo = view.findViewById(R.id.tve_mvpd_logo);
        if (provider != null) {
            // When the provider has no logout logo URL, the controller is asked to update the
            // provider info first. The callback then checks the same provider object again. It
            // hides the logo if the URL is still null, and loads it otherwise.
            if (provider.getLogoutLogoUrl() == null ) {
                controller.updateMvpdInfo(provider, new Controller.UpdateMvpdCallback() {
                    @Override
                    public void onUpdateFinished() {
                        if (provider.getLogoutLogoUrl() == null ) {
                            logo.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().displayImage(provider.getLogoutLogoUrl(), logo);
                        }
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage(provider.getLogoutLogoUrl(), logo);
            }
            // The content description is set immediately, whether or not the logo image is ever
            // loaded or hidden.
            logo.setContentDescription(provider.getDisplayName());

        }

        Button btnDone = view.findViewById(R.id.tve_success_ok_btn);
        // The done button is optional in the layout; without it no click handling is attached.
        if (btnDone != null) {
            btnDone.setOnClickListener(btnDoneOnClickListener);
        }
    }
}
