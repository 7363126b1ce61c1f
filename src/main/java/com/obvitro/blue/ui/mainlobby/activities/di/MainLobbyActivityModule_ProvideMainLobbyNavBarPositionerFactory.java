/*
 * Provides a MainLobbyNavBarPositioner to Dagger by passing a ViewSettings from its single
 * provider to MainLobbyActivityModule.provideMainLobbyNavBarPositioner. get resolves the provider
 * through provideInstance and then calls the proxy, which invokes the module and throws on null.
 * No positioner is cached, so each get yields whatever the module returns for that call.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory implements Factory<MainLobbyNavBarPositioner> {
  private final MainLobbyActivityModule module;

  private final Provider<ViewSettings> viewSettingsProvider;

  public MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory(
      MainLobbyActivityModule module,
      Provider<ViewSettings> viewSettingsProvider) {  
    this.module = module;
    this.viewSettingsProvider = viewSettingsProvider;
  }

  @Override
  public MainLobbyNavBarPositioner get() {  
    return provideInstance(module, viewSettingsProvider);
  }

  public static MainLobbyNavBarPositioner provideInstance(
        MainLobbyActivityModule module, 
        Provider<ViewSettings> viewSettingsProvider) {  
    // ViewSettings is resolved at each call, not when the factory is built.
    return proxyProvideMainLobbyNavBarPositioner(module, viewSettingsProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory create(
      MainLobbyActivityModule module,
      Provider<ViewSettings> viewSettingsProvider) {  
    return new MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory(module, viewSettingsProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyNavBarPositioner}.
   */
  public static MainLobbyNavBarPositioner proxyProvideMainLobbyNavBarPositioner(
      MainLobbyActivityModule instance, 
      ViewSettings viewSettings) {  
    // Guards the non-null contract: a null positioner raises NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyNavBarPositioner(viewSettings), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
