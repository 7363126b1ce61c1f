/*
 * Dagger module for locale-code lookup. The config is read from NickAppConfig, and two
 * CacheStrategyOnInit objects wrap the default and the "physical" LocaleCodeCache.
 * provideLocaleCodeProvider joins them with the home-permission check and the
 * shared-preferences-backed Home store. The @Named("physical") qualifier keeps the two cache
 * strategies apart, since both have the same type.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.location.HomeStorage;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.rest.http.location.Home;
import com.obvitro.olmec.rest.http.location.IsHomeAllowed;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;
import com.obvitro.olmec.rest.http.location.cache.CacheStrategyOnInit;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class LocationModule {

  @Provides
  public CacheStrategyOnInit provideLocaleCacheStrategyOnInit(LocaleCodeCache localeCodeCache) {
    return new CacheStrategyOnInit(localeCodeCache);
  }

  /**
   * Qualified so that consumers asking for the physical strategy get one built over the physical
   * cache rather than over the unqualified one.
   */
  @Provides
  @Named("physical")
  public CacheStrategyOnInit providesPhysicalCacheStrategyOnInit(@Named("physical") LocaleCodeCache localeCodeCache) {
    return new CacheStrategyOnInit(localeCodeCache);
  }

  @Provides
  public IsHomeAllowed provideIsHomeAllowed() {
    return new IsHomeAllowed();
  }

  @Provides
  public LocaleCodeProvider provideLocaleCodeProvider(
          LocaleCodeProviderConfig config,
          CacheStrategyOnInit localeCacheStrategyOnInit,
          @Named("physical") CacheStrategyOnInit physicalCacheStrategyOnInit,
          IsHomeAllowed isHomeAllowed,
          Home home
  ) {
    // Both strategies are applied with the same clear-cache flag from the config, so that one
    // setting governs the locale and physical caches together. The results of apply, not the
    // strategies themselves, go to the provider.
    return new LocaleCodeProvider(
            localeCacheStrategyOnInit.apply(config.getClearLocaleCodeCache()),
            physicalCacheStrategyOnInit.apply(config.getClearLocaleCodeCache()),
            config,
            isHomeAllowed,
            home
    );
  }

  /**
   * Callers see only the Home type; the HomeStorage built over the preferences manager stays
   * behind it.
   */
  @Provides
  public Home providesHomeStorage(NickSharedPrefManager nickSharedPrefManager) {
    return new HomeStorage(nickSharedPrefManager);
  }

    @Provides
    public LocaleCodeProviderConfig provideLocaleCodeConfig(NickAppConfig nickAppConfig) {
        return new LocaleCodeProviderConfig(
                nickAppConfig.getLocaleCodeApiKey(),
                nickAppConfig.getApiBaseUrl(),
                nickAppConfig.getDeviceLanguageCodeInBcp47(),
                nickAppConfig.getHardcodedCountryCode(),
                nickAppConfig.clearLocaleCodeCache()
        );
    }
}
