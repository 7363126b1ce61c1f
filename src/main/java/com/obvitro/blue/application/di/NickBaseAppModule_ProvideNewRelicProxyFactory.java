/*
 * Supplies a NewRelicProxy directly from NickBaseAppModule.provideNewRelicProxy with no other
 * dependencies. get() calls provideInstance, which calls the proxy method; that method invokes the
 * module and throws a NullPointerException if the module returns null.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.distribution.NewRelicProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideNewRelicProxyFactory
    implements Factory<NewRelicProxy> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNewRelicProxyFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public NewRelicProxy get() {
    return provideInstance(module);
  }

  public static NewRelicProxy provideInstance(NickBaseAppModule module) {
    return proxyProvideNewRelicProxy(module);
  }

  public static NickBaseAppModule_ProvideNewRelicProxyFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNewRelicProxyFactory(module);
  }

  /**
   * Each call asks the module again; nothing is cached here.
   */
  public static NewRelicProxy proxyProvideNewRelicProxy(NickBaseAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNewRelicProxy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
