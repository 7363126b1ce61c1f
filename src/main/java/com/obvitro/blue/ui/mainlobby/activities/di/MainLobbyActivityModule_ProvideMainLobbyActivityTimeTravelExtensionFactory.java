/*
 * Supplies MainLobbyActivityTimeTravelExtension instances to Dagger by calling
 * MainLobbyActivityModule.provideMainLobbyActivityTimeTravelExtension. The factory keeps the
 * module plus providers for a NickApi, a NickApiTimeTravelServiceClientHelper and a
 * BaseMainLobbyActivity.Launcher. get routes through provideInstance, which resolves each provider
 * once per call, then through the proxy, which invokes the module and refuses a null. The factory
 * holds no built extension, so repeated get calls produce repeated module calls. Whether those
 * calls share dependencies depends only on how the injected providers are bound.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory implements Factory<MainLobbyActivityTimeTravelExtension> {
  private final MainLobbyActivityModule module;

  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickApiTimeTravelServiceClientHelper> timeTravelServiceClientHelperProvider;

  /**
   * Supplies the launcher for the main lobby activity; it is held as a Provider so it is resolved
   * when get runs rather than at construction.
   */
  private final Provider<BaseMainLobbyActivity.Launcher> mainLobbyActivityLauncherProvider;

  public MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory(
      MainLobbyActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiTimeTravelServiceClientHelper> timeTravelServiceClientHelperProvider,
      Provider<BaseMainLobbyActivity.Launcher> mainLobbyActivityLauncherProvider) {  
    // No null checks happen here; a null provider only fails with a NullPointerException when get
    // later dereferences it.
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.timeTravelServiceClientHelperProvider = timeTravelServiceClientHelperProvider;
    this.mainLobbyActivityLauncherProvider = mainLobbyActivityLauncherProvider;
  }

  @Override
  public MainLobbyActivityTimeTravelExtension get() {  
    return provideInstance(module, nickApiProvider, timeTravelServiceClientHelperProvider, mainLobbyActivityLauncherProvider);
  }

  public static MainLobbyActivityTimeTravelExtension provideInstance(
        MainLobbyActivityModule module, 
        Provider<NickApi> nickApiProvider, 
        Provider<NickApiTimeTravelServiceClientHelper> timeTravelServiceClientHelperProvider, 
        Provider<BaseMainLobbyActivity.Launcher> mainLobbyActivityLauncherProvider) {  
    // Each call resolves all three providers in argument order before the module method runs, and
    // an exception from any of them stops the rest.
    return proxyProvideMainLobbyActivityTimeTravelExtension(module, nickApiProvider.get(), timeTravelServiceClientHelperProvider.get(), mainLobbyActivityLauncherProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory create(
      MainLobbyActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiTimeTravelServiceClientHelper> timeTravelServiceClientHelperProvider,
      Provider<BaseMainLobbyActivity.Launcher> mainLobbyActivityLauncherProvider) {  
    // Static equivalent of the constructor, taking the same four arguments in the same order.
    return new MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory(module, nickApiProvider, timeTravelServiceClientHelperProvider, mainLobbyActivityLauncherProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyActivityTimeTravelExtension}.
   */
  public static MainLobbyActivityTimeTravelExtension proxyProvideMainLobbyActivityTimeTravelExtension(
      MainLobbyActivityModule instance, 
      NickApi nickApi, 
      NickApiTimeTravelServiceClientHelper nickApiTimeTravelServiceClientHelper, 
      BaseMainLobbyActivity.Launcher mainLobbyActivityLauncher) {  
    // Converts a null return from the module into a NullPointerException with the message below,
    // so get never yields null.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyActivityTimeTravelExtension(nickApi, nickApiTimeTravelServiceClientHelper, mainLobbyActivityLauncher), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
