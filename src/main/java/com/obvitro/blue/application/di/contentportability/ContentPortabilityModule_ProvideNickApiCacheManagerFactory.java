/*
 * Supplies NickApiCacheManager to Dagger from the module's provideNickApiCacheManager, given a
 * NickApi and a NickApiConfigCacheModule taken from providers. get() calls provideInstance, which
 * resolves both providers and passes the values to the static proxy method, which null-checks the
 * module's result.
 */
package com.obvitro.blue.application.di.contentportability;

import com.obvitro.blue.contentportability.NickApiCacheManager;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPortabilityModule_ProvideNickApiCacheManagerFactory
    implements Factory<NickApiCacheManager> {

  private final ContentPortabilityModule module;

  private final Provider<NickApi> nickApiProvider;

  /**
   * Provider of the config cache module; the API's own cacheModule() is read later inside the
   * module method, so the manager receives two cache modules.
   */
  private final Provider<NickApiConfigCacheModule> cacheModuleProvider;

  public ContentPortabilityModule_ProvideNickApiCacheManagerFactory(
      ContentPortabilityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiConfigCacheModule> cacheModuleProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.cacheModuleProvider = cacheModuleProvider;
  }

  @Override
  public NickApiCacheManager get() {
    return provideInstance(module, nickApiProvider, cacheModuleProvider);
  }

  public static NickApiCacheManager provideInstance(
      ContentPortabilityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiConfigCacheModule> cacheModuleProvider) {
    // Providers are resolved on every call, and the module method builds a new NickApiCacheManager
    // each time, so separate get() calls return separate managers.
    return proxyProvideNickApiCacheManager(
        module, nickApiProvider.get(), cacheModuleProvider.get());
  }

  public static ContentPortabilityModule_ProvideNickApiCacheManagerFactory create(
      ContentPortabilityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiConfigCacheModule> cacheModuleProvider) {
    return new ContentPortabilityModule_ProvideNickApiCacheManagerFactory(
        module, nickApiProvider, cacheModuleProvider);
  }

  public static NickApiCacheManager proxyProvideNickApiCacheManager(
      ContentPortabilityModule instance,
      NickApi nickApi,
      NickApiConfigCacheModule nickApiConfigCacheModule) {
    // A null result becomes a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideNickApiCacheManager(nickApi, nickApiConfigCacheModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
