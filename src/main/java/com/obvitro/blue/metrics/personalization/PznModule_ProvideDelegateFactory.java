/*
 * Supplies the PznDelegate by taking a PznDelegateFactory from its Provider and passing it to
 * PznModule.provideDelegate, which calls createDelegate on it. It is one step after
 * PznModule_ProvideDelegateFactoryFactory, whose output is what the Provider yields.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideDelegateFactory implements Factory<PznDelegate> {
  private final PznModule module;

  private final Provider<PznDelegateFactory> pznDelegateFactoryProvider;

  public PznModule_ProvideDelegateFactory(PznModule module, Provider<PznDelegateFactory> pznDelegateFactoryProvider) {
    this.module = module;
    this.pznDelegateFactoryProvider = pznDelegateFactoryProvider;
  }

  @Override
  public PznDelegate get() {
    // A new delegate is produced on every call, from whatever delegate factory the Provider
    // returns at that moment.
    return provideInstance(module, pznDelegateFactoryProvider);
  }

  public static PznDelegate provideInstance(PznModule module, Provider<PznDelegateFactory> pznDelegateFactoryProvider) {
    return proxyProvideDelegate(module, pznDelegateFactoryProvider.get());
  }

  public static PznModule_ProvideDelegateFactory create(PznModule module, Provider<PznDelegateFactory> pznDelegateFactoryProvider) {
    return new PznModule_ProvideDelegateFactory(module, pznDelegateFactoryProvider);
  }

  /**
   * The factory is taken as Object and cast here, so an argument of any other type fails with a
   * ClassCastException before the module is called. A null result then fails the not-null check.
   */
  public static PznDelegate proxyProvideDelegate(PznModule instance, Object pznDelegateFactory) {
    return Preconditions.checkNotNull(instance.provideDelegate((PznDelegateFactory) pznDelegateFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
