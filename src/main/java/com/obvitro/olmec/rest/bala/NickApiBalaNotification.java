/*
 * Holds a Bala notification's content and whether it is still new; message and summary are exposed
 * only while new. Accepting a new notification clears the flag and has the notifier record the
 * acceptance time. Factories build a new notification, an old empty one, or a field-for-field
 * copy.
 */
package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.bala.BalaNotifierUtil;
import com.obvitro.olmec.rest.models.BalaNotificationContent;

public class NickApiBalaNotification {
  private final BalaNotificationContent notificationContent;
  private final BalaNotifierUtil notifierUtil;
  /**
   * Not final because accept() turns it from true to false; nothing in this class sets it back to
   * true.
   */
  private boolean isNew;

  private NickApiBalaNotification(BalaNotificationContent notificationContent,
      BalaNotifierUtil notifierUtil, boolean isNew) {
    this.notificationContent = notificationContent;
    this.notifierUtil = notifierUtil;
    this.isNew = isNew;
  }

  public void accept() {
    // The null check covers oldAndEmptyNotification, whose notifier is null; a second accept()
    // finds isNew false and records nothing again.
    if (isNew && notifierUtil != null) {
      isNew = false;
      this.notifierUtil.setLastAcceptanceDateToNow();
    }
  }

  public String message() {
    return this.notificationContent == null
        ? null
        : isNew ? this.notificationContent.getMessage() : null
    ;
  }

  public String summaryOfUpdates() {
    return this.notificationContent == null
        ? null
        : isNew ? this.notificationContent.getSummaryOfUpdates() : null
    ;
  }

  public boolean isNew() {
    return isNew;
  }

  public static NickApiBalaNotification newNotification(BalaNotificationContent notificationContent,
      BalaNotifierUtil notifierUtil) {
    return new NickApiBalaNotification(notificationContent, notifierUtil, true /* isNew */);
  }

  public static NickApiBalaNotification oldAndEmptyNotification() {
    return new NickApiBalaNotification(null /* notificationContent */,
        null /* notifierUtil */, false /* isNew */);
  }

  static NickApiBalaNotification newInstanceFrom(NickApiBalaNotification notification) {
    return new NickApiBalaNotification(
        notification.notificationContent,
        notification.notifierUtil,
        notification.isNew);
  }
}
