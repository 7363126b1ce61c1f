/*
 * Supplies a LocaleCodeCache to the Dagger graph through
 * NickBaseAppModule.provideCountryCodeSharedPrefCache(Context). get() calls provideInstance, which
 * resolves a Context from contextProvider and hands it to the proxy method, which invokes the
 * module and rejects a null result.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.rest.http.location.cache.LocaleCodeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is LocaleCodeCache, so injection sites ask for that type even though the module
 * method is named provideCountryCodeSharedPrefCache.
 */
public final class NickBaseAppModule_ProvideCountryCodeSharedPrefCacheFactory implements Factory<LocaleCodeCache> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideCountryCodeSharedPrefCacheFactory(NickBaseAppModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleCodeCache get() {  
    return provideInstance(module, contextProvider);
  }

  public static LocaleCodeCache provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    // The Context is fetched per call, so each get() passes the provider's current result to the
    // module.
    return proxyProvideCountryCodeSharedPrefCache(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideCountryCodeSharedPrefCacheFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {  
    return new NickBaseAppModule_ProvideCountryCodeSharedPrefCacheFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideCountryCodeSharedPrefCache(Context)}.
   */
  public static LocaleCodeCache proxyProvideCountryCodeSharedPrefCache(NickBaseAppModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideCountryCodeSharedPrefCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
