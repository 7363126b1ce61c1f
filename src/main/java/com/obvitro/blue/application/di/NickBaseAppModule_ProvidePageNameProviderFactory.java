/*
 * Supplies a PageNameProvider for Dagger, built from a PageNameHolder. get() passes the stored
 * module and holder provider to provideInstance, which resolves the holder once per call. The
 * holder then goes through proxyProvidePageNameProvider to
 * NickBaseAppModule.providePageNameProvider. Whether that holder is shared with other consumers
 * depends on how the holder provider is scoped, not on this class.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.PageNameHolder;
import com.obvitro.blue.metrics.reporting.PageNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvidePageNameProviderFactory
    implements Factory<PageNameProvider> {
  private final NickBaseAppModule module;

  private final Provider<PageNameHolder> pageNameHolderProvider;

  public NickBaseAppModule_ProvidePageNameProviderFactory(
      NickBaseAppModule module, Provider<PageNameHolder> pageNameHolderProvider) {
    this.module = module;
    this.pageNameHolderProvider = pageNameHolderProvider;
  }

  @Override
  public PageNameProvider get() {
    return provideInstance(module, pageNameHolderProvider);
  }

  public static PageNameProvider provideInstance(
      NickBaseAppModule module, Provider<PageNameHolder> pageNameHolderProvider) {
    return proxyProvidePageNameProvider(module, pageNameHolderProvider.get());
  }

  public static NickBaseAppModule_ProvidePageNameProviderFactory create(
      NickBaseAppModule module, Provider<PageNameHolder> pageNameHolderProvider) {
    return new NickBaseAppModule_ProvidePageNameProviderFactory(module, pageNameHolderProvider);
  }

  public static PageNameProvider proxyProvidePageNameProvider(
      NickBaseAppModule instance, PageNameHolder pageNameHolder) {
    // Rejects a null result with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.providePageNameProvider(pageNameHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
