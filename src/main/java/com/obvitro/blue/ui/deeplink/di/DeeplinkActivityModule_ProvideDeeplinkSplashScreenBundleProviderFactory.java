/*
 * Provides the splash-screen bundle provider by calling the module, which returns a new
 * DeeplinkSplashScreenBundleProviderImpl on each get(); a null result is rejected.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenBundleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkActivityModule_ProvideDeeplinkSplashScreenBundleProviderFactory implements Factory<DeeplinkSplashScreenBundleProvider> {
  private final DeeplinkActivityModule module;

  public DeeplinkActivityModule_ProvideDeeplinkSplashScreenBundleProviderFactory(DeeplinkActivityModule module) {  
    this.module = module;
  }

  @Override
  public DeeplinkSplashScreenBundleProvider get() {  
    return provideInstance(module);
  }

  public static DeeplinkSplashScreenBundleProvider provideInstance(DeeplinkActivityModule module) {  
    return proxyProvideDeeplinkSplashScreenBundleProvider(module);
  }

  public static DeeplinkActivityModule_ProvideDeeplinkSplashScreenBundleProviderFactory create(DeeplinkActivityModule module) {  
    return new DeeplinkActivityModule_ProvideDeeplinkSplashScreenBundleProviderFactory(module);
  }

  /**
   * Takes no dependencies; the module's loading-screen helper method calls bundle() on whatever
   * provider it receives, once, while building the helper. A null here throws NullPointerException
   * with the quoted message.
   */
  public static DeeplinkSplashScreenBundleProvider proxyProvideDeeplinkSplashScreenBundleProvider(DeeplinkActivityModule module) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkSplashScreenBundleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
