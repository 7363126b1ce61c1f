/*
 * Builds the PznDelegateFactory by asking its Provider for a NickAppConfig and passing it to
 * PznModule.provideDelegateFactory, which copies the personalization flag out of it. The
 * PznDelegate supplier in this package takes its input from this output.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideDelegateFactoryFactory implements Factory<PznDelegateFactory> {
  private final PznModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public PznModule_ProvideDelegateFactoryFactory(PznModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public PznDelegateFactory get() {
    // Each call fetches the config again and builds a new factory, so the flag is sampled per
    // call, not once.
    return provideInstance(module, nickAppConfigProvider);
  }

  public static PznDelegateFactory provideInstance(PznModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    return proxyProvideDelegateFactory(module, nickAppConfigProvider.get());
  }

  public static PznModule_ProvideDelegateFactoryFactory create(PznModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    return new PznModule_ProvideDelegateFactoryFactory(module, nickAppConfigProvider);
  }

  public static PznDelegateFactory proxyProvideDelegateFactory(PznModule instance, NickAppConfig nickAppConfig) {
    // A null factory from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDelegateFactory(nickAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
