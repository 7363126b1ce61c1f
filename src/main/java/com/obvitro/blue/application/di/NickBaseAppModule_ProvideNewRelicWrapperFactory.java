/*
 * Builds a NewRelicWrapper from the NewRelicProxy that newRelicProxyProvider yields, by passing it
 * to NickBaseAppModule.provideNewRelicWrapper. NewRelicProxy is also the type that the
 * NewRelicProxy factory in this package returns from the module. get() calls provideInstance,
 * which resolves the proxy and calls proxyProvideNewRelicWrapper; that method invokes the module
 * and rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.distribution.NewRelicProxy;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNewRelicWrapperFactory
    implements Factory<NewRelicWrapper> {
  private final NickBaseAppModule module;

  private final Provider<NewRelicProxy> newRelicProxyProvider;

  public NickBaseAppModule_ProvideNewRelicWrapperFactory(
      NickBaseAppModule module, Provider<NewRelicProxy> newRelicProxyProvider) {
    this.module = module;
    this.newRelicProxyProvider = newRelicProxyProvider;
  }

  @Override
  public NewRelicWrapper get() {
    return provideInstance(module, newRelicProxyProvider);
  }

  public static NewRelicWrapper provideInstance(
      NickBaseAppModule module, Provider<NewRelicProxy> newRelicProxyProvider) {
    // The NewRelicProxy is resolved on every call, before the module method runs. If that lookup
    // throws, no wrapper is built.
    return proxyProvideNewRelicWrapper(module, newRelicProxyProvider.get());
  }

  public static NickBaseAppModule_ProvideNewRelicWrapperFactory create(
      NickBaseAppModule module, Provider<NewRelicProxy> newRelicProxyProvider) {
    return new NickBaseAppModule_ProvideNewRelicWrapperFactory(module, newRelicProxyProvider);
  }

  public static NewRelicWrapper proxyProvideNewRelicWrapper(
      NickBaseAppModule instance, NewRelicProxy newRelicProxy) {
    return Preconditions.checkNotNull(
        instance.provideNewRelicWrapper(newRelicProxy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
