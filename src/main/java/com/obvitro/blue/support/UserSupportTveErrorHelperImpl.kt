/*
 * Turns a TVE exception's error code into a readable message and stores it in the breadcrumbs as
 * the last error.
 */
package com.obvitro.blue.support

import com.obvitro.blue.support.breadcrumbs.Breadcrumbs
import com.quadafen.android.tveauthcomponent.error.TVEException

public class UserSupportTveErrorHelperImpl(
        val breadcrumbs: Breadcrumbs
) : UserSupportTveErrorHelper {
    override fun saveLastTveError(tveException: TVEException) {
        val tveErrorCode = tveException.code
        // A null code saves nothing, so any earlier last error in the breadcrumbs stays as it was.
        if (tveErrorCode != null) {
            val message = mapTveCodeToMessage(tveErrorCode)
            breadcrumbs.saveLastError(message)
        }
    }

    /**
     * Used as an expression with no else branch, so every Code value needs a branch here; for
     * example, TASK_CANCELLED maps to "TVE Task Cancelled".
     */
    private fun mapTveCodeToMessage(tveErrorCode: TVEException.Code): String = when (tveErrorCode) {
        TVEException.Code.USER_NOT_AUTHENTICATED_ERROR -> "TVE User Not Authenticated Error"
        TVEException.Code.USER_NOT_AUTHORIZED_ERROR -> "TVE User Not Authorized Error"
        TVEException.Code.INITIALIZATION_ERROR -> "TVE Initialization Failed"
        TVEException.Code.SOCIAL_MEDIA_ERROR -> "TVE Social Media Error"
        TVEException.Code.GENERIC_ERROR -> "Generic TVE Error"
        TVEException.Code.TASK_CANCELLED -> "TVE Task Cancelled"
    }
}
