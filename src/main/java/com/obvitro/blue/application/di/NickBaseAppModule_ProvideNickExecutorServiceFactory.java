/*
 * Supplies NickExecutorService by calling the module's no-argument provideNickExecutorService. No
 * instance is cached here, so repeated get() calls reach the module each time.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.async.interfaces.NickExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickExecutorServiceFactory implements Factory<NickExecutorService> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickExecutorServiceFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickExecutorService get() {
    return provideInstance(module);
  }

  public static NickExecutorService provideInstance(NickBaseAppModule module) {
    return proxyProvideNickExecutorService(module);
  }

  public static NickBaseAppModule_ProvideNickExecutorServiceFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickExecutorServiceFactory(module);
  }

  public static NickExecutorService proxyProvideNickExecutorService(NickBaseAppModule instance) {
    // A null executor service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
