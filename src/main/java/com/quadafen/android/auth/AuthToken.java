package com.quadafen.android.auth;

/**
 * A media token. NO_TOKEN stands for none and is compared by identity.
 */
public final class AuthToken {
    public static final AuthToken NO_TOKEN = new AuthToken("");

    private final String token;

    private AuthToken(final String token) {
        this.token = token;
    }

    /**
     * NO_TOKEN for null or "".
     */
    public static AuthToken make(final String token) {
        return token == null || token.isEmpty() ? NO_TOKEN : new AuthToken(token);
    }

    public String asString() {
        return token;
    }

    /**
     * The raw token, "" for NO_TOKEN, as it goes into a cookie.
     */
    @Override
    public String toString() {
        return token;
    }
}
