/*
 * Supplies a PropertySelectorViewHolderTouchListener built from a NickSoundManager. get() passes
 * the stored sound-manager provider to provideInstance, which resolves it and hands the manager to
 * the proxy method. The proxy calls the module's providePropertySelectorViewHolderTouchListener
 * and throws NullPointerException if that returns null.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListener;
import com.obvitro.olmec.media.sound.NickSoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory
    implements Factory<PropertySelectorViewHolderTouchListener> {
  private final MainLobbyActivityModule module;

  private final Provider<NickSoundManager> soundManagerProvider;

  public MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory(
      MainLobbyActivityModule module, Provider<NickSoundManager> soundManagerProvider) {
    this.module = module;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public PropertySelectorViewHolderTouchListener get() {
    return provideInstance(module, soundManagerProvider);
  }

  public static PropertySelectorViewHolderTouchListener provideInstance(
      MainLobbyActivityModule module, Provider<NickSoundManager> soundManagerProvider) {
    // The sound manager is resolved only here, once per get(), so constructing the factory never
    // touches the sound-manager provider.
    return proxyProvidePropertySelectorViewHolderTouchListener(module, soundManagerProvider.get());
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory create(
      MainLobbyActivityModule module, Provider<NickSoundManager> soundManagerProvider) {
    return new MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory(
        module, soundManagerProvider);
  }

  public static PropertySelectorViewHolderTouchListener proxyProvidePropertySelectorViewHolderTouchListener(
      MainLobbyActivityModule module, NickSoundManager manager) {
    // The returned type matches the touch-listener input of the view-holder presenter factory in
    // this package, which receives that input through a Provider rather than directly.
    return Preconditions.checkNotNull(
        module.providePropertySelectorViewHolderTouchListener(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
