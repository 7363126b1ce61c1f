/*
 * Supplies the image aspect ratio for property selector items by calling a no-argument provide
 * method on MainLobbyActivityModule. get() passes through provideInstance to
 * proxyProvidePropertySelectorItemAspectRatio, which rejects null. No value is cached here.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.olmec.rest.models.NickImageAspectRatio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory implements Factory<NickImageAspectRatio> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory(MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public NickImageAspectRatio get() {  
    return provideInstance(module);
  }

  public static NickImageAspectRatio provideInstance(MainLobbyActivityModule module) {
    return proxyProvidePropertySelectorItemAspectRatio(module);
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory create(MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException carrying the message below if the module returns
   * null.
   */
  public static NickImageAspectRatio proxyProvidePropertySelectorItemAspectRatio(MainLobbyActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providePropertySelectorItemAspectRatio(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
