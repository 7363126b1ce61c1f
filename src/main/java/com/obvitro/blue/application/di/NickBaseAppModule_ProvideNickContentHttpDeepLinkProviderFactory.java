/*
 * Supplies NickContentHttpDeepLinkProvider by passing a Context from contextProvider into the
 * module's provideNickContentHttpDeepLinkProvider. The context is fetched on each get(), not at
 * construction, and the static proxy refuses a null result from the module.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickContentHttpDeepLinkProviderFactory implements Factory<NickContentHttpDeepLinkProvider> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideNickContentHttpDeepLinkProviderFactory(NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NickContentHttpDeepLinkProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static NickContentHttpDeepLinkProvider provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    // contextProvider is consulted once per call; the resulting Context goes straight to the
    // module.
    return proxyProvideNickContentHttpDeepLinkProvider(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideNickContentHttpDeepLinkProviderFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideNickContentHttpDeepLinkProviderFactory(module, contextProvider);
  }

  public static NickContentHttpDeepLinkProvider proxyProvideNickContentHttpDeepLinkProvider(NickBaseAppModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNickContentHttpDeepLinkProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
