/*
 * Supplies NickImageAspectRatioResolver through the module's no-argument
 * provideNickImageAspectRatioResolver. The factory stores only the module, and each get() passes
 * through the static proxy to the module.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.rest.utils.NickImageAspectRatioResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNickImageAspectRatioResolverFactory implements Factory<NickImageAspectRatioResolver> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickImageAspectRatioResolverFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NickImageAspectRatioResolver get() {
    return provideInstance(module);
  }

  public static NickImageAspectRatioResolver provideInstance(NickBaseAppModule module) {
    return proxyProvideNickImageAspectRatioResolver(module);
  }

  public static NickBaseAppModule_ProvideNickImageAspectRatioResolverFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickImageAspectRatioResolverFactory(module);
  }

  public static NickImageAspectRatioResolver proxyProvideNickImageAspectRatioResolver(NickBaseAppModule instance) {
    // checkNotNull rejects a null resolver with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNickImageAspectRatioResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
