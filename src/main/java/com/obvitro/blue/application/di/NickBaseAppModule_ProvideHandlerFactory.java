/*
 * Supplies an android.os.Handler from NickBaseAppModule.provideHandler, which takes no inputs.
 * get() runs through provideInstance and proxyProvideHandler, which rejects a null result.
 */
package com.obvitro.blue.application.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideHandlerFactory implements Factory<Handler> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideHandlerFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  public static Handler provideInstance(NickBaseAppModule module) {
    return proxyProvideHandler(module);
  }

  public static NickBaseAppModule_ProvideHandlerFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideHandlerFactory(module);
  }

  /**
   * Each call asks the module again, so whether the same Handler comes back depends on
   * provideHandler and not on this class.
   */
  public static Handler proxyProvideHandler(NickBaseAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
