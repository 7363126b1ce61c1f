/*
 * Wraps another visitor so episode, video and game visits pass a TVE authorization check before
 * reaching the delegate, while flump visits and index changes go straight through. With TVE
 * initialized, the check requests the subscriber status and acts on the next subscriber on the ui
 * scheduler. Without it, the delegate runs at once.
 */
package com.obvitro.blue.ui.contentblocks.items

import com.obvitro.blue.tve.TVEAuthManager
import com.obvitro.blue.tve.isLoggedInAndAuthorized
import com.obvitro.blue.ui.common.dialogs.DivisionNickAppDialogId
import com.obvitro.olmec.common.rx.SchedulersWrapper
import com.obvitro.olmec.ui.dialogs.NickDialogManager
import com.quadafen.android.tveauthcomponent.model.TVESubscriber
import io.reactivex.disposables.Disposable

class ContentBlockItemVisitorAuthorizationDecorator(
        private val delegate: SimpleContentBlockItemVisitor,
        private val tveAuthManager: TVEAuthManager,
        private val dialogManager: NickDialogManager,
        private val schedulersWrapper: SchedulersWrapper)
      : SimpleContentBlockItemVisitor() {

    /**
     * Holds only the latest pending status check; a new check disposes the previous one, so a
     * superseded visit never runs.
     */
    private var checkStatusDisposable : Disposable? = null

    override fun visit(item: EpisodeContentBlockItem) {
        doOrError(item.isAuthRequired) {delegate.visit(item)}
    }

    override fun visit(item: VideoContentBlockItem) {
        doOrError(item.isAuthRequired) {delegate.visit(item)}
    }

    override fun visit(item: GameContentBlockItem) {
        doOrError(item.isAuthRequired) {delegate.visit(item)}
    }

    override fun visit(item: FlumpContentBlockItem) {
        delegate.visit(item)
    }

    override fun setCurrentItemIndex(currentItemIndex: Int) {
        delegate.setCurrentItemIndex(currentItemIndex)
    }

    fun doOrError(isAuthRequired: Boolean, action: () -> Unit) {
        if (tveAuthManager.isInitialized()) {
            checkStatusDisposable?.dispose()
            // doOnSubscribe issues checkStatus only once the wait is subscribed, so the request is
            // made after the wait is in place.
            checkStatusDisposable = tveAuthManager.waitForNextIncomingSubscriber()
                    .doOnSubscribe {tveAuthManager.checkStatus()}
                    .subscribeOn(schedulersWrapper.io())
                    .observeOn(schedulersWrapper.ui())
                    .subscribe {handleTVESubscriberStatus(isAuthRequired, it, action)}
        } else {
            action()
        }
    }

    private fun handleTVESubscriberStatus(isAuthRequired: Boolean,
                                          subscriber: TVESubscriber,
                                          action: () -> Unit) {
        if (isAuthRequired) {
            // Only a logged-in user who lacks authorization is blocked; a logged-out user falls
            // through and the action runs.
            if (!subscriber.isLoggedInAndAuthorized() && subscriber.isLoggedIn()) {
                tveAuthManager.refreshMediaToken()
                dialogManager.show(DivisionNickAppDialogId.getTVEResponseWhitelistErrorDialog().dialog())
            } else {
                action()
            }
        } else {
            action()
        }
        // Disposing after handling ends the wait once one subscriber has been processed.
        checkStatusDisposable?.dispose()
    }
}
