/*
 * Yields a DeeplinkFactory for injection by calling the module, which builds a new one around the
 * deeplink activity on every get(); null results are rejected.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.common.deeplinks.DeeplinkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkActivityModule_ProvideDeeplinkFactoryFactory implements Factory<DeeplinkFactory> {
  private final DeeplinkActivityModule module;

  public DeeplinkActivityModule_ProvideDeeplinkFactoryFactory(DeeplinkActivityModule module) {  
    this.module = module;
  }

  @Override
  public DeeplinkFactory get() {  
    return provideInstance(module);
  }

  public static DeeplinkFactory provideInstance(DeeplinkActivityModule module) {  
    return proxyProvideDeeplinkFactory(module);
  }

  public static DeeplinkActivityModule_ProvideDeeplinkFactoryFactory create(DeeplinkActivityModule module) {  
    return new DeeplinkActivityModule_ProvideDeeplinkFactoryFactory(module);
  }

  /**
   * No providers are involved, since the module's only input is its stored activity; a null return
   * throws NullPointerException.
   */
  public static DeeplinkFactory proxyProvideDeeplinkFactory(DeeplinkActivityModule module) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
