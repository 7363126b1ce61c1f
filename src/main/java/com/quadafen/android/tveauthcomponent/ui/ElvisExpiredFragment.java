/*
 * Shows the ended-service screen for a provider, on top of the base fragment's view lookup and
 * social-button setup. After the base binds the views, it records in preferences that this screen
 * was shown. It then shows the ended social text, hides the terminated one and fills both
 * templated texts with the provider name. Social buttons appear only when the whitelisted provider
 * allows them on the ended screen, and each resume reports the termination.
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

public class ElvisExpiredFragment extends ElvisFinishedFragment {
    public static Fragment newInstance(String id, String name) {
        ElvisExpiredFragment fragment = new ElvisExpiredFragment();
        fragment.setArguments(prepareBundle(id, name));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tve_elvis_expired, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called first so that the shared text and button fields checked below are already
        // assigned.
        super.onViewCreated(view, savedInstanceState);
        prefsHelper.writeBoolean("IS_ENDED_SCREEN_SHOWED", true);
        if (endedSocialText != null) {
            endedSocialText.setVisibility(View.VISIBLE);
            endedSocialText.setFormatArguments(providerName, brand);
        }
        if (terminatedSocialText != null) {
            terminatedSocialText.setVisibility(View.GONE);
        }
        // Not null-checked, so the layout must contain this view.
        TVETextView appName = (TVETextView) view.findViewById(R.id.tve_elvis_termination_text);
        appName.setFormatArguments(providerName);

        // The lookup uses the whitelist, which is separate from the social provider list matched
        // in the base onCreate. initSocialButtons still returns early if that earlier match
        // failed.
        MvpdExt socialMvpd = ProviderUtils.findProviderById(providerId, controller.environment().getWhitelist());
        if (socialMvpd != null && socialMvpd.getElvisFields().isEndServiceDisplaySocial()) {
            initSocialButtons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.getReporter().elvisTerminated(providerName);
    }
}
