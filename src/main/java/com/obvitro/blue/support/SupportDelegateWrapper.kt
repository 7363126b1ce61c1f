package com.obvitro.blue.support

import com.helpshift.HelpshiftUser
import com.helpshift.delegate.AuthenticationFailureReason
import com.helpshift.support.Support
import java.io.File

/**
 * Subclasses override only the callbacks they need, and every other Support.Delegate method does
 * nothing. NickHelpshiftManager overrides just didReceiveNotification and sessionEnded.
 */
abstract class SupportDelegateWrapper : Support.Delegate {
    override fun didReceiveNotification(newNotificationCount: Int) {
        // no-op default implementation
    }

    override fun newConversationStarted(newConversationId: String) {
        // no-op default implementation
    }

    override fun userRepliedToConversation(newMessage: String) {
        // no-op default implementation
    }

    override fun userCompletedCustomerSatisfactionSurvey(rating: Int, feedback: String) {
        // no-op default implementation
    }

    override fun sessionBegan() {
        // no-op default implementation
    }

    override fun sessionEnded() {
        // no-op default implementation
    }

    override fun conversationEnded() {
        // no-op default implementation
    }

    override fun displayAttachmentFile(fileUri: File) {
        // no-op default implementation
    }

    override fun authenticationFailed(helpshiftUser: HelpshiftUser, authenticationFailureReason: AuthenticationFailureReason) {
        // no-op default implementation
    }
}
