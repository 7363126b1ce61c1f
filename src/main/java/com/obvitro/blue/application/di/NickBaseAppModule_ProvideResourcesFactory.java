/*
 * Exposes android Resources to Dagger by delegating from get() through provideInstance to
 * NickBaseAppModule.provideResources, which takes no arguments; the module, not this class,
 * decides which Resources object is returned.
 */
package com.obvitro.blue.application.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideResourcesFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(final NickBaseAppModule module) {
    return proxyProvideResources(module);
  }

  public static NickBaseAppModule_ProvideResourcesFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideResourcesFactory(module);
  }

  public static Resources proxyProvideResources(NickBaseAppModule instance) {
    // A null Resources from the module raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
