package com.quadafen.android.auth;

/**
 * A VIP token. NO_TOKEN stands for none and is compared by identity.
 */
public final class VIPToken {
    public static final VIPToken NO_TOKEN = new VIPToken("");

    private final String token;

    private VIPToken(final String token) {
        this.token = token;
    }

    public String asString() {
        return token;
    }
}
