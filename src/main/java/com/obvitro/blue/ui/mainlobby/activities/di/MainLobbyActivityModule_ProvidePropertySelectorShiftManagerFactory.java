/*
 * Supplies a PropertySelectorShiftManager to a Dagger graph by passing a MainLobbyActivityView,
 * taken from its provider, to the module's providePropertySelectorShiftManager method. get()
 * forwards to the static provideInstance. That method resolves the view and hands it to the static
 * proxy method, which calls the module and rejects a null result. The factory keeps no result, so
 * each get() asks the view provider and the module again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory
    implements Factory<PropertySelectorShiftManager> {
  private final MainLobbyActivityModule module;

  private final Provider<MainLobbyActivityView> viewProvider;

  public MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory(
      MainLobbyActivityModule module, Provider<MainLobbyActivityView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public PropertySelectorShiftManager get() {
    return provideInstance(module, viewProvider);
  }

  public static PropertySelectorShiftManager provideInstance(
      MainLobbyActivityModule module, Provider<MainLobbyActivityView> viewProvider) {
    // The view is fetched here, at call time, so building the factory through create or the
    // constructor never touches the view provider.
    return proxyProvidePropertySelectorShiftManager(module, viewProvider.get());
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory create(
      MainLobbyActivityModule module, Provider<MainLobbyActivityView> viewProvider) {
    return new MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory(
        module, viewProvider);
  }

  public static PropertySelectorShiftManager proxyProvidePropertySelectorShiftManager(
      MainLobbyActivityModule module, MainLobbyActivityView view) {
    return Preconditions.checkNotNull(
        module.providePropertySelectorShiftManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
