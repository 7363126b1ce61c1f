/*
 * Stores and looks up one token per user id, with a validity check.
 */
package com.quadafen.android.tveauthcomponent.social.repository;

public interface ITokenRepository {

    String getTokenForUser(String userId);

    void putTokenForUser(String token, long ttl, String userId);

    boolean hasValidTokenForUser(String userId);
}
