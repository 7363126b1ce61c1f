package com.quadafen.identityauth;

import com.quadafen.identityauth.exception.AuthMessage;

/**
 * Receives the messages that the session wants shown to the user.
 */
public interface AuthComponentDelegate {

    void onDisplayMessage(AuthMessage message);
}
