/*
 * Answers a Bala notification request at once, on the calling thread. BalaNotifierUtil decides
 * whether a new notification is due, and the callback's onSuccess then receives either a prebuilt
 * new notification or a shared old, empty one. onFailed is not called from this class.
 */
package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.bala.BalaNotifierUtil;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.models.BalaNotificationContent;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

public class BalaNotificationsAsyncTaskManagerImpl implements BalaNotificationsAsyncTaskManager {
  /**
   * Shared by every instance of the manager; it has no content and no notifier, so accept() on it
   * does nothing and message() returns null.
   */
  private static final NickApiBalaNotification OLD_NOTIFICATION = NickApiBalaNotification.oldAndEmptyNotification();
  /**
   * Built once per manager and handed to each callback; RequestTaskAsyncCallback copies it before
   * passing it on, so accept() on that copy leaves this instance's isNew true.
   */
  private final NickApiBalaNotification newNotification;
  private final BalaNotifierUtil balaNotifierUtil;

  public BalaNotificationsAsyncTaskManagerImpl(
      AsyncTaskManager asyncTaskManager, AsyncTaskFactory asyncTaskFactory, SharedAttributes config, BalaNotifierUtil balaNotifierUtil) {
    this.balaNotifierUtil = balaNotifierUtil;
    // The notifier is passed in so that accept() on this notification can record the acceptance
    // time.
    this.newNotification = NickApiBalaNotification.newNotification(new BalaNotificationContent("", ""), balaNotifierUtil);
  }
  @Override
  public void getNewBalaNotificationAsync(final NickApiTag tag, final BalaNotificationsAsyncTaskManagerCallback callback) {
    // The check runs on every call, so the answer follows the notifier's current state rather than
    // a value fixed at construction.
    if (shouldShowBalaNotification()) {
      notifyNeedShowBalaNotification(callback);
    } else {
      notifyNotNeedShowBalaNotification(callback);
    }
  }

  @Override
  public void pauseCallbackInvocations(final NickApiTag tag) {
    // TODO Add Implementation
  }

  @Override
  public void resumeCallbackInvocations(final NickApiTag tag) {
    // TODO Add Implementation
  }

  @Override
  public void removeRegisteredCallback(final NickApiTag tag) {
    // TODO Add Implementation
  }

  private boolean shouldShowBalaNotification() {
    return balaNotifierUtil.shouldCheckForNewBalaNotification();
  }

  private void notifyNeedShowBalaNotification(BalaNotificationsAsyncTaskManagerCallback callback) {
    callback.onSuccess(this.newNotification);
  }

  private void notifyNotNeedShowBalaNotification(BalaNotificationsAsyncTaskManagerCallback callback) {
    callback.onSuccess(OLD_NOTIFICATION);
  }
}
