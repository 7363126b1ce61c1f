/*
 * Decides from a receive time and a time to live whether a token has expired.
 */
package com.quadafen.android.tveauthcomponent.social.repository;

public interface ITokenValidator {

    boolean isTokenExpired(long receiveTime, long ttl);
}
