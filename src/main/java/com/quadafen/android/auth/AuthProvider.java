/*
 * Immutable TV provider with an id and a display name, made through make() or taken as NO_NAME. It
 * can also give a SHA-1 hex digest of its id.
 */
package com.quadafen.android.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A TV provider. The id may be null or empty.
 */
public final class AuthProvider {
    /**
     * Both fields are null, so getHashedProviderCode() returns "" and toString() gives
     * "AuthProvider{null: null}".
     */
    public static final AuthProvider NO_NAME = new AuthProvider(null, null);

    private final String id;
    private final String displayName;

    private AuthProvider(final String id, final String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public static AuthProvider make(final String id, final String displayName) {
        return new AuthProvider(id, displayName);
    }

    public String getId() {
        return id;
    }

    /**
     * The hex SHA-1 of the id, "" when there is no id.
     */
    public String getHashedProviderCode() {
        if (id == null || id.isEmpty()) return "";
        try {
            final StringBuilder hex = new StringBuilder();
            // The UTF-8 bytes of the id give a 20-byte digest. "%02x" prints each byte, negatives
            // included, as two lowercase hex digits, so the result is 40 characters long.
            for (final byte b : MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "AuthProvider{" + id + ": " + displayName + '}';
    }
}
