/*
 * Supplies the LocaleCodeCache for Dagger by calling
 * NickBaseAppModule.providePhysicalCountryCodeSharedPrefCache with a Context and a NickAppConfig.
 * get() forwards the stored module and two providers to provideInstance. provideInstance resolves
 * the Context first and then the config, one get() each per call, and passes both to the proxy
 * method. The proxy is the only place the module is called and the only null check, so static
 * callers that already hold both values can use it directly.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvidePhysicalCountryCodeSharedPrefCacheFactory
    implements Factory<LocaleCodeCache> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public NickBaseAppModule_ProvidePhysicalCountryCodeSharedPrefCacheFactory(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> nickAppConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public LocaleCodeCache get() {
    return provideInstance(module, contextProvider, nickAppConfigProvider);
  }

  public static LocaleCodeCache provideInstance(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> nickAppConfigProvider) {
    return proxyProvidePhysicalCountryCodeSharedPrefCache(
        module, contextProvider.get(), nickAppConfigProvider.get());
  }

  public static NickBaseAppModule_ProvidePhysicalCountryCodeSharedPrefCacheFactory create(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> nickAppConfigProvider) {
    return new NickBaseAppModule_ProvidePhysicalCountryCodeSharedPrefCacheFactory(
        module, contextProvider, nickAppConfigProvider);
  }

  public static LocaleCodeCache proxyProvidePhysicalCountryCodeSharedPrefCache(
      NickBaseAppModule instance, Context context, NickAppConfig nickAppConfig) {
    // A null cache from the module raises NullPointerException with the message below rather than
    // being injected.
    return Preconditions.checkNotNull(
        instance.providePhysicalCountryCodeSharedPrefCache(context, nickAppConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
