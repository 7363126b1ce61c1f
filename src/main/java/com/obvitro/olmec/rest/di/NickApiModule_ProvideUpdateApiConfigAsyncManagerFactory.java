/*
 * Dagger factory for UpdateApiConfigAsyncManager, wiring an AsyncTaskManager, an AsyncTaskFactory
 * and a NickApiSynchronousModule into NickApiModule.provideUpdateApiConfigAsyncManager. Control
 * runs from get() to provideInstance, which resolves the three providers. It then passes to
 * proxyProvideUpdateApiConfigAsyncManager, which calls the module and null-checks the result. The
 * factory keeps only the module and the providers, so each get() asks the module for a new
 * manager.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory implements Factory<UpdateApiConfigAsyncManager> {
  private final NickApiModule module;
  private final Provider<AsyncTaskManager> asyncTaskManagerProvider;
  private final Provider<AsyncTaskFactory> asyncTaskFactoryProvider;
  /**
   * Held as a Provider so that the synchronous module is resolved on each get() call, not when the
   * factory is built.
   */
  private final Provider<NickApiSynchronousModule> synchronousModuleProvider;

  public NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory(
      NickApiModule module,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    this.module = module;
    this.asyncTaskManagerProvider = asyncTaskManagerProvider;
    this.asyncTaskFactoryProvider = asyncTaskFactoryProvider;
    this.synchronousModuleProvider = synchronousModuleProvider;
  }

  @Override
  public UpdateApiConfigAsyncManager get() {
    return provideInstance(
        module, asyncTaskManagerProvider, asyncTaskFactoryProvider, synchronousModuleProvider);
  }

  public static UpdateApiConfigAsyncManager provideInstance(
      NickApiModule module,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    // Arguments are evaluated left to right, so the task manager, task factory and synchronous
    // module are fetched in that order. An exception from an earlier provider stops the later ones
    // from being fetched.
    return proxyProvideUpdateApiConfigAsyncManager(
        module,
        asyncTaskManagerProvider.get(),
        asyncTaskFactoryProvider.get(),
        synchronousModuleProvider.get());
  }

  public static NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory create(
      NickApiModule module,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    return new NickApiModule_ProvideUpdateApiConfigAsyncManagerFactory(
        module,
        asyncTaskManagerProvider,
        asyncTaskFactoryProvider,
        synchronousModuleProvider);
  }

  public static UpdateApiConfigAsyncManager proxyProvideUpdateApiConfigAsyncManager(
      NickApiModule instance,
      AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      NickApiSynchronousModule synchronousModule) {
    // Rejects a null manager with a NullPointerException naming the @Provides contract, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        instance.provideUpdateApiConfigAsyncManager(asyncTaskManager, asyncTaskFactory, synchronousModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
