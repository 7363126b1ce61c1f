/*
 * Supplies NickApiBalaNotificationsModule to Dagger from one dependency,
 * BalaNotificationsAsyncTaskManager. get() resolves it through the stored Provider in
 * provideInstance and passes it to proxyProvideBalaNotificationsModule. That method calls the
 * module method and rejects a null result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.bala.BalaNotificationsAsyncTaskManager;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideBalaNotificationsModuleFactory implements Factory<NickApiBalaNotificationsModule> {
  private final NickApiModule module;
  /**
   * Stored unresolved, so the task manager is obtained only when get() runs.
   */
  private final Provider<BalaNotificationsAsyncTaskManager> balaNotificationsAsyncTaskManagerProvider;

  public NickApiModule_ProvideBalaNotificationsModuleFactory(NickApiModule module, Provider<BalaNotificationsAsyncTaskManager> balaNotificationsAsyncTaskManagerProvider) {
    this.module = module;
    this.balaNotificationsAsyncTaskManagerProvider = balaNotificationsAsyncTaskManagerProvider;
  }

  @Override public NickApiBalaNotificationsModule get() {
    return provideInstance(module, balaNotificationsAsyncTaskManagerProvider);
  }

  public static NickApiBalaNotificationsModule provideInstance(NickApiModule module, Provider<BalaNotificationsAsyncTaskManager> balaNotificationsAsyncTaskManagerProvider) {
    // Each call resolves a task manager and wraps it in one notifications module.
    return proxyProvideBalaNotificationsModule(module, balaNotificationsAsyncTaskManagerProvider.get());
  }

  public static NickApiModule_ProvideBalaNotificationsModuleFactory create(NickApiModule module, Provider<BalaNotificationsAsyncTaskManager> balaNotificationsAsyncTaskManagerProvider) {
    // create only stores the module and Provider; no dependency is resolved until get().
    return new NickApiModule_ProvideBalaNotificationsModuleFactory(module, balaNotificationsAsyncTaskManagerProvider);
  }

  public static NickApiBalaNotificationsModule proxyProvideBalaNotificationsModule(NickApiModule instance, BalaNotificationsAsyncTaskManager balaNotificationsAsyncTaskManager) {
    // A null from provideBalaNotificationsModule becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBalaNotificationsModule(balaNotificationsAsyncTaskManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
