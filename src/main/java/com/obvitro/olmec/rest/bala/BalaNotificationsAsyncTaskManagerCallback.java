/*
 * Base callback for the Bala notification fetch, typed on the API config and the notification,
 * whose success handler does nothing.
 */
package com.obvitro.olmec.rest.bala;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;

abstract class BalaNotificationsAsyncTaskManagerCallback
    extends NickApiAsyncTask.Callback<NickApiConfig, NickApiBalaNotification> {

  @Override
  public void onSuccess(final NickApiBalaNotification data) {
    // Empty Implementation
  }
}
