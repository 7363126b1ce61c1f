/*
 * Exposes the deeplink activity itself as the presenter binding: get() asks the module, which
 * returns the activity it was built with, and a null check guards the result.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkActivityModule_ProvideDeeplinkActivityActivityPresenterFactory implements Factory<DeeplinkActivityPresenter> {
  private final DeeplinkActivityModule module;

  public DeeplinkActivityModule_ProvideDeeplinkActivityActivityPresenterFactory(DeeplinkActivityModule module) {  
    this.module = module;
  }

  @Override
  public DeeplinkActivityPresenter get() {  
    return provideInstance(module);
  }

  public static DeeplinkActivityPresenter provideInstance(DeeplinkActivityModule module) {  
    return proxyProvideDeeplinkActivityActivityPresenter(module);
  }

  public static DeeplinkActivityModule_ProvideDeeplinkActivityActivityPresenterFactory create(DeeplinkActivityModule module) {  
    return new DeeplinkActivityModule_ProvideDeeplinkActivityActivityPresenterFactory(module);
  }

  /**
   * Every call yields the same activity object because the module just returns its stored field; a
   * null would throw NullPointerException with the given message.
   */
  public static DeeplinkActivityPresenter proxyProvideDeeplinkActivityActivityPresenter(DeeplinkActivityModule module) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkActivityActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
