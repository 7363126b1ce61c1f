/*
 * Shows a cancelable alert dialog whose message is localized through ARCManager and names the
 * email given to newInstance, or uses a no-user message when that email is null. newInstance
 * stores the email in the fragment arguments, and onCreateDialog reads it back when the dialog is
 * built. The positive button reports to the parent fragment through
 * OnPositiveButtonPressedListener, while the negative button and cancelling just dismiss the
 * dialog.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;

public class FacebookLoginDialogFragment extends DialogFragment {

    public interface OnPositiveButtonPressedListener {

        void onPositiveButtonPressed();

    }

    OnPositiveButtonPressedListener onPositiveButtonPressedListener;

    public static FacebookLoginDialogFragment newInstance(final String email) {
        final Bundle args = new Bundle();
        // This key must match the one read in onCreateDialog; a null email is stored as is and
        // selects the no-user message.
        args.putString("username", email);

        final FacebookLoginDialogFragment fragment = new FacebookLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String username = getArguments().getString("username");
        final ARCManager arcManager = ARCManager.getInstance();
        // The parent fragment must implement the listener, or this cast throws ClassCastException
        // when the dialog is created.
        onPositiveButtonPressedListener = (OnPositiveButtonPressedListener) getParentFragment();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (username != null) {
            // The localized text is used as a format string, with the email filling its
            // placeholder.
            builder.setMessage(String.format(arcManager.getString(getActivity(), R.string.tve_fb_dialog_text), username));
        } else {
            builder.setMessage(arcManager.getString(getActivity(), R.string.tve_fb_dialog_text_no_user));
        }

        builder.setPositiveButton(
                arcManager.getString(getActivity(), R.string.tve_fb_dialog_positive_btn), (dialog, id) -> onPositiveButtonPressedListener.onPositiveButtonPressed());
        builder.setNegativeButton(
                arcManager.getString(getActivity(), R.string.tve_fb_dialog_negative_btn), (dialog, id) -> dialog.dismiss());
        builder.setOnCancelListener(DialogInterface::dismiss);
        builder.setCancelable(true);
        return builder.create();
    }

}
