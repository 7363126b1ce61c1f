/*
 * Supplies NickApplication by calling the module's provideNickApplication, which takes no
 * arguments, so the factory holds only the module. No instance is kept here, so each get() asks
 * the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.application.NickApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickApplicationFactory implements Factory<NickApplication> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickApplicationFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickApplication get() {
    return provideInstance(module);
  }

  public static NickApplication provideInstance(NickBaseAppModule module) {
    return proxyProvideNickApplication(module);
  }

  public static NickBaseAppModule_ProvideNickApplicationFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickApplicationFactory(module);
  }

  public static NickApplication proxyProvideNickApplication(NickBaseAppModule instance) {
    // A null return throws NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(instance.provideNickApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
