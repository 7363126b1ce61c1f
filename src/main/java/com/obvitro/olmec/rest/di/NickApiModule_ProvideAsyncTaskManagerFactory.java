/*
 * Supplies AsyncTaskManager to Dagger. get() resolves NickExecutorService through its Provider and
 * passes it to proxyProvideAsyncTaskManager, which calls NickApiModule.provideAsyncTaskManager and
 * rejects a null result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideAsyncTaskManagerFactory implements Factory<AsyncTaskManager> {
  private final NickApiModule module;
  /**
   * Held as a Provider, so the executor service is looked up when get() runs, not when the factory
   * is built.
   */
  private final Provider<NickExecutorService> executorServiceProvider;

  public NickApiModule_ProvideAsyncTaskManagerFactory(NickApiModule module, Provider<NickExecutorService> executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override public AsyncTaskManager get() {
    return provideInstance(module, executorServiceProvider);
  }

  public static AsyncTaskManager provideInstance(NickApiModule module, Provider<NickExecutorService> executorServiceProvider) {
    // The executor service is resolved once per call and used for exactly one new task manager.
    return proxyProvideAsyncTaskManager(module, executorServiceProvider.get());
  }

  public static NickApiModule_ProvideAsyncTaskManagerFactory create(NickApiModule module, Provider<NickExecutorService> executorServiceProvider) {
    return new NickApiModule_ProvideAsyncTaskManagerFactory(module, executorServiceProvider);
  }

  public static AsyncTaskManager proxyProvideAsyncTaskManager(NickApiModule instance, NickExecutorService executorService) {
    // A null result is turned into a NullPointerException, so the task manager returned from get()
    // is never null.
    return Preconditions.checkNotNull(instance.provideAsyncTaskManager(executorService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
