package com.obvitro.blue.common.tve

import com.obvitro.blue.ui.common.dialogs.DivisionNickAppDialogId
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec
import com.obvitro.olmec.ui.dialogs.NickDialogManager

/**
 * A class that determines which TVE Response dialog should be shown based on TVEResponse
 * It extends the base functionality with the list of possible dialogs
 * based on the main possible dialogs in the TVEResponse enum
 */
open class TVEResponseDialogHelper(
        nickDialogManager: NickDialogManager) : BaseTVEResponseDialogHelper(nickDialogManager) {

    /**
     * Never returns null. WHITELIST_ERROR and CHANNEL_NOT_IN_PACKAGE_ERROR share the whitelist
     * dialog. NONE throws IllegalArgumentException, so callers must filter it out first, as
     * maybeShowDialog does.
     */
    override fun getDialog(tveResponse: TVEResponse): NickMainBaseDialogIdSpec? {
        val dialogId: NickMainBaseDialogIdSpec?

        dialogId = when (tveResponse) {
            TVEResponse.GENERIC_ERROR -> DivisionNickAppDialogId.getTVEResponseGenericErrorDialog()
            TVEResponse.WHITELIST_ERROR,
            TVEResponse.CHANNEL_NOT_IN_PACKAGE_ERROR -> DivisionNickAppDialogId.getTVEResponseWhitelistErrorDialog()
            TVEResponse.SUCCESS -> DivisionNickAppDialogId.getTVEResponseSuccessDialog()
            else -> throw IllegalArgumentException("Unsupported TVEResponse: " + tveResponse)
        }

        return dialogId
    }
}
