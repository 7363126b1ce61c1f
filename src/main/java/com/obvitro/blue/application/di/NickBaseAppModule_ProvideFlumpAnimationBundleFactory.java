/*
 * Builds a FlumpAnimationBundle by passing a Context and a FlumpAnimationCache to
 * NickBaseAppModule.provideFlumpAnimationBundle. Both providers are stored unresolved at
 * construction and read only when get() runs, once per call. provideInstance unwraps the
 * providers, and proxyProvideFlumpAnimationBundle makes the module call and rejects a null result.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpAnimationBundleFactory implements Factory<FlumpAnimationBundle> {
  private final NickBaseAppModule module;
  /**
   * Resolved first in provideInstance, because Java evaluates method arguments left to right.
   */
  private final Provider<Context> contextProvider;
  /**
   * Yields the FlumpAnimationCache type that the animation cache factory in this package produces,
   * and is resolved second.
   */
  private final Provider<FlumpAnimationCache> animationCacheProvider;

  public NickBaseAppModule_ProvideFlumpAnimationBundleFactory(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FlumpAnimationCache> animationCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.animationCacheProvider = animationCacheProvider;
  }

  @Override
  public FlumpAnimationBundle get() {
    return provideInstance(module, contextProvider, animationCacheProvider);
  }

  public static FlumpAnimationBundle provideInstance(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FlumpAnimationCache> animationCacheProvider) {
    // One get() makes one contextProvider.get(), then one animationCacheProvider.get(), then one
    // module call; if either provider throws, the module is never called.
    return proxyProvideFlumpAnimationBundle(module, contextProvider.get(), animationCacheProvider.get());
  }

  public static NickBaseAppModule_ProvideFlumpAnimationBundleFactory create(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FlumpAnimationCache> animationCacheProvider) {
    return new NickBaseAppModule_ProvideFlumpAnimationBundleFactory(module, contextProvider, animationCacheProvider);
  }

  public static FlumpAnimationBundle proxyProvideFlumpAnimationBundle(NickBaseAppModule instance,
      Context context, FlumpAnimationCache animationCache) {
    return Preconditions.checkNotNull(
        instance.provideFlumpAnimationBundle(context, animationCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
