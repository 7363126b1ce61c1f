/*
 * Binds DeeplinkSplashScreenHelper to a LoadingScreenHelper: get() resolves the helper from its
 * provider, and the module returns that same object as the splash-screen interface after a null
 * check.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideDeeplinkSplashScreenHelperFactory implements Factory<DeeplinkSplashScreenHelper> {
  private final DeeplinkActivityModule module;
  /**
   * Queried on every get(); whether repeated calls share one helper depends on this provider,
   * since neither this class nor the module caches anything.
   */
  private final Provider<LoadingScreenHelper> loadingScreenHelperProvider;

  public DeeplinkActivityModule_ProvideDeeplinkSplashScreenHelperFactory(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    this.module = module;
    this.loadingScreenHelperProvider = loadingScreenHelperProvider;
  }

  @Override
  public DeeplinkSplashScreenHelper get() {  
    return provideInstance(module, loadingScreenHelperProvider);
  }

  public static DeeplinkSplashScreenHelper provideInstance(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    return proxyProvideDeeplinkSplashScreenHelper(module, loadingScreenHelperProvider.get());
  }

  public static DeeplinkActivityModule_ProvideDeeplinkSplashScreenHelperFactory create(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    return new DeeplinkActivityModule_ProvideDeeplinkSplashScreenHelperFactory(module, loadingScreenHelperProvider);
  }

  /**
   * Pure pass-through: the module builds nothing, so the returned object is the argument itself,
   * and a null argument fails here with NullPointerException.
   */
  public static DeeplinkSplashScreenHelper proxyProvideDeeplinkSplashScreenHelper(DeeplinkActivityModule module, LoadingScreenHelper loadingScreenHelper) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkSplashScreenHelper(loadingScreenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
