/*
 * Supplies a PropertySelectorViewHolderAnimator by calling the module's no-argument
 * providePropertySelectorViewHolderAnimator method. get() goes through provideInstance to the
 * proxy method, which makes the module call and turns a null result into a NullPointerException
 * carrying the message below.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory
    implements Factory<PropertySelectorViewHolderAnimator> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public PropertySelectorViewHolderAnimator get() {
    return provideInstance(module);
  }

  public static PropertySelectorViewHolderAnimator provideInstance(MainLobbyActivityModule module) {
    // Nothing is cached here, so every get() calls the module method again; whether that yields a
    // new animator is up to the module.
    return proxyProvidePropertySelectorViewHolderAnimator(module);
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory(module);
  }

  public static PropertySelectorViewHolderAnimator proxyProvidePropertySelectorViewHolderAnimator(
      MainLobbyActivityModule module) {
    return Preconditions.checkNotNull(
        module.providePropertySelectorViewHolderAnimator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
