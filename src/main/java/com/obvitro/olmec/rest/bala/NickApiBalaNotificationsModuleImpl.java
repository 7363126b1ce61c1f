/*
 * Adapts the Bala task manager's onSuccess/onFailed callback to the module's
 * available/not-available callback. Pause, resume and remove pass straight through to the manager
 * under the same tag. Each request wraps the client callback in a fresh RequestTaskAsyncCallback.
 */
package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

public class NickApiBalaNotificationsModuleImpl implements NickApiBalaNotificationsModule {
  private final BalaNotificationsAsyncTaskManager balaAsyncTaskManager;

  public NickApiBalaNotificationsModuleImpl(BalaNotificationsAsyncTaskManager balaAsyncTaskManager) {
    this.balaAsyncTaskManager = balaAsyncTaskManager;
  }

  @Override
  public void getNewBalaNotificationAsync(final NickApiTag tag, final GetNewBalaNotificationCallback callback) {
    final RequestTaskAsyncCallback asyncCallback = new RequestTaskAsyncCallback(callback);
    balaAsyncTaskManager.getNewBalaNotificationAsync(tag, asyncCallback);
  }

  @Override
  public void pauseCallbackInvocations(final NickApiTag tag) {
    balaAsyncTaskManager.pauseCallbackInvocations(tag);
  }

  @Override
  public void resumeCallbackInvocations(final NickApiTag tag) {
    balaAsyncTaskManager.resumeCallbackInvocations(tag);
  }

  @Override
  public void removeRegisteredCallback(final NickApiTag tag) {
    balaAsyncTaskManager.removeRegisteredCallback(tag);
  }

  /**
   * Wraps the callback used to notify whether or not a feature should be shown back up the stream
   */
  static class RequestTaskAsyncCallback extends BalaNotificationsAsyncTaskManagerCallback {
    private final GetNewBalaNotificationCallback callback;

    RequestTaskAsyncCallback(GetNewBalaNotificationCallback callback) {
      super();
      this.callback = callback;
    }

    @Override
    public void onSuccess(final NickApiBalaNotification data) {
      // The copy keeps the client from holding the manager's shared instance, so accept() by the
      // client changes only the copy's isNew.
      NickApiBalaNotification notificationCopy = NickApiBalaNotification.newInstanceFrom(data);
      // An old notification, such as the empty one, reaches the client as not-available, with no
      // object passed.
      if (!notificationCopy.isNew()) {
        callback.onNewBalaNotificationNotAvailable();
      } else {
        callback.onNewBalaNotificationAvailable(notificationCopy);
      }
    }

    @Override
    public void onFailed(NickApiException exception) {
      callback.onNewBalaNotificationNotAvailable();
    }
  }
}
