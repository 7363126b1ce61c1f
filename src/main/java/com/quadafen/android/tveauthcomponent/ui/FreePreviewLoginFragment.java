/*
 * Lets the user pick a TV provider from a searchable list and start a free preview through
 * Facebook, Twitter or email, or, when identity is off, through a single button with no social
 * login. onCreate seeds the selection from the inherited mvpd and builds the sorted suggestion
 * list. onViewCreated wires the buttons according to config and the mediator's enabled flags. The
 * item click listener, the text watcher and onResume share selectedProviderId and
 * selectedProviderName and use them to keep the buttons enabled only while the field holds a
 * chosen provider. Each login click records tracking and reporting, then hands the selection to
 * the social mediator.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.facebook.Profile;
import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.component.FPActionListenerAdapter;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.MvpdSocial;
import com.quadafen.android.tveauthcomponent.model.TVEProvider;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListAdapter;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FreePreviewLoginFragment extends PreviewLoginFragment {

    private static final String LOG_TAG =
            FreePreviewLoginFragment.class.getSimpleName();

    /**
     * Falls back to the display name when the picked provider has no id, so getSocial can still
     * match it by name.
     */
    private String selectedProviderId;

    private String selectedProviderName;

    /**
     * Set after an email login starts, so the next onResume skips restoring the field and buttons
     * once, then resets.
     */
    private boolean isBrandLogin = false;

    private AutoCompleteTextView autoCompleteProvider;

    private List<MvpdSocial> fpsProviders;

    /**
     * Built once in onCreate in the sorted order of fpsProviders and handed to the autocomplete
     * adapter.
     */
    private ArrayList<TveListItem> fpsListItems;

    private Button emailBtn;

    private Button twitterBtn;

    private Button kidsLoginBtn;

    /**
     * Packs the provider with the inherited prepareBundle.
     */
    public static Fragment newInstance(MvpdExt mvpdExt) {
        FreePreviewLoginFragment freePreviewLoginFragment = new FreePreviewLoginFragment();
        freePreviewLoginFragment.setArguments(prepareBundle(mvpdExt));
        return freePreviewLoginFragment;
    }

    private View.OnClickListener loginWithBrandListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While the parent reports buttons as not clickable, the click is ignored.
            if (parent.areButtonsClickable()) {
                // A selected name "Acme" gives the login method "Acme:fps"; the other login
                // buttons build it the same way.
                String loginMethod = TextUtils.concat(selectedProviderName, ":fps").toString();
                controller.getTracker().trackFPSStarted("brand", loginMethod);
                socialMediator.loginEmail(selectedProviderId, selectedProviderName);
                sendBroadcast(ReportingUtils.SocialLoginMethod.EMAIL);
                // Set after the mediator call so the onResume that follows the email flow leaves
                // the field untouched.
                isBrandLogin = true;
            }
        }
    };

    private View.OnClickListener twitterLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (parent.areButtonsClickable()) {
                String loginMethod = TextUtils.concat(selectedProviderName, ":fps").toString();
                controller.getTracker().trackFPSStarted("twitter", loginMethod);
                sendBroadcast(ReportingUtils.SocialLoginMethod.TWITTER);
                socialMediator.loginTwitter(selectedProviderId, selectedProviderName);
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener =
            new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {
            // When the item has no provider, only focus and keyboard are handled below and the
            // selection is kept.
            TveListItem tveListItem = (TveListItem) l.getItemAtPosition(position);
            TVEProvider tveProvider = tveListItem.getMvpdExt();
            if (tveProvider != null) {
                // This setText runs the text watcher while selectedProviderName still holds the
                // old name, which may disable the buttons; enableButtons below turns them back on.
                autoCompleteProvider.setText(tveProvider.getDisplayName());
                selectedProviderId = tveProvider.getId() != null ?
                        tveProvider.getId() : tveProvider.getDisplayName();
                selectedProviderName = tveProvider.getDisplayName();
                // getSocial matches by id or name ignoring case; with no match the provider is
                // marked inactive.
                MvpdSocial selectedSocial = getSocial(tveProvider.getId(), tveProvider.getDisplayName());
                socialMediator.setSelectedProviderActive(selectedSocial !=null ? selectedSocial.isActive() : false);
                controller.environment().setReportingName(selectedProviderName);
                controller.getTracker().trackSelectedProvider(selectedProviderName, "fps");
                // Only the three social buttons are null-checked; kidsLoginBtn is assumed present.
                if (facebookBtn != null && twitterBtn !=null && emailBtn != null) {
                    enableButtons();
                }
            }
            l.clearFocus();
            UiInteractionsUtils.hideVirtualKeyboard(getView().getContext(), getView().getWindowToken());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A provider passed in is preselected and marked active without a lookup in the social
        // list.
        if (mvpd != null) {
            selectedProviderId = mvpd.getId();
            selectedProviderName = mvpd.getDisplayName();
            controller.environment().setReportingName(selectedProviderName);
            socialMediator.setSelectedProviderActive(true);
        }

        fpsProviders = controller.environment().getSocialProviders();
        // Sorts in place by MvpdSocial's natural ordering, so the suggestions and getSocial's
        // search follow that order.
        Collections.sort(fpsProviders);

        fpsListItems = new ArrayList<>();
        for (MvpdSocial social : fpsProviders) {
            TveListItem item = social.convertToListItem();
            fpsListItems.add(item);
        }
        socialMediator.setSpecialPreview(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        View view = inflater.inflate(R.layout.tve_fp_login, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        kidsLoginBtn = (Button) view.findViewById(R.id.tve_fp_no_social_btn);
        emailBtn = (Button) view.findViewById(R.id.tve_fp_email_btn);
        twitterBtn = (Button) view.findViewById(R.id.tve_fp_twitter_btn);
        facebookBtn = (Button) view.findViewById(R.id.tve_fp_fb_btn);

        // With identity off, the social buttons are hidden and the only path is the no-social
        // button, which starts the preview directly.
        if (!controller.getConfig().isIdentityActive()) {
            hideSocialButtons();
            // Captured as final for the completion callback; the parent must be a
            // TVEAuthFlowFragment or the cast throws.
            final TVEAuthFlowFragment controllerFragment = (TVEAuthFlowFragment) getParentFragment();
            kidsLoginBtn.setVisibility(View.VISIBLE);
            kidsLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String loginMethod = TextUtils.concat(selectedProviderName, ":fps").toString();
                    controller.getTracker().trackFPSStarted(null, loginMethod);
                    controller.showProgress();
                    controller.environment().setReportingName(selectedProviderName);
                    // No social method is passed; on completion the pass login listener is told
                    // first, then the parent shows the success screen with the current selection.
                    controller.startFreePreview(null, new FPActionListenerAdapter() {
                        @Override
                        public void onActionCompleted(AuthorizationStatus authorizationStatus) {
                            controller.getPass().getPassLoginListener().onLoginSuccess();
                            controllerFragment.showFreePreviewSuccess(
                                    selectedProviderId, selectedProviderName,
                                    socialMediator.getSelectedProviderIsActive());
                        }
                    });
                }
            });
        } else {
            // With identity on, each social button stays visible only if the mediator reports its
            // method enabled.
            checkSocialMethodsEnabled();
            facebookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String loginMethod = TextUtils.concat(selectedProviderName, ":fps").toString();
                    controller.getTracker().trackFPSStarted("facebook", loginMethod);
                    sendBroadcast(ReportingUtils.SocialLoginMethod.FACEBOOK);
                    // Stored on the mediator before branching, so both the dialog path and the
                    // direct login see the selection.
                    socialMediator.setSelectedProviderId(selectedProviderId);
                    socialMediator.setSelectedProviderName(selectedProviderName);
                    // An existing Facebook session leads to a dialog with the current profile name
                    // instead of a new login.
                    if (socialMediator.isLoggedInWithFacebook()) {
                        String faceBookUserName = Profile.getCurrentProfile().getName();
                        showFacebookLoginDialog(faceBookUserName);
                    } else {
                        socialMediator.loginFacebook(selectedProviderId, selectedProviderName);
                    }
                }
            });
            twitterBtn.setOnClickListener(twitterLoginListener);
            emailBtn.setOnClickListener(loginWithBrandListener);
        }

        TVETextView title = (TVETextView) view.findViewById(R.id.tve_fp_login_title);
        if (title != null) {
            // The duration is in seconds and converts to whole hours, truncating: 5400 gives 1.
            long fpTime =
                    TimeUnit.SECONDS.toHours(controller.environment().getFpDuration());
            title.setTextLocalized(R.string.tve_fp_login_title);
            title.setFormatArguments(fpTime);
        }

        autoCompleteProvider = (AutoCompleteTextView) view.findViewById(R.id.fp_provider_search);
        TveListAdapter adapter = new TveListAdapter(getActivity(),
                R.layout.tve_bf_full_picker_item, fpsListItems, true);

        if (autoCompleteProvider != null) {
            autoCompleteProvider.setAdapter(adapter);
            // A threshold of 1 suggests after one character; the touch listener also opens the
            // list on any touch.
            autoCompleteProvider.setThreshold(1);
            autoCompleteProvider.setOnItemClickListener(onItemClickListener);

            autoCompleteProvider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((AutoCompleteTextView) v).showDropDown();
                    // Returning false lets the field still handle the touch, such as focus and
                    // cursor placement.
                    return false;
                }
            });

            autoCompleteProvider.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Disables when the field is empty or no longer equals the selected name: with
                    // "Acme" selected, deleting to "Acm" disables. When nothing is selected yet,
                    // non-empty text leaves the buttons unchanged.
                    if (s.toString().length() == 0 ||
                            ((selectedProviderName != null) && !s.toString().equals(selectedProviderName))) {
                        disableButtons();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // There are three cases: returning from email login, a known selection to restore, or an
        // empty field with nothing selected.
        if (isBrandLogin) {
            isBrandLogin = false;
        } else if (selectedProviderId != null && selectedProviderName != null) {
            MvpdSocial selectedItem = getSocial(selectedProviderId, selectedProviderName);
            // Shows the social entry's name, or clears the field when no entry matches;
            // enableButtons runs after setText, so the buttons end enabled even if the watcher
            // just disabled them.
            String providerName = selectedItem != null ? selectedItem.getName() : "";
            autoCompleteProvider.setText(providerName);
            enableButtons();
        } else {
            // Buttons are disabled only when the field is empty and all three social buttons
            // exist.
            if ("".equals(autoCompleteProvider.getText().toString()) && facebookBtn != null
                    && twitterBtn != null && emailBtn != null) {
                disableButtons();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard and any progress shown by the no-social flow before leaving.
        UiInteractionsUtils.hideVirtualKeyboard(getActivity(), getView().getWindowToken());
        controller.hideProgress();
    }

    /**
     * Returns the first provider, in sorted order, whose id or name equals the given one ignoring
     * case; a null argument is skipped, and no match gives null.
     */
    private MvpdSocial getSocial(String id, String name) {
        for (MvpdSocial mvpd : this.fpsProviders) {
            if ((id != null && id.equalsIgnoreCase(mvpd.getId())) || (name != null&& name.equalsIgnoreCase(mvpd.getName()))) {
                return mvpd;
            }
        }
        return null;
    }

    private void sendBroadcast(ReportingUtils.SocialLoginMethod loginMethod) {
        // Removes ":fps" from the reporting name, so "Acme:fps" becomes "Acme"; a name without it
        // passes through unchanged.
        String mvpdName = controller.environment().getReportingName().replaceAll(":fps", "");
        controller.getReporter().freePreviewLoginMethod(loginMethod, mvpdName);
    }

    private void checkSocialMethodsEnabled() {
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

    private void hideSocialButtons() {
        facebookBtn.setVisibility(View.GONE);
        twitterBtn.setVisibility(View.GONE);
        emailBtn.setVisibility(View.GONE);
    }

    /**
     * Disabled buttons are also dimmed to 30% opacity, and enableButtons restores full opacity.
     */
    private void disableButtons() {
        facebookBtn.setEnabled(false);
        twitterBtn.setEnabled(false);
        emailBtn.setEnabled(false);
        kidsLoginBtn.setEnabled(false);

        facebookBtn.setAlpha(0.3f);
        twitterBtn.setAlpha(0.3f);
        emailBtn.setAlpha(0.3f);
        kidsLoginBtn.setAlpha(0.3f);
    }

    private void enableButtons() {
        facebookBtn.setEnabled(true);
        twitterBtn.setEnabled(true);
        emailBtn.setEnabled(true);
        kidsLoginBtn.setEnabled(true);

        facebookBtn.setAlpha(1);
        twitterBtn.setAlpha(1);
        emailBtn.setAlpha(1);
        kidsLoginBtn.setAlpha(1);
    }
}
