/*
 * Dagger factory for the unqualified CacheStrategyOnInit. Its get() resolves a LocaleCodeCache,
 * passes it to LocationModule.provideLocaleCacheStrategyOnInit, and returns the null-checked
 * strategy. It mirrors the physical-strategy factory; the two differ in the module method they
 * call and in which LocaleCodeCache provider they are given.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.olmec.rest.http.location.cache.CacheStrategyOnInit;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocaleCacheStrategyOnInitFactory
    implements Factory<CacheStrategyOnInit> {
  private final LocationModule module;

  /**
   * Holds the unqualified cache provider. Passing the physical cache provider here instead would
   * make both strategies wrap the same kind of cache.
   */
  private final Provider<LocaleCodeCache> localeCodeCacheProvider;

  public LocationModule_ProvideLocaleCacheStrategyOnInitFactory(
      LocationModule module, Provider<LocaleCodeCache> localeCodeCacheProvider) {
    this.module = module;
    this.localeCodeCacheProvider = localeCodeCacheProvider;
  }

  @Override
  public CacheStrategyOnInit get() {
    return provideInstance(module, localeCodeCacheProvider);
  }

  public static CacheStrategyOnInit provideInstance(
      LocationModule module, Provider<LocaleCodeCache> localeCodeCacheProvider) {
    return proxyProvideLocaleCacheStrategyOnInit(module, localeCodeCacheProvider.get());
  }

  public static LocationModule_ProvideLocaleCacheStrategyOnInitFactory create(
      LocationModule module, Provider<LocaleCodeCache> localeCodeCacheProvider) {
    return new LocationModule_ProvideLocaleCacheStrategyOnInitFactory(
        module, localeCodeCacheProvider);
  }

  public static CacheStrategyOnInit proxyProvideLocaleCacheStrategyOnInit(
      LocationModule instance, LocaleCodeCache localeCodeCache) {
    // A null strategy from the module throws with this message instead of reaching
    // LocaleCodeProvider.
    return Preconditions.checkNotNull(
        instance.provideLocaleCacheStrategyOnInit(localeCodeCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
