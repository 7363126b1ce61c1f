/*
 * Contract for recording a TVE authentication error for user support.
 */
package com.obvitro.blue.support

import com.quadafen.android.tveauthcomponent.error.TVEException

public interface UserSupportTveErrorHelper {
    fun saveLastTveError(tveException: TVEException)
}
