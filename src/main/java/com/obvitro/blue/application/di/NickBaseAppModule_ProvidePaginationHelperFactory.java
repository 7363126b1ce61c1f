/*
 * Supplies a PaginationHelper by passing the module field through provideInstance to
 * NickBaseAppModule.providePaginationHelper, which takes no arguments.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.PaginationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvidePaginationHelperFactory
    implements Factory<PaginationHelper> {
  private NickBaseAppModule module;

  @Override
  public PaginationHelper get() {
    return provideInstance(module);
  }

  public static PaginationHelper provideInstance(final NickBaseAppModule module) {
    return proxyProvidePaginationHelper(module);
  }

  public static PaginationHelper proxyProvidePaginationHelper(NickBaseAppModule instance) {
    // A null helper from the module fails with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        instance.providePaginationHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
