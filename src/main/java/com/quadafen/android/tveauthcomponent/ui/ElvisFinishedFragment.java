/*
 * Base screen for a provider whose service has ended. onCreate reads the provider id and name from
 * the arguments, takes the controller and prefs from the parent flow fragment, and picks the
 * matching social provider. onViewCreated looks up the shared views and wires the back button.
 * Subclasses then call initSocialButtons, which attaches VIEW-intent click handlers to the social
 * or contact buttons and makes them visible. Arguments must come from prepareBundle, since
 * onCreate reads the same keys.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdSocial;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;

import java.util.Objects;

public class ElvisFinishedFragment extends Fragment {
    private static final String LOG_TAG = ElvisFinishedFragment.class.getSimpleName();

    protected PassController controller;
    protected String providerName;
    protected String providerId;
    protected Button backToProvsBtn;
    protected Button facebookBtn, twitterBtn, emailBtn;
    protected SharedPreferencesUtils prefsHelper;
    protected TVETextView endedSocialText, terminatedSocialText;
    protected ViewGroup buttonsContainer;
    protected MvpdSocial socialMvpd;
    protected String brand;
    private Context mContext;

    /**
     * Keys must match those read in onCreate. A null id matches no social provider, so no social
     * buttons can appear.
     */
    protected static Bundle prepareBundle(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("provider_id", id);
        bundle.putString("provider_name", name);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate()");

        // getArguments() is null unless a factory set arguments, so fragments must be built
        // through newInstance and prepareBundle.
        providerId = getArguments().getString("provider_id");
        providerName = getArguments().getString("provider_name");
        mContext = getActivity();
        // The parent fragment must be a TVEAuthFlowFragment, or this cast throws
        // ClassCastException.
        controller = ((TVEAuthFlowFragment) getParentFragment()).getController();
        prefsHelper = controller.getPrefs();

        // There is no break, so if several social providers share the id, the last one wins. A
        // null id matches none.
        for (MvpdSocial socialMvpd : controller.environment().getSocialProviders()) {
            if (providerId != null && providerId.equals(socialMvpd.getId())) {
                this.socialMvpd = socialMvpd;
            }
        }

        brand = controller.getConfig().getBrand();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A subclass layout may lack any of these views and leave the field null. Only the back
        // button is null-checked here.
        backToProvsBtn = (Button) view.findViewById(R.id.tve_back_to_provs_btn);
        buttonsContainer = (ViewGroup) view.findViewById(R.id.tve_elvis_social_btns_container);
        endedSocialText = (TVETextView) view.findViewById(R.id.tve_elvis_social_text);
        terminatedSocialText = (TVETextView) view.findViewById(R.id.tve_elvis_terminated_social_text);
        facebookBtn = (Button) view.findViewById(R.id.tve_elvis_social_fb_btn);
        twitterBtn = (Button) view.findViewById(R.id.tve_elvis_social_twitter_btn);
        emailBtn = (Button) view.findViewById(R.id.tve_elvis_social_email_btn);

        if (backToProvsBtn != null) {
            // Leaves the screen through the activity's own back handling. requireNonNull throws if
            // the fragment is detached when the click arrives.
            backToProvsBtn.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());
        }
    }

    /**
     * Nothing is shown without a matching social provider. This requires all three buttons and the
     * container to be non-null. The container is shown only if at least one button ends up visible.
     */
    protected void initSocialButtons() {
        if (socialMvpd == null) {
            return;
        }
        // The sharing flag gates all three buttons together. A button whose id or URL is null
        // keeps its layout visibility and gets no listener.
        if (socialMvpd.isSharingAvailable()) {
            if (socialMvpd.getFacebookId() != null) {
                adjustFacebookBtn(socialMvpd.getFacebookId());
            }
            if (socialMvpd.getTwitterId() != null) {
                adjustTwitterBtn(socialMvpd.getTwitterId());
            }
            if (socialMvpd.getContactUrl() != null) {
                adjustEmailBtn(socialMvpd.getContactUrl());
            }
            // The check reads actual visibility, so a button the layout already made visible also
            // reveals the container.
            if (facebookBtn.getVisibility() == View.VISIBLE ||
                twitterBtn.getVisibility() == View.VISIBLE ||
                emailBtn.getVisibility() == View.VISIBLE) {
                buttonsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void adjustFacebookBtn(String facebookId) {
        facebookBtn.setOnClickListener(view -> {
            Uri fbUri;
            Intent i;
            try {
                // Throws if the Facebook app is not installed
                mContext.getPackageManager()
                        .getApplicationInfo("com.facebook.katana", 0);

                fbUri = Uri.parse("fb://profile/" + facebookId);
                i = new Intent(Intent.ACTION_VIEW, fbUri);
                Log.d(LOG_TAG, "opening facebook app");
            } catch (PackageManager.NameNotFoundException e) {
                fbUri = Uri.parse("https://www.facebook.com/" + socialMvpd.getFacebookId());
                i = new Intent(Intent.ACTION_VIEW, fbUri);
                Log.d(LOG_TAG, "opening facebook with browser");
            }

            startActivity(i);
        });

        facebookBtn.setVisibility(View.VISIBLE);
    }

    private void adjustTwitterBtn(String twitterId) {
        twitterBtn.setOnClickListener(view -> {
            Uri twitterPageTwittIntent = Uri.parse("https://twitter.com/intent/tweet" + "?text=" + String.format(
                    ARCManager.getInstance().getString(view.getContext(), R.string.tve_elvis_twitter_message),
                    twitterId, brand));
            Intent i = new Intent(Intent.ACTION_VIEW, twitterPageTwittIntent);
            Log.d(LOG_TAG, "opening twitter");

            startActivity(i);
        });

        twitterBtn.setVisibility(View.VISIBLE);
    }

    private void adjustEmailBtn(final String contactUrl) {
        emailBtn.setOnClickListener(view -> {
            // The URL is opened as given, so its scheme decides which app handles it, such as a
            // mailto: or https link.
            Uri uri = Uri.parse(contactUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            Log.d(LOG_TAG, "opening contact url");

            startActivity(i);
        });

        emailBtn.setVisibility(View.VISIBLE);
    }

}
