/*
 * Builds a CacheHolder by resolving the application Context and the
 * NickApiCacheModuleConfiguration, then calling NickApiModule.provideCacheHolder with both. get(),
 * provideInstance and the proxy method form one chain: the stored module and two providers feed
 * the static path, which resolves the dependencies and then null-checks the module's result. The
 * factory keeps no CacheHolder, so a repeated get() calls the module again.
 */
package com.obvitro.olmec.rest.di;

import android.content.Context;

import com.obvitro.olmec.rest.cache.CacheHolder;
import com.obvitro.olmec.rest.cache.NickApiCacheModuleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideCacheHolderFactory implements Factory<CacheHolder> {
  private final NickApiModule module;

  /**
   * The Context comes through a Provider rather than directly, so it is looked up only when a
   * holder is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<NickApiCacheModuleConfiguration> cacheModuleConfigProvider;

  public NickApiModule_ProvideCacheHolderFactory(NickApiModule module, Provider<Context> applicationContextProvider, Provider<NickApiCacheModuleConfiguration> cacheModuleConfigProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.cacheModuleConfigProvider = cacheModuleConfigProvider;
  }

  @Override
  public CacheHolder get() {    
    return provideInstance(module, applicationContextProvider, cacheModuleConfigProvider);
  }

  public static CacheHolder provideInstance(NickApiModule module, Provider<Context> applicationContextProvider, Provider<NickApiCacheModuleConfiguration> cacheModuleConfigProvider) {
    // Java evaluates arguments left to right, so the Context is resolved before the configuration.
    return proxyProvideCacheHolder(module, applicationContextProvider.get(), cacheModuleConfigProvider.get());
  }

  public static NickApiModule_ProvideCacheHolderFactory create(NickApiModule module, Provider<Context> applicationContextProvider, Provider<NickApiCacheModuleConfiguration> cacheModuleConfigProvider) {    
    return new NickApiModule_ProvideCacheHolderFactory(module, applicationContextProvider, cacheModuleConfigProvider);
  }

  /** Proxies {@link NickApiModule#provideCacheHolder(Context, NickApiCacheModuleConfiguration)}. */
  public static CacheHolder proxyProvideCacheHolder(NickApiModule instance, Context applicationContext, NickApiCacheModuleConfiguration cacheModuleConfig) {
    // A null holder from the module makes this throw NullPointerException instead of returning.
    return Preconditions.checkNotNull(
        instance.provideCacheHolder(applicationContext, cacheModuleConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
