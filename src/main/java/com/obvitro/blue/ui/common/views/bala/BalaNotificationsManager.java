package com.obvitro.blue.ui.common.views.bala;

import android.os.Bundle;

import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogId;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

/**
 * This manager class handles the relationship between a Bala notification model and its view.
 * <p/>
 * This class has been set up by extending BaseBalaNotificationsManager to provide behaviors related
 * to Blue's Bala notification implementation.
 */
public class BalaNotificationsManager extends BaseBalaNotificationsManager implements BaseBalaNotificationViewEventListener {

    private BaseBalaNotificationView balaNotificationView;
    /**
     * Created with this manager, so the post-link action uses the same accept and dismiss logic.
     */
    private final BalaOnLinkClickedPostActionStrategy balaOnLinkClickedPostActionStrategy = new BalaOnLinkClickedPostActionStrategy(this);

    public BalaNotificationsManager(NickApiBalaNotificationsModule balaNotificationsModule,
                                    NickDialogManager dialogManager) {
        super(balaNotificationsModule, dialogManager);
    }

    /**
     * Performs setup logic for this manager instance
     *
     * @param balaNotificationView the view to use for presentation of Bala notifications
     */
    public void setup(BaseBalaNotificationView balaNotificationView) {
        this.balaNotificationView = balaNotificationView;
        // Call setup before any notification is shown, because showNotification and
        // dismissBalaNotification use the view without null checks.
        this.balaNotificationView.setEventListener(this);
    }

    @Override
    public void onLinkClicked(NickDialogId id, Bundle bundle) {
        // The dialog is shown first, then the notification is accepted and dismissed, so opening
        // the link also counts as acceptance. Unlike the dismiss button, this path does not notify
        // the callback.
        NickDialog dialog = id.dialog();
        dialogManager.show(dialog, bundle);
        balaOnLinkClickedPostActionStrategy.onLinkClickedPostAction();
    }

    @Override
    public void onDismissButtonClicked() {
        // accept() runs first, so the model is accepted and cleared before the view fades out and
        // the callback fires.
        accept();
        dismissBalaNotification();
        notifyBalaNotificationAccepted();
    }

    /**
     * Handles touch events on the Bala notification element, passed by pass-through touch events.
     * If the touch event occurs outside of the bounds of the Bala notification, consider it an
     * acceptance event.
     *
     * @param posX the X coordinate of the touch event
     * @param posY the Y coordinate of the touch event
     */
    public void handleTouchEvent(float posX, float posY) {
        // Touches are ignored when no notification is outstanding: none was received, it was
        // already accepted, or cleanup ran.
        if (balaNotification == null) {
            return;
        }
        // A touch anywhere outside the notification accepts it, the same as pressing the dismiss
        // button.
        if (!isBalaNotificationTouched(posX, posY)) {
            onOutsideBalaNotificationTouched();
        }
    }

    /**
     * Executes the appropriate behavior for show the notification and delegates that responsibility to the balaNotificationView used in this class
     *
     * @param message the Bala notification message to display
     * @param summaryOfUpdates message displayed below the Bala notification
     */
    @Override
    protected void showNotification(String message, String summaryOfUpdates) {
        // The view fades in and brings itself to the front.
        balaNotificationView.showNotification(message);
    }

    /**
     * Executes the appropriate behavior for hiding the notification and delegates that responsibility to the balaNotificationView used in this class
     */
    @Override
    protected void dismissBalaNotification() {
        balaNotificationView.hideNotification();
    }

    /**
     * Inform clients that the touch event will be an acceptance of the outstanding Bala
     * notification and that the notification should be dismissed.
     */
    private void onOutsideBalaNotificationTouched() {
        // Same sequence as the dismiss button: accept, hide, then notify the callback.
        accept();
        dismissBalaNotification();
        notifyBalaNotificationAccepted();
    }

    /**
     * Checks the view's bounds to see if the press event was meant for the view
     *
     * @param posX the X coordinate of the touch event
     * @param posY the Y coordinate of the touch event
     * @return true if the touch bounds intersect the bounds of the balaNotificationView
     */
    private boolean isBalaNotificationTouched(float posX, float posY) {
        return balaNotificationView.isTouched(posX, posY);
    }
}
