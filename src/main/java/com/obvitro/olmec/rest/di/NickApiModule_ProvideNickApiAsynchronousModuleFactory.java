/*
 * Creates the NickApiAsynchronousModule from four parts: an AsyncTaskManager, an AsyncTaskFactory,
 * an UpdateApiConfigAsyncManager and a NickApiSynchronousModule. get() passes the stored module
 * and four providers to the static provideInstance, which resolves each provider once per call and
 * forwards the values to NickApiModule.provideNickApiAsynchronousModule through the proxy method.
 * The proxy refuses a null result by throwing NullPointerException. The factory keeps no built
 * module, so every get() repeats all four lookups and the module call.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiAsynchronousModuleFactory implements Factory<NickApiAsynchronousModule> {
  private final NickApiModule module;
  private final Provider<AsyncTaskManager> asyncTaskManagerProvider;
  private final Provider<AsyncTaskFactory> asyncTaskFactoryProvider;
  private final Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider;
  /**
   * The synchronous module is an input to the asynchronous one, so this provider must be able to
   * supply a value whenever this factory's get() runs.
   */
  private final Provider<NickApiSynchronousModule> synchronousModuleProvider;

  public NickApiModule_ProvideNickApiAsynchronousModuleFactory(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider, Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    this.module = module;
    this.asyncTaskManagerProvider = asyncTaskManagerProvider;
    this.asyncTaskFactoryProvider = asyncTaskFactoryProvider;
    this.updateApiConfigAsyncManagerProvider = updateApiConfigAsyncManagerProvider;
    this.synchronousModuleProvider = synchronousModuleProvider;
  }

  @Override
  public NickApiAsynchronousModule get() {
    return provideInstance(module, asyncTaskManagerProvider, asyncTaskFactoryProvider, updateApiConfigAsyncManagerProvider, synchronousModuleProvider);
  }

  public static NickApiAsynchronousModule provideInstance(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider, Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    // Arguments resolve left to right: task manager, task factory, config update manager, then
    // synchronous module; an exception from any provider stops the chain before the module method
    // is reached.
    return proxyProvideNickApiAsynchronousModule(module, asyncTaskManagerProvider.get(), asyncTaskFactoryProvider.get(), updateApiConfigAsyncManagerProvider.get(), synchronousModuleProvider.get());
  }

  public static NickApiModule_ProvideNickApiAsynchronousModuleFactory create(NickApiModule module, Provider<AsyncTaskManager> asyncTaskManagerProvider, Provider<AsyncTaskFactory> asyncTaskFactoryProvider, Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider, Provider<NickApiSynchronousModule> synchronousModuleProvider) {
    return new NickApiModule_ProvideNickApiAsynchronousModuleFactory(module, asyncTaskManagerProvider, asyncTaskFactoryProvider, updateApiConfigAsyncManagerProvider, synchronousModuleProvider);
  }

  /**
   * The parameter names differ from the provider names (asyncManager, asyncFactory,
   * synchronousInteractor), but the positions match provideInstance, and position is what binds
   * each value to the module method's arguments.
   */
  public static NickApiAsynchronousModule proxyProvideNickApiAsynchronousModule(NickApiModule instance, AsyncTaskManager asyncManager, AsyncTaskFactory asyncFactory, UpdateApiConfigAsyncManager updateApiConfigAsyncManager, NickApiSynchronousModule synchronousInteractor) {
    return Preconditions.checkNotNull(instance.provideNickApiAsynchronousModule(asyncManager, asyncFactory, updateApiConfigAsyncManager, synchronousInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
