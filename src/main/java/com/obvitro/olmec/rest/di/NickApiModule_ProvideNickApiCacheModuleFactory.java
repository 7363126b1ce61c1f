/*
 * Wraps a CacheHolder into a NickApiCacheModule by fetching the holder from holderProvider and
 * passing it to NickApiModule.provideNickApiCacheModule. The call path is get(), then
 * provideInstance, then the proxy, which null-checks the module's result. Nothing is cached, so
 * each get() resolves a holder and calls the module again.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.cache.CacheHolder;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiCacheModuleFactory implements Factory<NickApiCacheModule> {
  private final NickApiModule module;
  private final Provider<CacheHolder> holderProvider;

  public NickApiModule_ProvideNickApiCacheModuleFactory(NickApiModule module, Provider<CacheHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public NickApiCacheModule get() {
    return provideInstance(module, holderProvider);
  }

  public static NickApiCacheModule provideInstance(NickApiModule module, Provider<CacheHolder> holderProvider) {
    // The holder is resolved before the module method runs, so a failure while obtaining it
    // surfaces from this get() call and the module method is never reached.
    return proxyProvideNickApiCacheModule(module, holderProvider.get());
  }

  public static NickApiModule_ProvideNickApiCacheModuleFactory create(NickApiModule module, Provider<CacheHolder> holderProvider) {
    return new NickApiModule_ProvideNickApiCacheModuleFactory(module, holderProvider);
  }

  public static NickApiCacheModule proxyProvideNickApiCacheModule(NickApiModule instance, CacheHolder cacheHolder) {
    return Preconditions.checkNotNull(instance.provideNickApiCacheModule(cacheHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
