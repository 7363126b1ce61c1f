/*
 * Immutable pair of an auth token and a VIP token. Only classes in this package can create one,
 * through its constructor.
 */
package com.quadafen.android.auth;

public final class AuthInfo {
    private final AuthToken authToken;
    private final VIPToken vipToken;

    AuthInfo(final AuthToken authToken, final VIPToken vipToken) {
        this.authToken = authToken;
        this.vipToken = vipToken;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public VIPToken getVIPToken() {
        return vipToken;
    }
}
