/*
 * Shows a sign-in dialog with email and password fields, a sign-in button and two HTML-styled text
 * views for password reset and account creation. Views are looked up in onViewCreated from the
 * content inflated in onCreateDialogContent. Each click goes to a do* method that checks the input
 * and hands the work to the inherited callback, along with an AuthDialogCallback for the result.
 * Field text is written to the saved-state bundle and put back in onViewStateRestored, which the
 * fragment lifecycle runs after onViewCreated, so the fields already exist by then.
 */
package com.quadafen.identityauth.view;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quadafen.identityauth.R;
import com.quadafen.identityauth.exception.AuthMessage;
import com.quadafen.identityauth.util.Logger;
import com.quadafen.identityauth.view.callback.SignInDialogCallback;

public class SignInDialogFragment extends BaseDialogFragment<SignInDialogCallback> {

    public static final String TAG = SignInDialogFragment.class.getSimpleName();

    /**
     * Holds the result handler of the latest sign-in or reset request that passed validation; each
     * such request replaces it.
     */
    BaseDialogFragment.AuthDialogCallback dialogCallback;

    EditText emailField;

    EditText passwordField;

    TextView forgotPasswordTextView;

    TextView signUpTextView;

    View signInButton;

    public SignInDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate, before any view exists.
        setTitle(getString(R.string.vip_dialog_signin_title));
    }

    @Override
    protected View onCreateDialogContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "Constructed sign in dialog components");
        // With attachToRoot false the inflated content is returned unattached, leaving placement
        // to the caller.
        return inflater.inflate(R.layout.vip_dialog_signin_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailField = (EditText) view.findViewById(R.id.vip_email);
        passwordField = (EditText) view.findViewById(R.id.vip_password);

        forgotPasswordTextView = (TextView) view.findViewById(R.id.vip_forgot_password);
        signUpTextView = (TextView) view.findViewById(R.id.vip_sign_up);
        signInButton = view.findViewById(R.id.vip_sign_in);

        // The setups must follow the lookups above, because they dereference the views directly.
        setupForgotPasswordView(forgotPasswordTextView);
        setupSignUpTextView(signUpTextView);
        setupSignInButton(signInButton);
    }

    private void setupForgotPasswordView(TextView forgotPasswordTextView) {
        // Html.fromHtml turns the resource's markup into styled text; the click listener covers
        // the whole view and leads to doResetPassword.
        forgotPasswordTextView.setText(Html.fromHtml(getString(R.string.vip_dialog_sign_in_forgot_password_html_text)));
        forgotPasswordTextView.setOnClickListener(v -> doResetPassword());
    }

    private void setupSignUpTextView(TextView signUpTextView) {
        signUpTextView.setText(Html.fromHtml(getString(R.string.vip_dialog_sign_in_sign_up_html_text)));
        signUpTextView.setOnClickListener(v -> doSignUp());
    }

    private void setupSignInButton(View signInButton) {
        signInButton.setOnClickListener(v -> doSignIn());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation, so the fields keep their inflated content.
        if(savedInstanceState != null) {
            // The keys match those written in onSaveInstanceState; a missing key yields null,
            // which setText shows as empty text.
            emailField.setText(savedInstanceState.getString("STATE_EMAIL"));
            passwordField.setText(savedInstanceState.getString("STATE_PASSWORD"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("STATE_EMAIL", emailField.getText().toString());
        outState.putString("STATE_PASSWORD", passwordField.getText().toString());
    }


    /**
     * Once both fields are non-empty the request goes to the callback, and only onFail gives the
     * button back, while onSuccess closes the dialog. Otherwise exactly one validation message is
     * sent, with email checked first, and the button is re-enabled at once. For example, email "a"
     * with an empty password sends the invalid-password message, and two empty fields send only
     * the invalid-email message.
     */
    void doSignIn() {
        // prevent double-press bugs
        signInButton.setEnabled(false);

        // Store values at the time of the login attempt.
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            dialogCallback = new BaseDialogFragment.AuthDialogCallback() {
                @Override
                public void onSuccess() {
                    dismiss();
                }

                @Override
                public void onFail() {
                    signInButton.setEnabled(true);
                }
            };
            callback.onSignIn(getActivity(), email, password, dialogCallback);
        } else {
            if(TextUtils.isEmpty(email)) {
                sendMessage(AuthMessage.MessageType.VALIDATION_FAILED, R.string.vip_dialog_invalid_email);
            } else if(TextUtils.isEmpty(password)) {
                sendMessage(AuthMessage.MessageType.VALIDATION_FAILED, R.string.vip_dialog_invalid_password);
            }
            signInButton.setEnabled(true);
        }
    }

    /**
     * Hands account creation to the callback without reading or checking either field.
     */
    void doSignUp() {
        callback.onCreateNewAccount(getActivity());
    }

    /**
     * Needs only a non-empty email and ignores the password. Both outcomes of the result handler
     * do nothing, and the button state is left alone, so the dialog stays open whatever the
     * callback reports.
     */
    void doResetPassword() {
        String email = emailField.getText().toString();
        if(TextUtils.isEmpty(email)) {
            sendMessage(AuthMessage.MessageType.VALIDATION_FAILED, R.string.vip_dialog_invalid_email);
            return;
        }
        dialogCallback = new BaseDialogFragment.AuthDialogCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFail() {}
        };
        callback.onSendResetTokenToEmail(getActivity(), email, dialogCallback);
    }
}
