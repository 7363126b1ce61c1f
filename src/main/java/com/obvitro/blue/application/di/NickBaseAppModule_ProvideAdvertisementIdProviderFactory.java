/*
 * Creates the AdvertisementIdProvider by asking three providers for a SchedulersWrapper, a
 * NickAppConfig and an AdvertisingIdClientWrapper. It passes them, in that order, to the module's
 * provideAdvertisementIdProvider. The factory holds only the module and the providers, and get()
 * routes through provideInstance to proxyProvideAdvertisementIdProvider. The static create and
 * proxy methods let other code build the factory, or call the module directly with values it
 * already holds, without going through a Provider. Whether the result is shared or fresh per call
 * is left to whatever wraps this factory.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.common.ads.AdvertisingIdClientWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAdvertisementIdProviderFactory implements Factory<AdvertisementIdProvider> {
  private final NickBaseAppModule module;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<AdvertisingIdClientWrapper> advertisingIdClientWrapperProvider;

  public NickBaseAppModule_ProvideAdvertisementIdProviderFactory(
      NickBaseAppModule module,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<AdvertisingIdClientWrapper> advertisingIdClientWrapperProvider) {
    this.module = module;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
    this.appConfigProvider = appConfigProvider;
    this.advertisingIdClientWrapperProvider = advertisingIdClientWrapperProvider;
  }

  @Override
  public AdvertisementIdProvider get() {
    return provideInstance(module, schedulersWrapperProvider, appConfigProvider, advertisingIdClientWrapperProvider);
  }

  public static AdvertisementIdProvider provideInstance(
      NickBaseAppModule module,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<AdvertisingIdClientWrapper> advertisingIdClientWrapperProvider) {
    // Providers are resolved left to right at call time. If one throws, the later providers are
    // never queried and no AdvertisementIdProvider is built.
    return proxyProvideAdvertisementIdProvider(
        module,
        schedulersWrapperProvider.get(),
        appConfigProvider.get(),
        advertisingIdClientWrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideAdvertisementIdProviderFactory create(
      NickBaseAppModule module,
      Provider<SchedulersWrapper> schedulersWrapperProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<AdvertisingIdClientWrapper> advertisingIdClientWrapperProvider) {
    return new NickBaseAppModule_ProvideAdvertisementIdProviderFactory(
        module,
        schedulersWrapperProvider,
        appConfigProvider,
        advertisingIdClientWrapperProvider);
  }

  public static AdvertisementIdProvider proxyProvideAdvertisementIdProvider(
      NickBaseAppModule instance,
      SchedulersWrapper schedulersWrapper,
      NickAppConfig appConfig,
      AdvertisingIdClientWrapper advertisingIdClientWrapper) {
    // A null from the module method makes Preconditions.checkNotNull throw a NullPointerException
    // carrying the message below, so callers never receive null from here.
    return Preconditions.checkNotNull(
        instance.provideAdvertisementIdProvider(
            schedulersWrapper, appConfig, advertisingIdClientWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
