/*
 * Binds LoadingScreenCallback to a LoadingScreenHelper: get() resolves the helper, and the module
 * returns it unchanged as the callback interface, failing on null.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideLoadingScreenCallbackFactory implements Factory<LoadingScreenCallback> {
  private final DeeplinkActivityModule module;
  /**
   * The same kind of helper provider that the splash-screen helper factory takes. If both receive
   * one provider that returns a single instance, the callback and the splash-screen helper are the
   * same object.
   */
  private final Provider<LoadingScreenHelper> loadingScreenHelperProvider;

  public DeeplinkActivityModule_ProvideLoadingScreenCallbackFactory(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    this.module = module;
    this.loadingScreenHelperProvider = loadingScreenHelperProvider;
  }

  @Override
  public LoadingScreenCallback get() {  
    return provideInstance(module, loadingScreenHelperProvider);
  }

  public static LoadingScreenCallback provideInstance(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    return proxyProvideLoadingScreenCallback(module, loadingScreenHelperProvider.get());
  }

  public static DeeplinkActivityModule_ProvideLoadingScreenCallbackFactory create(DeeplinkActivityModule module, Provider<LoadingScreenHelper> loadingScreenHelperProvider) {  
    return new DeeplinkActivityModule_ProvideLoadingScreenCallbackFactory(module, loadingScreenHelperProvider);
  }

  /**
   * Returns its helper argument itself; a null argument throws NullPointerException with the
   * quoted message instead of returning null.
   */
  public static LoadingScreenCallback proxyProvideLoadingScreenCallback(DeeplinkActivityModule module, LoadingScreenHelper loadingScreenHelper) {  
    return Preconditions.checkNotNull(
        module.provideLoadingScreenCallback(loadingScreenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
