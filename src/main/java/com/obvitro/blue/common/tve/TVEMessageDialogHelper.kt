/*
 * Shows the minor TVE error dialog picked for a message, passing the provider's bundle along with
 * it; the class and method are open, so subclasses can change how a message is shown.
 */
package com.obvitro.blue.common.tve

import com.obvitro.blue.ui.common.dialogs.DivisionNickAppDialogId
import com.obvitro.olmec.ui.dialogs.NickDialogManager
import com.quadafen.android.tveauthcomponent.error.TVEMessage

open class TVEMessageDialogHelper(
        private val dialogManager: NickDialogManager,
        private val bundleProvider: TVEMessageDialogBundleProvider) {

    open fun showDialog(tveMessage: TVEMessage) {
        val dialogId = DivisionNickAppDialogId.getMinorTveErrorDialog(tveMessage)
        dialogManager.show(dialogId.dialog(), bundleProvider.provideBundle())
    }
}
