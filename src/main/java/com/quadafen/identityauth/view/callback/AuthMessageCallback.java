package com.quadafen.identityauth.view.callback;

import com.quadafen.identityauth.exception.AuthMessage;

/**
 * Used to send back information that needs to be displayed to the user.
 * This provides the ability to externally control how messages are displayed from within this SDK.
 */
public interface AuthMessageCallback {
    /**
     * Called with each message the SDK wants shown to the user.
     */
    void onDisplayMessage(final AuthMessage message);
}
