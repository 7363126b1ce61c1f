/*
 * Supplies a ClickableFactory to the Dagger graph from
 * NickBaseAppModule.provideClickableFactory(), which takes no inputs; get() delegates through
 * provideInstance to the proxy method that calls the module.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.clicks.ClickableFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideClickableFactoryFactory implements Factory<ClickableFactory> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideClickableFactoryFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public ClickableFactory get() {  
    return provideInstance(module);
  }

  public static ClickableFactory provideInstance(NickBaseAppModule module) {
    return proxyProvideClickableFactory(module);
  }

  public static NickBaseAppModule_ProvideClickableFactoryFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideClickableFactoryFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideClickableFactory()}.
   */
  public static ClickableFactory proxyProvideClickableFactory(NickBaseAppModule instance) {  
    // The module is called anew for every get(); if it returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClickableFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
