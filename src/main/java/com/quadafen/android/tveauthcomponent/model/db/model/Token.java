package com.quadafen.android.tveauthcomponent.model.db.model;

/**
 * A stored token: its encrypted value, when it was stored and how long it lives (ms), and the
 * provider it belongs to.
 */
public class Token {
    private final byte[] value;
    private final long creationTime;
    private final long ttl;
    private final String providerId;

    public Token(byte[] value, long creationTime, long ttl, String providerId) {
        this.value = value;
        this.creationTime = creationTime;
        this.ttl = ttl;
        this.providerId = providerId;
    }

    /**
     * Encrypted; CryptoUtils.decrypt gives the token.
     */
    public byte[] getValue() {
        return value;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getTtl() {
        return ttl;
    }

    public String getProviderId() {
        return providerId;
    }

    public boolean isTtlExpired() {
        return creationTime + ttl <= System.currentTimeMillis();
    }
}
