/*
 * Dagger factory for LocaleCodeProvider. Its get() resolves five providers (config, locale cache
 * strategy, physical cache strategy, home check and home store) and passes them to
 * LocationModule.provideLocaleCodeProvider. That method applies both cache strategies before
 * building the provider. The factory holds only its constructor-set fields. The static
 * provideInstance, create and proxy methods offer the same path to code that holds providers or
 * ready values.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.olmec.rest.http.location.Home;
import com.obvitro.olmec.rest.http.location.IsHomeAllowed;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;
import com.obvitro.olmec.rest.http.location.cache.CacheStrategyOnInit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocaleCodeProviderFactory
    implements Factory<LocaleCodeProvider> {
  private final LocationModule module;

  private final Provider<LocaleCodeProviderConfig> localeCodeProviderConfigProvider;

  /**
   * Must supply the unqualified strategy. The constructor's third and fourth parameters share a
   * type, so swapping them still compiles but would apply each strategy to the wrong cache.
   */
  private final Provider<CacheStrategyOnInit> localeCacheStrategyProvider;

  private final Provider<CacheStrategyOnInit> physicalCacheStrategyProvider;

  private final Provider<IsHomeAllowed> isHomeAllowedProvider;

  private final Provider<Home> homeProvider;

  public LocationModule_ProvideLocaleCodeProviderFactory(
      LocationModule module,
      Provider<LocaleCodeProviderConfig> localeCodeProviderConfigProvider,
      Provider<CacheStrategyOnInit> localeCacheStrategyProvider,
      Provider<CacheStrategyOnInit> physicalCacheStrategyProvider,
      Provider<IsHomeAllowed> isHomeAllowedProvider,
      Provider<Home> homeProvider) {
    this.module = module;
    this.localeCodeProviderConfigProvider = localeCodeProviderConfigProvider;
    this.localeCacheStrategyProvider = localeCacheStrategyProvider;
    this.physicalCacheStrategyProvider = physicalCacheStrategyProvider;
    this.isHomeAllowedProvider = isHomeAllowedProvider;
    this.homeProvider = homeProvider;
  }

  @Override
  public LocaleCodeProvider get() {
    return provideInstance(
        module,
        localeCodeProviderConfigProvider,
        localeCacheStrategyProvider,
        physicalCacheStrategyProvider,
        isHomeAllowedProvider,
        homeProvider);
  }

  public static LocaleCodeProvider provideInstance(
      LocationModule module,
      Provider<LocaleCodeProviderConfig> localeCodeProviderConfigProvider,
      Provider<CacheStrategyOnInit> localeCacheStrategyProvider,
      Provider<CacheStrategyOnInit> physicalCacheStrategyProvider,
      Provider<IsHomeAllowed> isHomeAllowedProvider,
      Provider<Home> homeProvider) {
    // Providers are called in parameter order, config first. Because the module methods behind
    // these bindings carry no scope, each get() also builds a new config, new cache strategies and
    // a new home check.
    return proxyProvideLocaleCodeProvider(
        module,
        localeCodeProviderConfigProvider.get(),
        localeCacheStrategyProvider.get(),
        physicalCacheStrategyProvider.get(),
        isHomeAllowedProvider.get(),
        homeProvider.get());
  }

  public static LocationModule_ProvideLocaleCodeProviderFactory create(
      LocationModule module,
      Provider<LocaleCodeProviderConfig> localeCodeProviderConfigProvider,
      Provider<CacheStrategyOnInit> localeCacheStrategyProvider,
      Provider<CacheStrategyOnInit> physicalCacheStrategyProvider,
      Provider<IsHomeAllowed> isHomeAllowedProvider,
      Provider<Home> homeProvider) {
    return new LocationModule_ProvideLocaleCodeProviderFactory(
        module,
        localeCodeProviderConfigProvider,
        localeCacheStrategyProvider,
        physicalCacheStrategyProvider,
        isHomeAllowedProvider,
        homeProvider);
  }

  public static LocaleCodeProvider proxyProvideLocaleCodeProvider(
      LocationModule instance,
      LocaleCodeProviderConfig config,
      CacheStrategyOnInit localeCacheStrategy,
      CacheStrategyOnInit physicalCacheStrategy,
      IsHomeAllowed isHomeAllowed,
      Home home) {
    // Arguments follow the module method's order, with the locale strategy before the physical
    // one. A null provider from that method throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideLocaleCodeProvider(
            config, localeCacheStrategy, physicalCacheStrategy, isHomeAllowed, home),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
