/*
 * Declares a callback-based fetch of the Bala notification, and pausing, resuming or removing the
 * callback registered under a tag.
 */
package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.rest.tasks.async.NickApiTag;

public interface BalaNotificationsAsyncTaskManager {
  void getNewBalaNotificationAsync(NickApiTag tag, BalaNotificationsAsyncTaskManagerCallback callback);
  void pauseCallbackInvocations(NickApiTag tag);
  void resumeCallbackInvocations(NickApiTag tag);
  void removeRegisteredCallback(NickApiTag tag);
}
