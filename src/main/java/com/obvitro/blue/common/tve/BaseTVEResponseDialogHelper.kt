/*
 * Decides whether a TVE result gets a dialog: maybeShowDialog drops NONE, asks the subclass's
 * getDialog for a dialog spec, and shows it through the dialog manager only when a spec comes
 * back.
 */
package com.obvitro.blue.common.tve

import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec
import com.obvitro.olmec.ui.dialogs.NickDialogManager

abstract class BaseTVEResponseDialogHelper(
        private val dialogManager: NickDialogManager) {

    fun maybeShowDialog(tveResponse: TVEResponse) {
        // Returning here means getDialog is never asked about NONE, which the shown subclass would
        // reject with an IllegalArgumentException.
        if (tveResponse == TVEResponse.NONE) {
            return
        }

        val tveResponseDialog = getDialog(tveResponse)
        if (tveResponseDialog != null) {
            when (tveResponse) {
                TVEResponse.GENERIC_ERROR,
                TVEResponse.CHANNEL_NOT_IN_PACKAGE_ERROR,
                TVEResponse.WHITELIST_ERROR,
                TVEResponse.SUCCESS -> dialogManager.show(tveResponseDialog.dialog())
                // Do nothing for other "responses"
                TVEResponse.NONE -> {}
            }
        }
    }

    protected abstract fun getDialog(tveResponse: TVEResponse): NickMainBaseDialogIdSpec?
}
