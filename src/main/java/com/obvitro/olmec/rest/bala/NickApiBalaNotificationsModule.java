package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.rest.tasks.async.NickApiTag;

/**
 * Provides access to the API calls related to the Bala notification service
 *
 */
public interface NickApiBalaNotificationsModule {

  /**
   * Callback object used to transmit the newly created Bala notification back the client.
   * {@link NickApiBalaNotification#isNew()} will be true if its a new notification and false if
   * it is not
   *
   */
  public static interface GetNewBalaNotificationCallback {
    /**
     * Exactly one of these is called per request. A failed request also ends in
     * onNewBalaNotificationNotAvailable.
     */
    void onNewBalaNotificationAvailable(NickApiBalaNotification notification);
    void onNewBalaNotificationNotAvailable();
  }

  void getNewBalaNotificationAsync(NickApiTag tag, GetNewBalaNotificationCallback callback);
  void pauseCallbackInvocations(NickApiTag tag);
  void resumeCallbackInvocations(NickApiTag tag);
  void removeRegisteredCallback(NickApiTag tag);

}
