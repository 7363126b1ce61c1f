/*
 * Supplies a support-library LocalBroadcastManager by passing the Context from contextProvider to
 * NickBaseAppModule.provideLocalBroadcastManager. get() goes through provideInstance, which
 * resolves the context on each call. It then goes through the proxy method, which invokes the
 * module and throws a NullPointerException if the module returns null.
 */
package com.obvitro.blue.application.di;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideLocalBroadcastManagerFactory
    implements Factory<LocalBroadcastManager> {
  private final NickBaseAppModule module;

  /**
   * Resolved only inside provideInstance, once for every get() call, and never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideLocalBroadcastManagerFactory(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LocalBroadcastManager provideInstance(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    // The context is fetched fresh for each call, so the module always receives whatever the
    // provider currently returns.
    return proxyProvideLocalBroadcastManager(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideLocalBroadcastManagerFactory create(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager proxyProvideLocalBroadcastManager(
      NickBaseAppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideLocalBroadcastManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
