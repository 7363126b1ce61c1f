/*
 * Builds the LoadingScreenHelper for the deeplink screen. get() resolves a dialog manager, a
 * splash-screen bundle provider and a schedulers wrapper, and the module combines them with the
 * loading-sequence dialog id into a new helper. Nothing is cached here, so each get() constructs
 * another helper, and a null result is rejected.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenBundleProvider;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideLoadingScreenHelperFactory implements Factory<LoadingScreenHelper> {
  private final DeeplinkActivityModule module;
  private final Provider<NickDialogManager> nickDialogManagerProvider;
  /**
   * A provider of bundle providers; the module asks the resolved bundle provider for its bundle
   * once per helper, at construction.
   */
  private final Provider<DeeplinkSplashScreenBundleProvider> deeplinkSplashScreenBundleProvider;
  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  public DeeplinkActivityModule_ProvideLoadingScreenHelperFactory(DeeplinkActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider, Provider<DeeplinkSplashScreenBundleProvider> deeplinkSplashScreenBundleProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {  
    this.module = module;
    this.nickDialogManagerProvider = nickDialogManagerProvider;
    this.deeplinkSplashScreenBundleProvider = deeplinkSplashScreenBundleProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
  }

  @Override
  public LoadingScreenHelper get() {  
    return provideInstance(module, nickDialogManagerProvider, deeplinkSplashScreenBundleProvider, schedulersWrapperProvider);
  }

  public static LoadingScreenHelper provideInstance(DeeplinkActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider, Provider<DeeplinkSplashScreenBundleProvider> deeplinkSplashScreenBundleProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {  
    // All three providers are resolved in order before the module runs, so an exception from any
    // of them leaves no helper created.
    return proxyProvideLoadingScreenHelper(module, nickDialogManagerProvider.get(), deeplinkSplashScreenBundleProvider.get(), schedulersWrapperProvider.get());
  }

  public static DeeplinkActivityModule_ProvideLoadingScreenHelperFactory create(DeeplinkActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider, Provider<DeeplinkSplashScreenBundleProvider> deeplinkSplashScreenBundleProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {  
    return new DeeplinkActivityModule_ProvideLoadingScreenHelperFactory(module, nickDialogManagerProvider, deeplinkSplashScreenBundleProvider, schedulersWrapperProvider);
  }

  /**
   * The dialog id comes from NickAppDialogId inside the module, so callers pass only the three
   * dependencies; a null from the module throws NullPointerException with the quoted message.
   */
  public static LoadingScreenHelper proxyProvideLoadingScreenHelper(DeeplinkActivityModule module, NickDialogManager nickDialogManager, DeeplinkSplashScreenBundleProvider splashScreenBundleProvider, SchedulersWrapper schedulersWrapper) {  
    return Preconditions.checkNotNull(
        module.provideLoadingScreenHelper(nickDialogManager, splashScreenBundleProvider, schedulersWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
