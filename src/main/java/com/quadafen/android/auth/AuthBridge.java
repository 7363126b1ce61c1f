package com.quadafen.android.auth;

import com.quadafen.util.ErrorCode;

/**
 * Hands the player the TV-provider sign-in state: the media token for its requests and the
 * current provider.
 */
public interface AuthBridge {

    ErrorCode AUTH_ERROR = new ErrorCode("AUTH_ERROR", "Not authorized to play this content");

    /**
     * The current auth info; with disableCache a fresh token is fetched.
     */
    AuthInfo getAuthInfo(boolean disableCache);

    AuthProvider getCurrentProvider();

    void authInfoProvided(AuthProvider provider, AuthToken token);

    void authInfoFailed(Exception e);

    void setActive(boolean active);
}
