/*
 * Fills the free-preview footer of a fragment's view according to the free-preview manager's
 * state. READY reveals the not-started container, a start button and a clickable text. WORKING
 * shows the remaining hours and minutes. EXPIRED shows the expired text. The start button opens
 * the free-preview login on the parent TVEAuthFlowFragment. When identity is active and the social
 * configuration is not yet available, it first downloads that configuration behind a progress
 * dialog. initFooter must run once the fragment's view exists, since everything is looked up
 * through getView().
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.support.v4.app.Fragment;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadafen.android.tveauthcomponent.component.FPState;
import com.quadafen.android.tveauthcomponent.component.FreePreviewManager;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.component.SocialMediator;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.ui.widget.TVEButton;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;
import com.quadafen.android.tveauthcomponent.utils.SpannableUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

public final class UiFooterManager {

    /**
     * Controls only the start button text: FULL_PICKER swaps in the not-listed string with the
     * hours, PICKER only sets the hours as format argument, and SUCCESS leaves the button text as
     * laid out.
     */
    public enum Screen {
        PICKER,
        SUCCESS,
        FULL_PICKER
    }

    private FreePreviewManager manager;
    private ConfigManager configManager;
    private ReportingUtils reportingUtils;
    private SocialMediator socialMediator;
    private DelegateUtils delegateUtils;
    private LocalizationProvider localizationProvider;
    private ProgressDialogUtils progressDialogUtils;

    /**
     * All collaborators are supplied by the caller; a null manager makes initFooter do nothing.
     */
    public UiFooterManager(FreePreviewManager manager,
                           ConfigManager configManager,
                           ReportingUtils reportingUtils,
                           SocialMediator socialMediator,
                           DelegateUtils delegateUtils,
                           LocalizationProvider localizationProvider,
                           ProgressDialogUtils progressDialogUtils) {

        this.manager = manager;
        this.configManager = configManager;
        this.reportingUtils = reportingUtils;
        this.socialMediator = socialMediator;
        this.delegateUtils = delegateUtils;
        this.localizationProvider = localizationProvider;
        this.progressDialogUtils = progressDialogUtils;
    }

    public void initFooter(Fragment fragment, Screen type) {
        final View fragmentView = fragment.getView();

        // Without a manager, or when the manager reports the footer as not actual, the view is
        // left untouched.
        if (manager == null || !manager.isFooterActual()) {
            return;
        }

        // Each state block only makes its own part visible; nothing here hides the other footer
        // parts.
        if (manager.getState() == FPState.READY) {

            ViewGroup fpInactiveContainer = fragmentView.findViewById(R.id.tve_fp_footer_not_started_container);
            if (fpInactiveContainer != null) {
                fpInactiveContainer.setVisibility(View.VISIBLE);

                // The free-preview duration is used as the format argument for both the start
                // button and the footer text.
                int freePreviewHours = manager.getFPDuration();

                TVEButton freePreviewStartButton = fragmentView.findViewById(R.id.tve_fp_start_button);

                if (type == Screen.FULL_PICKER) {
                    freePreviewStartButton.setTextLocalized(R.string.tve_fp_footer_not_listed_btn);
                    freePreviewStartButton.setFormatArguments(freePreviewHours);
                } else if (freePreviewStartButton != null && type == Screen.PICKER) {
                    freePreviewStartButton.setFormatArguments(freePreviewHours);
                }

                if (freePreviewStartButton != null) {
                    freePreviewStartButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The configuration download is needed only when identity is active
                            // and the social mediator has no configuration yet; otherwise the
                            // login opens directly.
                            if (configManager.isIdentityActive() && !socialMediator.isConfigurationAvailable()) {
                                // Display the dialog while configuration is downloaded
                                progressDialogUtils.showProgressDialog();

                                // The progress dialog is hidden on both outcomes. On success the
                                // login is opened. On failure a SOCIAL_LOGIN_FAILED message with
                                // the common text is sent through the delegate and no login is
                                // shown.
                                ISocialSession.InitializationCompleteListener listener = new ISocialSession.InitializationCompleteListener() {
                                    @Override
                                    public void onCompleted() {
                                        progressDialogUtils.hideProgressDialog();

                                        showFreePreviewLogin();
                                    }

                                    @Override
                                    public void onFailed() {
                                        progressDialogUtils.hideProgressDialog();
                                        TVEMessage snsInitErrorMessage = new TVEMessage(localizationProvider.getCommonMessage(),
                                                TVEMessage.MessageType.SOCIAL_LOGIN_FAILED);
                                        delegateUtils.sndDisplayMessage(snsInitErrorMessage);
                                    }
                                };

                                socialMediator.downloadConfiguration(listener);
                            } else {
                                showFreePreviewLogin();
                            }
                        }

                        // Passes the provider stored under "mvpd" in the fragment's arguments, or
                        // null when the fragment has no arguments. Reporting happens only after
                        // the parent has been asked to show the login.
                        private void showFreePreviewLogin() {
                            MvpdExt mvpdExt = null;
                            if (fragment.getArguments() != null) {
                                mvpdExt = fragment.getArguments().getParcelable("mvpd");
                            }
                            ((TVEAuthFlowFragment) fragment.getParentFragment()).showFreePreviewLogin(mvpdExt);

                            reportFreePreviewLoginOpened();
                        }

                        private void reportFreePreviewLoginOpened() {
                            reportingUtils.freePreviewLoginOpened();
                        }

                    });
                }

                final TVETextView freePreviewText = (TVETextView) fragmentView.findViewById(R.id.tve_fp_text);

                // The text is made clickable only when the start button exists, because tapping
                // the span forwards to performClick on that button and so runs the same handler.
                if (freePreviewText != null && freePreviewStartButton != null) {
                    freePreviewText.setFormatArguments(freePreviewHours);
                    String texts = "";

                    // The clickable substring is the localized string formatted with the hours, so
                    // it must match the hours-formatted text set on the view just above.
                    texts = ARCManager.getInstance().getString(fragment.getContext(), R.string.tve_fp_footer_clickable_text);
                    texts = String.format(texts,freePreviewHours);

                    // Make clickable part of TextView
                    SpannableUtils.setClickableSpan(freePreviewText, new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            freePreviewStartButton.performClick();
                        }
                    }, texts);
                }
            }
        }

        if (manager.getState() == FPState.WORKING) {

            ViewGroup fpActiveContainer = (ViewGroup) fragmentView.findViewById(R.id.tve_fp_footer_started_container);

            if (fpActiveContainer != null) {

                fpActiveContainer.setVisibility(View.VISIBLE);

                TextView hoursTextView = (TextView) fragmentView.findViewById(R.id.tve_fp_countdown_hours);
                TextView minutesTextView = (TextView) fragmentView.findViewById(R.id.tve_fp_countdown_minutes);
                // format countdown in milliseconds to display in format 00:00
                long remainingTime = manager.getTime();
                int modulo = 1000 * 60 * 60;
                int hours = (int) (remainingTime / modulo);
                remainingTime -= hours * modulo;
                int minutes = (int) (remainingTime / (1000 * 60));

                hoursTextView.setText(String.valueOf(hours));
                minutesTextView.setText(String.valueOf(minutes == 60 ? 59 : minutes));
            }
        }

        // An expired preview only reveals the expired text, and only if the layout contains it.
        if (manager.getState() == FPState.EXPIRED) {
            View expiredText = fragmentView.findViewById(R.id.tve_fp_footer_expired_text);
            if (expiredText != null) {
                expiredText.setVisibility(View.VISIBLE);
            }
        }
    }

}
