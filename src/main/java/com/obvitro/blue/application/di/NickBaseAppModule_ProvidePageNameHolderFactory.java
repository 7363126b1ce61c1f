/*
 * Supplies a PageNameHolder for Dagger by calling NickBaseAppModule.providePageNameHolder, which
 * takes no dependencies, so get(), provideInstance and proxyProvidePageNameHolder only pass the
 * stored module along.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.PageNameHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvidePageNameHolderFactory
    implements Factory<PageNameHolder> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvidePageNameHolderFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public PageNameHolder get() {
    return provideInstance(module);
  }

  public static PageNameHolder provideInstance(final NickBaseAppModule module) {
    return proxyProvidePageNameHolder(module);
  }

  public static NickBaseAppModule_ProvidePageNameHolderFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvidePageNameHolderFactory(module);
  }

  public static PageNameHolder proxyProvidePageNameHolder(NickBaseAppModule instance) {
    // A null PageNameHolder from the module raises NullPointerException here instead of reaching
    // the places it is injected.
    return Preconditions.checkNotNull(
        instance.providePageNameHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
