/*
 * Shows the forcibly terminated screen, mirroring the ended screen with the texts swapped. After
 * the base binds the views, it records in preferences that this screen was shown. It shows the
 * terminated social text, hides the ended one and fills the forced title. Social buttons are gated
 * by the provider's terminated-screen flag from the whitelist, and each resume reports the forced
 * termination.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

public class ElvisTerminatedFragment extends ElvisFinishedFragment {

    public static Fragment newInstance(String id, String name) {
        ElvisTerminatedFragment fragment = new ElvisTerminatedFragment();
        fragment.setArguments(prepareBundle(id, name));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tve_elvis_terminated, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored under its own key, separate from the ended screen's key.
        prefsHelper.writeBoolean("IS_TERMINATED_SCREEN_SHOWED", true);
        if (terminatedSocialText != null) {
            terminatedSocialText.setVisibility(View.VISIBLE);
            terminatedSocialText.setFormatArguments(providerName, brand);

        }
        if (endedSocialText != null) {
            endedSocialText.setVisibility(View.GONE);
        }
        // Not null-checked, so the layout must contain this view.
        TVETextView forcedText = (TVETextView) view.findViewById(R.id.tve_elvis_termination_forced_title);

        // The template takes four arguments in order. For example, provider "Acme" and brand "B"
        // fill the slots as Acme, B, Acme, B.
        forcedText.setFormatArguments(providerName, brand, providerName, brand);
        MvpdExt socialMvpd = ProviderUtils.findProviderById(providerId, controller.environment().getWhitelist());
        // initSocialButtons still shows nothing if onCreate found no social provider with this id.
        if (socialMvpd != null && socialMvpd.getElvisFields().isTerminatedServiceDisplaySocial()) {
            initSocialButtons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.getReporter().elvisForcelyTerminated(providerName);
    }
}
