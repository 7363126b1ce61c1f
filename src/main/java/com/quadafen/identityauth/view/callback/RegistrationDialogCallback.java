package com.quadafen.identityauth.view.callback;

import android.support.v4.app.FragmentActivity;

import com.quadafen.identityauth.model.gson.AuthenticationRequest;
import com.quadafen.identityauth.model.gson.ProviderAuthRequest;
import com.quadafen.identityauth.view.BaseDialogFragment;

/**
 * The interface used to attach a custom registration dialog to the {@link com.quadafen.identityauth.view.RegistrationActivity}
 */
public interface RegistrationDialogCallback extends AuthMessageCallback{

    /**
     * This is called when the user clicks the sign up button in the registration dialog.
     * @param activity The registration activity can be used for showing custom messages.
     * @param registrationRequest The request built with the user provided data to take back to the server.
     * @param authCallback The callback function to return to provide UI feedback.
     */
    void onSignUp(final FragmentActivity activity,
                  final ProviderAuthRequest registrationRequest,
                  final AuthenticationRequest authRequest,
                  final BaseDialogFragment.AuthDialogCallback authCallback);
}
