/*
 * Wraps NickAppModule.provideContentBlocksCache as a Dagger Factory that holds the module and a
 * Bundle provider. get() passes both through provideInstance to proxyProvideContentBlocksCache,
 * which builds a new cache per call and rejects null.
 */
package com.obvitro.blue.application.di;

import android.os.Bundle;

import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickAppModule_ProvideContentBlocksCacheFactory implements Factory<ContentBlocksCache> {
  private final NickAppModule module;
  /**
   * Kept as a Provider and never resolved in this class; it is forwarded unchanged to the cache.
   * This differs from the dialog factories, which resolve their dependencies with get() before
   * calling the module.
   */
  private final Provider<Bundle> bundleProvider;

  public NickAppModule_ProvideContentBlocksCacheFactory(NickAppModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ContentBlocksCache get() {
    return provideInstance(module, bundleProvider);
  }

  public static ContentBlocksCache provideInstance(NickAppModule module, Provider<Bundle> bundleProvider) {
    return proxyProvideContentBlocksCache(module, bundleProvider);
  }

  public static NickAppModule_ProvideContentBlocksCacheFactory create(NickAppModule module, Provider<Bundle> bundleProvider) {
    return new NickAppModule_ProvideContentBlocksCacheFactory(module, bundleProvider);
  }

  public static ContentBlocksCache proxyProvideContentBlocksCache(NickAppModule module, Provider<Bundle> bundleProvider) {
    return Preconditions.checkNotNull(
        module.provideContentBlocksCache(bundleProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
