package com.quadafen.identityauth.event;

import com.quadafen.identityauth.Session;
import com.quadafen.identityauth.exception.AuthException;
import com.quadafen.identityauth.model.gson.ArouTokenResponse;

/**
 * Result of a sign-in: the VIP token, or why it failed.
 */
public interface AuthCallback {

    void onSuccess(ArouTokenResponse response);

    void onFail(Session session, AuthException exception);
}
