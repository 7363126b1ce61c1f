/*
 * Tells whether the user has ever logged in.
 */
package com.quadafen.android.tveauthcomponent.pass.hba;

public interface LoginStatusRepository {
    boolean wasEverLoggedIn();
}
