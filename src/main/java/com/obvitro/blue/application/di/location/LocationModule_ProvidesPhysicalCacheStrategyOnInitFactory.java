/*
 * Dagger factory for the physical CacheStrategyOnInit. Its get() resolves a LocaleCodeCache,
 * passes it to LocationModule.providesPhysicalCacheStrategyOnInit, and returns the null-checked
 * strategy. The module method takes the @Named("physical") cache, so the provider handed to
 * create() is expected to supply that binding.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.olmec.rest.http.location.cache.CacheStrategyOnInit;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory
    implements Factory<CacheStrategyOnInit> {
  private final LocationModule module;

  /**
   * Nothing in this field's type tells it apart from the unqualified cache provider; the
   * distinction rests entirely on what is passed to the constructor.
   */
  private final Provider<LocaleCodeCache> localeCodeCacheProvider;

  public LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory(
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
    return proxyProvidesPhysicalCacheStrategyOnInit(module, localeCodeCacheProvider.get());
  }

  public static LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory create(
      LocationModule module, Provider<LocaleCodeCache> localeCodeCacheProvider) {
    return new LocationModule_ProvidesPhysicalCacheStrategyOnInitFactory(
        module, localeCodeCacheProvider);
  }

  public static CacheStrategyOnInit proxyProvidesPhysicalCacheStrategyOnInit(
      LocationModule instance, LocaleCodeCache localeCodeCache) {
    // A null strategy from the module throws with this message instead of reaching
    // LocaleCodeProvider.
    return Preconditions.checkNotNull(
        instance.providesPhysicalCacheStrategyOnInit(localeCodeCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
