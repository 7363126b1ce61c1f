package com.obvitro.blue.ui.common.views.bala;

/**
 * Defines the post action to apply after a link has been clicked
 */
/* package */ class BalaOnLinkClickedPostActionStrategy {

    private final BalaNotificationsManager balaNotificationsManager;

    /* package */ BalaOnLinkClickedPostActionStrategy(BalaNotificationsManager balaNotificationsManager) {
        this.balaNotificationsManager = balaNotificationsManager;
    }

    /**
     * Defines the action to execute after onLinkClicked has been triggered
     */
    /* package */ void onLinkClickedPostAction() {
        // accept() clears the stored notification, so later outside touches are ignored. The view
        // then fades out.
        balaNotificationsManager.accept();
        balaNotificationsManager.dismissBalaNotification();
    }

}
