/*
 * Dagger Factory for BrandDelegate. It keeps the module and two providers, and on every get() it
 * pulls a NickAppConfig and a NickUser from those providers. It passes them to
 * TrackingModule.provideBrandDelegate through the static proxy, which rejects a null result. The
 * static provideInstance and proxy methods let callers obtain the object without holding a factory
 * instance.
 */
package com.obvitro.blue.metrics.reporting.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.BrandDelegate;
import com.obvitro.blue.user.NickUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideBrandDelegateFactory implements Factory<BrandDelegate> {
  private final TrackingModule module;
  private final Provider<NickAppConfig> nickAppConfigProvider;
  private final Provider<NickUser> nickUserProvider;

  public TrackingModule_ProvideBrandDelegateFactory(
      TrackingModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickUser> nickUserProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.nickUserProvider = nickUserProvider;
  }

  @Override
  public BrandDelegate get() {
    // Nothing is cached here: each get() runs the module method again and yields a new
    // BrandDelegate.
    return provideInstance(module, nickAppConfigProvider, nickUserProvider);
  }

  public static BrandDelegate provideInstance(
      TrackingModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickUser> nickUserProvider) {
    // Each provider is queried at call time, so whether the config or user is shared depends on
    // how those bindings are scoped, not on this factory.
    return proxyProvideBrandDelegate(module, nickAppConfigProvider.get(), nickUserProvider.get());
  }

  public static TrackingModule_ProvideBrandDelegateFactory create(
      TrackingModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickUser> nickUserProvider) {
    return new TrackingModule_ProvideBrandDelegateFactory(module, nickAppConfigProvider, nickUserProvider);
  }

  /** Proxies {@link TrackingModule#provideBrandDelegate(NickAppConfig, NickUser)}. */
  public static BrandDelegate proxyProvideBrandDelegate(
      TrackingModule instance, NickAppConfig appConfig, NickUser user) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // consumers never receive a null BrandDelegate.
    return Preconditions.checkNotNull(
        instance.provideBrandDelegate(appConfig, user),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
