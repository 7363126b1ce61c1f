/*
 * Contract for the stored auth status and success time that reporting reads.
 */
package com.quadafen.android.tveauthcomponent.utils.reporting;

interface BentoAuthStatusRepository {

    boolean isAuthExpired(boolean currentAuthStatus);

    int getAuthDaysCount();

    void setAuthStatus(boolean authStatus);
}
