package com.quadafen.android.tveauthcomponent.model.db.model;

/**
 * The media token that a validated subscription receipt bought.
 */
public class D2CToken extends Token {

    public D2CToken(byte[] value, long creationTime, long ttl, String providerId) {
        super(value, creationTime, ttl, providerId);
    }
}
