/*
 * Sets up the Helpshift SDK, opens support conversations, tracks whether a session is open and
 * polls the unread message count. setup installs the SDK once and registers supportDelegate.
 * showConversation marks the session active, and the delegate's sessionEnded clears it.
 * startNotificationPolling enables polling, starts a one-second loop that cancels system
 * notifications and, when callbacks are registered, a periodic count refresh. Counts come back
 * through notificationCountHandler to notifyCallbacks, which clears system notifications and
 * passes the count to every registered callback.
 */
package com.obvitro.blue.support

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.helpshift.All
import com.helpshift.Core
import com.helpshift.exceptions.InstallException
import com.helpshift.support.Support
import com.obvitro.blue.metrics.reporting.GrownupsReporter
import com.obvitro.blue.user.NickUser
import com.obvitro.olmec.common.distribution.NickCrashManager
import com.obvitro.olmec.common.rx.SchedulersWrapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class NickHelpshiftManager(
    private val configProvider: NickHelpshiftConfigProvider,
    private val grownupsReporter: GrownupsReporter,
    private val notificationManager: NotificationManager,
    private val nickCrashManager: NickCrashManager?,
    private val schedulersWrapper: SchedulersWrapper,
    private val nickUser: NickUser) : UserSupportInitializer, UserSupportManager {

    private val notificationCountCallbacks = ArrayList<UserSupportManager.NotificationCountCallback>()
    /**
     * Starts false, so new subscribers immediately see that no session is open.
     */
    private val sessionBehaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var notificationPollingDisposable: Disposable? = null
    private var notificationRemoverDisposable: Disposable? = null
    /**
     * Guards against a second install and blocks showConversation until an install has succeeded.
     */
    private var isHelpshiftInitialized: Boolean = false
    /**
     * Gates the polling refresh, the refresh in setup and the remover loop's cancelAll.
     */
    private var pollingEnabled: Boolean = false

    private val supportDelegate = object : SupportDelegateWrapper() {
        // A pushed Helpshift message clears every notification this app has posted, then fetches
        // the count again.
        override fun didReceiveNotification(newNotificationCount: Int) {
            notificationManager.cancelAll()
            refreshNotificationCount()
        }

        override fun sessionEnded() {
            sessionBehaviorSubject.onNext(false)
        }
    }

    /**
     * Created with no Looper argument, so messages are handled on the looper of the thread that
     * constructs the manager. Only messages carrying a Bundle are used, and the count is read from
     * its "value" int.
     */
    class NotificationCountHandler(private val func: (Int) -> Unit) : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.obj is Bundle) {
                val count = (msg.obj as Bundle).getInt("value")
                this.func(count)
            }
        }
    }

    private val notificationCountHandler = NotificationCountHandler(::notifyCallbacks)

    override fun setup(application: Application) {
        // A failed install leaves the flag false, so a later setup call tries the install again.
        if (!isHelpshiftInitialized && configProvider.isHelpshiftEnabled) {
            Core.init(All.getInstance())
            try {
                Core.install(application,
                    configProvider.apiKey(),
                    configProvider.domain(),
                    configProvider.appId(),
                    configProvider.installConfig())

                isHelpshiftInitialized = true
            } catch (exception: InstallException) {
                Timber.e(exception, "Invalid install credentials.")

                isHelpshiftInitialized = false

                nickCrashManager?.saveCaughtException(exception, "HELPSHIFT")
            }

            // The delegate is registered and a refresh attempted even when install threw.
            Support.setDelegate(supportDelegate)
            // Fetches a count only if polling was already started before setup.
            refreshNotificationCountIfEnabled()
        }
    }

    override fun showConversation(activity: Activity) {
        if (!configProvider.isHelpshiftEnabled || !isHelpshiftInitialized) {
            Timber.i("Conversations will not be shown if Helpshift is disabled or if the component initialization failed ...")
            return
        }

        Support.showConversation(activity, configProvider.apiConfig())
        // The session stays true until the delegate's sessionEnded pushes false.
        sessionBehaviorSubject.onNext(true)
    }

    override fun isSessionActive(): BehaviorSubject<Boolean> {
        return sessionBehaviorSubject
    }

    override fun startNotificationPolling() {
        pollingEnabled = true

        // The remover loop starts even when no callbacks are registered. Callbacks added later do
        // not start the count interval until this method is called again.
        removeIncomingHelpshiftNotifications()

        // start the polling interval only if we have at least one callback
        if (notificationCountCallbacks.size >= 1) {
            scheduleNotificationPollingTask()
        }
    }

    override fun stopNotificationPolling() {
        // Both loops are stopped, and clearing the flag makes any tick still in flight do nothing.
        notificationPollingDisposable?.dispose()
        notificationRemoverDisposable?.dispose()
        pollingEnabled = false
    }

    override fun addNotificationCountCallback(callback:UserSupportManager.NotificationCountCallback) {
        // Duplicates are ignored, so each callback gets each count once.
        if (!notificationCountCallbacks.contains(callback)) {
            notificationCountCallbacks.add(callback)
        }
    }

    override fun removeNotificationCountCallback(callback:UserSupportManager.NotificationCountCallback) {
        notificationCountCallbacks.remove(callback)
    }

    override fun refreshNotificationCount() {
        // The count arrives asynchronously through notificationCountHandler, not as a return
        // value.
        Support.getNotificationCount(notificationCountHandler, null)
    }

    private fun removeIncomingHelpshiftNotifications() {
        // Remove incoming Helpshift notifications on a separate one-second interval
        // while polling is enabled.
        notificationRemoverDisposable?.dispose()
        // The previous loop is disposed first, so repeated starts never run two removers at once.
        notificationRemoverDisposable = Observable.interval(1_000, TimeUnit.MILLISECONDS)
            .subscribe {
                if (pollingEnabled) {
                    notificationManager.cancelAll()
                }
            }
    }

    private fun scheduleNotificationPollingTask() {
        notificationPollingDisposable?.dispose()
        // The first tick comes after one full period. For example, 30 seconds gives refreshes at
        // 30 s, 60 s and so on, with no immediate refresh here.
        notificationPollingDisposable = Observable.interval(
            configProvider.notificationPollingSeconds().toLong(), TimeUnit.SECONDS)
            .subscribe {
                refreshNotificationCountIfEnabled()
            }
    }

    private fun refreshNotificationCountIfEnabled() {
        if (pollingEnabled) {
            refreshNotificationCount()
        }
    }

    private fun notifyCallbacks(notificationCount: Int) {
        // With no callbacks, system notifications are left untouched too.
        if (notificationCountCallbacks.isEmpty()) {
            // there's no one to notify
            return
        }

        // For example, a count of 3 cancels the notifications and then every callback receives 3.
        // A count of 0 cancels nothing.
        if (notificationCount > 0) {
            // simultaneously remove the status bar notification if there are any found ...
            notificationManager.cancelAll()
        }

        // ... and bubble up the notification count value so others who are interested can act on it
        notificationCountCallbacks.forEach {
            it.onNotificationCountReceived(notificationCount)
        }
    }
}
