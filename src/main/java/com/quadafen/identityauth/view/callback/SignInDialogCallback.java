package com.quadafen.identityauth.view.callback;

import android.support.v4.app.FragmentActivity;

import com.quadafen.identityauth.view.BaseDialogFragment;

/**
 * This is the callbacks that are used to attach the logic to handle the custom
 * {@link com.quadafen.identityauth.view.SignInActivity}
 */
public interface SignInDialogCallback extends AuthMessageCallback{
    /**
     * Called when the user tries to sign into your application using a provider account such
     * as facebook to sign and retrieves a provider access token that by default will be sent to the server.
     * @param activity The SignInActivity that contains the SignInFragment.
     * @param provider The provider that was autherized with the user's account
     * @param providerAccessToken The provider's access token to authorize this account with the server.
     * @param authCallback The callback to return to show any UI atuthentication progress needed.
     */
    void onSignIn(final FragmentActivity activity, String provider, String providerAccessToken, BaseDialogFragment.AuthDialogCallback authCallback);

    /**
     * Called when the user or provider indicate they want to create a new account.
     * @param activity The SignInActivity that contains the SignInFragment.
     */
    void onCreateNewAccount(final FragmentActivity activity);

    /**
     * Called when the resetUserPassword is tapped, uses the server to send a reset token to the email address.
     * @param activity The SignInActivity
     * @param email The email address
     * @param authCallback The callback to return to show any UI atuthentication progress needed.
     */
    void onSendResetTokenToEmail(final FragmentActivity activity, String email, BaseDialogFragment.AuthDialogCallback authCallback);
}
