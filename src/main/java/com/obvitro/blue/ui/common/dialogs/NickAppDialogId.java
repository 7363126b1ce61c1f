/*
 * Adds five dialog factories on top of DivisionNickAppDialogId, built the same way. Because static
 * methods are inherited, callers can reach every factory of both classes through NickAppDialogId.
 */
package com.obvitro.blue.ui.common.dialogs;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.agegate.activities.AgeGateDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;
import com.obvitro.olmec.ui.dialogs.NickDialog;

public abstract class NickAppDialogId extends DivisionNickAppDialogId {

    /**
     * Uses the Legal style with the change-language title and a back button.
     * ChangeLanguageDialogFragment shows it.
     */
    public static NickMainBaseDialogIdSpec getChangeLanguage() {
        return new NickMainBaseDialogIdSpec(
                ".change.language",
                new NickDialog.Builder()
                        .layoutId(R.layout.change_language_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Legal)
                        .title(R.string.change_language)
                        .hasBackButton(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ChangeLanguageDialogFragment();
            }
        };
    }

    /**
     * Sets only a style and a layout, with no title or sound. Its Theme_Restart_Dialog style is
     * outside the Theme_Nick_Dialog family used by the other factories.
     */
    public static  NickMainBaseDialogIdSpec getRestartAppOnLanguageChange() {
        return new NickMainBaseDialogIdSpec(
                ".restart.on.language.change",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Restart_Dialog)
                        .layoutId(R.layout.restart_app_on_language_change_dialog_fragment)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new RestartAppOnLanguageChangeDialogFragment();
            }
        };
    }

    /**
     * Non-cancelable dialog on the text-only non-dismissible error layout in the tall error style,
     * with the region title and description and no sound.
     */
    public static  NickMainBaseDialogIdSpec getAppNotAvailableInACountry() {
        return new NickMainBaseDialogIdSpec(
                ".not.available.in.country",
                new NickDialog.Builder()
                        .layoutId(R.layout.generic_non_dismissible_error_dialog_only_text_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Error_Tall)
                        .title(R.string.error_app_not_available_in_your_region)
                        .description(R.string.error_we_are_constantly_adding_new_countries)
                        .isCancelable(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }
    
    /**
     * Same style and fragment as getTveNotAuthorizedDialog. Only the tag and layout differ.
     */
    public static NickMainBaseDialogIdSpec getTveSomethingWrongDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.something.wrong",
                new NickDialog.Builder()
                        .layoutId(R.layout.tve_something_wrong_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_NoFrame_NoBackgroundDim)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new TVEAuthErrorDialogFragment();
            }
        };
    }
    
    /**
     * Grownups style like getGrownups, but with the age-gate title and a back button, shown by
     * AgeGateDialogFragment.
     */
    public static NickMainBaseDialogIdSpec getAgeGate() {
        return new NickMainBaseDialogIdSpec(
                ".age.gate",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Grownups)
                        .title(R.string.age_gate_intl_header_title)
                        .layoutId(R.layout.age_gate_dialog_fragment)
                        .hasBackButton(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new AgeGateDialogFragment();
            }
        };
    }
}
