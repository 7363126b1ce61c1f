/*
 * Supplies a ConnectivityManager to the Dagger graph through
 * NickBaseAppModule.provideConnectivityManager(Context). get() calls provideInstance, which pulls
 * a Context from contextProvider and passes it to proxyProvideConnectivityManager, which invokes
 * the module and refuses a null result.
 */
package com.obvitro.blue.application.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideConnectivityManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    return provideInstance(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    return proxyProvideConnectivityManager(module, contextProvider.get());
  }

  /**
   * Static constructor used when wiring the graph; it only stores the module and provider, so no
   * Context is resolved until get() runs.
   */
  public static NickBaseAppModule_ProvideConnectivityManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {  
    return new NickBaseAppModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideConnectivityManager(Context)}.
   */
  public static ConnectivityManager proxyProvideConnectivityManager(NickBaseAppModule instance, Context context) {  
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
