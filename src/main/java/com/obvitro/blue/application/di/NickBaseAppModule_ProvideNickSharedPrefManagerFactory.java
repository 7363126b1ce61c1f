/*
 * Supplies NickSharedPrefManager by passing a Context from contextProvider into the module's
 * provideNickSharedPrefManager. The NickAppConfig and NickUserDataManager factories in this
 * package both take a Provider<NickSharedPrefManager>, which this factory implements.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickSharedPrefManagerFactory implements Factory<NickSharedPrefManager> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideNickSharedPrefManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NickSharedPrefManager get() {
    return provideInstance(module, contextProvider);
  }

  public static NickSharedPrefManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    // The Context is resolved on each call and handed straight to the module.
    return proxyProvideNickSharedPrefManager(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideNickSharedPrefManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideNickSharedPrefManagerFactory(module, contextProvider);
  }

  public static NickSharedPrefManager proxyProvideNickSharedPrefManager(NickBaseAppModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNickSharedPrefManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
