/*
 * Builds a MainLobbyNavBarShowAnimator for Dagger through
 * MainLobbyActivityModule.provideMainLobbyNavBarShowAnimator. The factory holds providers for a
 * MainLobbyNavBarPositioner, ViewSettings and ViewUtils. get forwards them to provideInstance,
 * which resolves each provider and calls the proxy. There the module builds the animator and a
 * null result is rejected. Every get resolves the providers and calls the module again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory implements Factory<MainLobbyNavBarShowAnimator> {
  private final MainLobbyActivityModule module;

  /**
   * The positioner comes through a provider, so the animator receives whichever positioner that
   * provider's binding yields at get time, shared or new.
   */
  private final Provider<MainLobbyNavBarPositioner> positionerProvider;

  private final Provider<ViewSettings> viewSettingsProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory(
      MainLobbyActivityModule module,
      Provider<MainLobbyNavBarPositioner> positionerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<ViewUtils> viewUtilsProvider) {  
    this.module = module;
    this.positionerProvider = positionerProvider;
    this.viewSettingsProvider = viewSettingsProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  @Override
  public MainLobbyNavBarShowAnimator get() {  
    return provideInstance(module, positionerProvider, viewSettingsProvider, viewUtilsProvider);
  }

  public static MainLobbyNavBarShowAnimator provideInstance(
        MainLobbyActivityModule module, 
        Provider<MainLobbyNavBarPositioner> positionerProvider, 
        Provider<ViewSettings> viewSettingsProvider, 
        Provider<ViewUtils> viewUtilsProvider) {  
    // Arguments are evaluated left to right, so the positioner is resolved before ViewSettings and
    // ViewUtils. An exception from one stops the later providers and the module call.
    return proxyProvideMainLobbyNavBarShowAnimator(module, positionerProvider.get(), viewSettingsProvider.get(), viewUtilsProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory create(
      MainLobbyActivityModule module,
      Provider<MainLobbyNavBarPositioner> positionerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<ViewUtils> viewUtilsProvider) {  
    // Static equivalent of the constructor, with identical argument order.
    return new MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory(module, positionerProvider, viewSettingsProvider, viewUtilsProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyNavBarShowAnimator}.
   */
  public static MainLobbyNavBarShowAnimator proxyProvideMainLobbyNavBarShowAnimator(
      MainLobbyActivityModule instance, 
      MainLobbyNavBarPositioner positioner, 
      ViewSettings viewSettings, 
      ViewUtils viewUtils) {  
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyNavBarShowAnimator(positioner, viewSettings, viewUtils), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
