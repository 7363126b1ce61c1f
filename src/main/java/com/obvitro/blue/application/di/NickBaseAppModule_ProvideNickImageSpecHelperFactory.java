/*
 * Supplies NickImageSpecHelper by calling the module's no-argument provideNickImageSpecHelper.
 * Nothing is cached here, so every get() asks the module for a helper again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickImageSpecHelperFactory implements Factory<NickImageSpecHelper> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickImageSpecHelperFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickImageSpecHelper get() {
    return provideInstance(module);
  }

  public static NickImageSpecHelper provideInstance(NickBaseAppModule module) {
    return proxyProvideNickImageSpecHelper(module);
  }

  public static NickBaseAppModule_ProvideNickImageSpecHelperFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickImageSpecHelperFactory(module);
  }

  public static NickImageSpecHelper proxyProvideNickImageSpecHelper(NickBaseAppModule instance) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideNickImageSpecHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
