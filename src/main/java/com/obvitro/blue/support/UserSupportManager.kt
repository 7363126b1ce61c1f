package com.obvitro.blue.support

import android.app.Activity

import io.reactivex.subjects.BehaviorSubject

/**
 * Manages User Support.
 */
public interface UserSupportManager {

    /**
     * Triggers the user support workflow.
     */
    fun showConversation(activity: Activity)

    /**
     * @return a behavior subject representing the current session state
     */
    fun isSessionActive(): BehaviorSubject<Boolean>

    /**
     * Requests (asynchronously) a refresh of notification unread count.
     */
    fun refreshNotificationCount()

    /**
     * Starts polling for notification updates.
     */
    fun startNotificationPolling()

    /**
     * Stop polling for notification updates.
     */
    fun stopNotificationPolling()

    /**
     * Adds a callback to be called when notification count is updated.
     */
    fun addNotificationCountCallback(listener: NotificationCountCallback)

    /**
     * Removes a notification count callback.
     */
    fun removeNotificationCountCallback(listener: NotificationCountCallback)

    /**
     * Interface to be notified when the notification count has been received.
     */
    public interface NotificationCountCallback {
        // Receives the unread count after a refresh or during polling, for each callback
        // registered with addNotificationCountCallback and not yet removed.
        fun onNotificationCountReceived(notificationCount: Int)
    }
}
