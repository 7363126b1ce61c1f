/*
 * Contract for listening to TVE events and controlling which TVE dialogs appear.
 */
package com.obvitro.blue.common.tve

interface TVEDialogHelper {
    fun startListeningToTVEEvents()
    fun stopListeningToTVEEvents()
    fun showUserNotAuthorizedErrorDialog()
    fun enableSuccessDialog()
    fun disableSuccessDialog()
}
