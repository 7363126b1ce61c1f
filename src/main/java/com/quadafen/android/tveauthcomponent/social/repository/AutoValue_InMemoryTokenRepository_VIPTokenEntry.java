/*
 * Immutable value behind VIPTokenEntry.create that holds a token, its time to live and its receive
 * time, with equality and hashing over all three fields.
 */
package com.quadafen.android.tveauthcomponent.social.repository;

final class AutoValue_InMemoryTokenRepository_VIPTokenEntry
        extends InMemoryTokenRepository.VIPTokenEntry {

    private final String token;
    private final long ttl;
    private final long receiveTime;

    AutoValue_InMemoryTokenRepository_VIPTokenEntry(
            String token,
            long ttl,
            long receiveTime) {
        // A null token throws NullPointerException here, so every entry's token is non-null, and
        // equals and hashCode can call it directly.
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        this.ttl = ttl;
        this.receiveTime = receiveTime;
    }

    @Override
    String getToken() {
        return token;
    }

    @Override
    long getTtl() {
        return ttl;
    }

    @Override
    long getReceiveTime() {
        return receiveTime;
    }

    @Override
    public String toString() {
        return "VIPTokenEntry{"
                + "token=" + token + ", "
                + "ttl=" + ttl + ", "
                + "receiveTime=" + receiveTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any VIPTokenEntry compares equal when the token text, ttl and receiveTime all match,
        // whatever its concrete class.
        if (o instanceof InMemoryTokenRepository.VIPTokenEntry) {
            InMemoryTokenRepository.VIPTokenEntry that = (InMemoryTokenRepository.VIPTokenEntry) o;
            return (this.token.equals(that.getToken()))
                    && (this.ttl == that.getTtl())
                    && (this.receiveTime == that.getReceiveTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.token.hashCode();
        h *= 1000003;
        // Folds the 64-bit ttl into the int hash: the compound assignment keeps the low 32 bits of
        // the high half XOR the low half. For ttl 3600 the high half is zero, so 3600 is mixed in.
        h ^= (this.ttl >>> 32) ^ this.ttl;
        h *= 1000003;
        h ^= (this.receiveTime >>> 32) ^ this.receiveTime;
        return h;
    }
}
