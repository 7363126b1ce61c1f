package com.obvitro.blue.ui.common.views.bala;

import com.obvitro.olmec.rest.bala.NickApiBalaNotification;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import timber.log.Timber;

/**
 * This manager class handles the relationship between a Bala notification model and its view.
 * <p/>
 * This class is intended to be extended by other modules (e.g. Blue) to provide behaviors related to
 * the modules' variations (e.g. layout views and styling).
 */
public abstract class BaseBalaNotificationsManager {

    /**
     * A single fixed tag keys the request, so pause, resume and cleanup all act on the request
     * started by showNotificationIfApplicable.
     */
    private static final NickApiTag TAG_GET_NEW_BALA_NOTIFICATION = NickApiTag.create(BaseBalaNotificationsManager.class, "getNewBalaNotification");

    private final NickApiBalaNotificationsModule balaNotificationsModule;
    protected final NickDialogManager dialogManager;

    /**
     * Holds the notification waiting for acceptance. It is null when none was received, after
     * accept, or after cleanup.
     */
    protected NickApiBalaNotification balaNotification;
    protected Callback balaNotificationViewCallback;

    protected BaseBalaNotificationsManager(NickApiBalaNotificationsModule balaNotificationsModule,
                                           NickDialogManager dialogManager) {
        this.balaNotificationsModule = balaNotificationsModule;
        this.dialogManager = dialogManager;
    }

    /**
     * Interface that defines methods to be implemented by callbacks
     */
    public interface Callback {
        void onBalaNotificationAccepted();

        void onBalaNotificationNotAvailable();
    }

    public void showNotificationIfApplicable(Callback balaNotificationViewCallback) {
        // Each call replaces the callback, so only the latest one is notified.
        this.balaNotificationViewCallback = balaNotificationViewCallback;
        balaNotificationsModule.getNewBalaNotificationAsync(
                TAG_GET_NEW_BALA_NOTIFICATION,
                newBalaNotificationCallback);
    }

    public void onResume() {
        // Pairs with onPause: callback invocations for the tagged request are resumed.
        balaNotificationsModule.resumeCallbackInvocations(TAG_GET_NEW_BALA_NOTIFICATION);
    }

    public void onPause() {
        balaNotificationsModule.pauseCallbackInvocations(TAG_GET_NEW_BALA_NOTIFICATION);
    }

    public void cleanup() {
        // Unregisters the request callback, then clears state so later accept calls and touches do
        // nothing.
        balaNotificationsModule.removeRegisteredCallback(TAG_GET_NEW_BALA_NOTIFICATION);

        balaNotification = null;
        balaNotificationViewCallback = null;
    }

    protected void accept() {
        // The null check and the reset below make accept run only once. A second call, for example
        // from an outside touch after a link click, does nothing.
        if (balaNotification != null) {
            Timber.d("accepting new Bala notification");
            balaNotification.accept();
            balaNotification = null;
        }
    }

    /**
     * Implement this method to execute the appropriate behavior for show the notification.
     *
     * @param message the Bala notification message to display
     * @param summaryOfUpdates message displayed below the Bala notification
     */
    protected abstract void showNotification(String message, String summaryOfUpdates);

    /**
     * Implement this method to execute the appropriate behavior for hiding the notification.
     */
    protected abstract void dismissBalaNotification();

    protected void notifyBalaNotificationAccepted() {
        // The callback is null before showNotificationIfApplicable and after cleanup.
        if (balaNotificationViewCallback == null) {
            return;
        }
        balaNotificationViewCallback.onBalaNotificationAccepted();
    }

    /**
     * Inform clients that a Bala notification will not be displayed because no notification is
     * available.
     */
    private void notifyBalaNotificationNotAvailable() {
        if (balaNotificationViewCallback == null) {
            return;
        }
        balaNotificationViewCallback.onBalaNotificationNotAvailable();
    }

    /**
     * Listener used to pass the new Bala notification object internally.
     */
    private final NickApiBalaNotificationsModule.GetNewBalaNotificationCallback newBalaNotificationCallback =
            new NickApiBalaNotificationsModule.GetNewBalaNotificationCallback() {
                @Override
                public void onNewBalaNotificationAvailable(NickApiBalaNotification balaNotificationItem) {
                    Timber.d("New Bala notification available");
                    // Stored before showing, so acceptance from any later touch or click can find
                    // it.
                    balaNotification = balaNotificationItem;
                    showNotification(balaNotificationItem.message(), balaNotificationItem.summaryOfUpdates());
                }

                @Override
                public void onNewBalaNotificationNotAvailable() {
                    Timber.d("No new Bala notification available");
                    // Nothing is shown; the client is only informed.
                    notifyBalaNotificationNotAvailable();
                }
            };
}
