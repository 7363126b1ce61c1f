/*
 * Turns TVE auth events into dialogs. One listener, added and removed by the start and stop calls,
 * sends login success and errors to the response dialog helper and display messages to the message
 * dialog helper. A flag set by enableSuccessDialog and disableSuccessDialog decides whether a
 * completed login shows the success dialog.
 */
package com.obvitro.blue.common.tve

import com.obvitro.blue.tve.TVEAuthManager
import com.obvitro.blue.tve.TVEEventListenerWrapper
import com.obvitro.blue.tve.errors.ChannelNotInPackageException
import com.obvitro.blue.ui.common.dialogs.DivisionNickAppDialogId
import com.obvitro.olmec.ui.dialogs.NickDialogManager
import com.quadafen.android.tveauthcomponent.error.TVEException
import com.quadafen.android.tveauthcomponent.error.TVEMessage
import com.quadafen.android.tveauthcomponent.model.TVESubscriber
import timber.log.Timber

class MobileTVEDialogHelper(
        private val tveAuthManager: TVEAuthManager,
        private val dialogManager: NickDialogManager,
        private val tveResponseDialogHelper: TVEResponseDialogHelper,
        private val tveMessageDialogHelper: TVEMessageDialogHelper) : TVEDialogHelper {

    /**
     * Starts true, is read on each login completion, and stays as set until toggled again.
     */
    private var processSuccessDialog = true

    override fun showUserNotAuthorizedErrorDialog() {
        dialogManager.show(DivisionNickAppDialogId.getTVEResponseWhitelistErrorDialog().dialog())
    }

    override fun startListeningToTVEEvents() {
        Timber.d("Start Listening")
        tveAuthManager.subscribeListener(tveEventListener)
    }

    override fun stopListeningToTVEEvents() {
        Timber.d("Stop Listening")
        tveAuthManager.unsubscribeListener(tveEventListener)
    }

    override fun enableSuccessDialog() {
        processSuccessDialog = true
    }

    override fun disableSuccessDialog() {
        processSuccessDialog = false
    }

    /**
     * One instance per helper, so subscribe and unsubscribe are given the same listener object.
     */
    private val tveEventListener = object : TVEEventListenerWrapper() {
        override fun loginCompleted(subscriber: TVESubscriber?) {
            // Open dialogs are dismissed on every login completion, even when the success dialog
            // is disabled.
            dialogManager.dismissAllDialogs()
            if (processSuccessDialog) {
                tveResponseDialogHelper.maybeShowDialog(TVEResponse.SUCCESS)
            }
        }
        @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
        override fun errorHappened(error: TVEException) {
            // Unauthorized-user errors get no dialog from this listener.
            if (error.code === TVEException.Code.USER_NOT_AUTHORIZED_ERROR) {
                return
            }

            // Only a ChannelNotInPackageException as the direct cause gets its own response; any
            // other cause, including null, becomes GENERIC_ERROR.
            val tveResponse =
                    if (error.cause is ChannelNotInPackageException)
                        TVEResponse.CHANNEL_NOT_IN_PACKAGE_ERROR
                    else
                        TVEResponse.GENERIC_ERROR

            tveResponseDialogHelper.maybeShowDialog(tveResponse)
        }

        override fun onDisplayMessage(tveMessage: TVEMessage) {
            tveMessageDialogHelper.showDialog(tveMessage)
        }
    }
}
