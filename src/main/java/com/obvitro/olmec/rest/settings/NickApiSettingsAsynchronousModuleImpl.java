/*
 * Gathers four collaborators into final fields that the constructor sets once: a synchronous
 * settings module, an async task manager, an API-config update manager and a task factory. No
 * methods are defined, so the class only carries these references.
 */
package com.obvitro.olmec.rest.settings;

import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;

public class NickApiSettingsAsynchronousModuleImpl implements NickApiSettingsAsynchronousModule {
  /**
   * Supplied by the caller; no instance is created here.
   */
  private final NickApiSettingsSynchronousModule synchronousModule;
  private final AsyncTaskManager asyncTaskManager;
  private final UpdateApiConfigAsyncManager updateApiConfigAsyncManager;
  private final AsyncTaskFactory asyncTaskFactory;

  public NickApiSettingsAsynchronousModuleImpl(NickApiSettingsSynchronousModule synchronousModule,
      AsyncTaskManager asyncTaskManager,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      AsyncTaskFactory asyncTaskFactory) {
    this.synchronousModule = synchronousModule;
    this.asyncTaskManager = asyncTaskManager;
    this.updateApiConfigAsyncManager = updateApiConfigAsyncManager;
    this.asyncTaskFactory = asyncTaskFactory;
  }
}
