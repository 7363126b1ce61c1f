/*
 * Supplies the OkHttpClient built by NickApiModule.provideOkHttpClient from a CacheHolder. get()
 * resolves the cache holder through provideInstance and passes it to proxyProvideOkHttpClient,
 * which throws NullPointerException if the module returns null. No client is retained, so each
 * get() asks the module to build one again.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.cache.CacheHolder;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NickApiModule module;
  private final Provider<CacheHolder> cacheHolderProvider;

  public NickApiModule_ProvideOkHttpClientFactory(
      NickApiModule module, Provider<CacheHolder> cacheHolderProvider) {
    this.module = module;
    this.cacheHolderProvider = cacheHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheHolderProvider);
  }

  public static OkHttpClient provideInstance(
      NickApiModule module, Provider<CacheHolder> cacheHolderProvider) {
    // The cache holder provider is queried on each call, before the module method runs.
    return proxyProvideOkHttpClient(module, cacheHolderProvider.get());
  }

  public static NickApiModule_ProvideOkHttpClientFactory create(
      NickApiModule module, Provider<CacheHolder> cacheHolderProvider) {
    return new NickApiModule_ProvideOkHttpClientFactory(module, cacheHolderProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NickApiModule instance, CacheHolder cacheHolder) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(cacheHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
