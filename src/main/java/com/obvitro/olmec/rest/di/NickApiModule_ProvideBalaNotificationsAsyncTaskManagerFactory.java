/*
 * Supplies BalaNotificationsAsyncTaskManager to Dagger. The factory holds four Providers: task
 * manager, task factory, shared attributes and notifier util. get() forwards to provideInstance,
 * which resolves each in that order and hands the values to
 * proxyProvideBalaNotificationsAsyncTaskManager. That method calls
 * NickApiModule.provideBalaNotificationsAsyncTaskManager and throws if it returns null. create
 * builds the factory from the same five inputs.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.bala.BalaNotifierUtil;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.bala.BalaNotificationsAsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory implements Factory<BalaNotificationsAsyncTaskManager> {
  private final NickApiModule module;
  /**
   * The field order matches the module method's parameter order, and provideInstance passes the
   * resolved values to the module method in that same order.
   */
  private final Provider<AsyncTaskManager> asyncTaskManagerProvider;
  private final Provider<AsyncTaskFactory> asyncTaskFactoryProvider;
  private final Provider<SharedAttributes> sharedAttributesProvider;
  private final Provider<BalaNotifierUtil> balaNotifierUtilProvider;

  public NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<SharedAttributes> sharedAttributesProvider, Provider<BalaNotifierUtil> balaNotifierUtilProvider) {
    this.module = module;
    this.asyncTaskManagerProvider = asyncTaskManagerProvider;
    this.asyncTaskFactoryProvider = asyncTaskFactoryProvider;
    this.sharedAttributesProvider = sharedAttributesProvider;
    this.balaNotifierUtilProvider = balaNotifierUtilProvider;
  }

  @Override public BalaNotificationsAsyncTaskManager get() {
    // get() holds no cached result; each call goes through provideInstance again.
    return provideInstance(module, asyncTaskManagerProvider, asyncTaskFactoryProvider, sharedAttributesProvider, balaNotifierUtilProvider);
  }

  public static BalaNotificationsAsyncTaskManager provideInstance(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<SharedAttributes> sharedAttributesProvider, Provider<BalaNotifierUtil> balaNotifierUtilProvider) {
    // Each call resolves all four dependencies anew through their Providers. With the unscoped
    // bindings in NickApiModule, that means a new task manager, task factory, SharedAttributes and
    // notifier util per call.
    return proxyProvideBalaNotificationsAsyncTaskManager(module, asyncTaskManagerProvider.get(), asyncTaskFactoryProvider.get(), sharedAttributesProvider.get(), balaNotifierUtilProvider.get());
  }

  public static NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory create(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<SharedAttributes> sharedAttributesProvider, Provider<BalaNotifierUtil> balaNotifierUtilProvider) {
    // create only stores its arguments; nothing is resolved until get() runs.
    return new NickApiModule_ProvideBalaNotificationsAsyncTaskManagerFactory(module, asyncTaskManagerProvider, asyncTaskFactoryProvider, sharedAttributesProvider, balaNotifierUtilProvider);
  }

  public static BalaNotificationsAsyncTaskManager proxyProvideBalaNotificationsAsyncTaskManager(NickApiModule instance, AsyncTaskManager asyncTaskManager, AsyncTaskFactory asyncTaskFactory, SharedAttributes sharedAttributes, BalaNotifierUtil balaNotifierUtil) {
    // This is the message a NullPointerException carries when the module method returns null.
    return Preconditions.checkNotNull(instance.provideBalaNotificationsAsyncTaskManager(asyncTaskManager, asyncTaskFactory, sharedAttributes, balaNotifierUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
