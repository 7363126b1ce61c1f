/*
 * Supplies a MediaControlsPlugin by passing the AndroidPlayerContextWrapper from wrapperProvider
 * to NickBaseAppModule.provideMediaControlsPlugin. The constructor and create only store
 * references. get() calls provideInstance, which resolves the wrapper and calls the proxy method;
 * that method invokes the module and throws a NullPointerException on a null result. No plugin is
 * cached, so each get() call asks the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.quadafen.android.player.controls.MediaControlsPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideMediaControlsPluginFactory
    implements Factory<MediaControlsPlugin> {
  private final NickBaseAppModule module;

  private final Provider<AndroidPlayerContextWrapper> wrapperProvider;

  public NickBaseAppModule_ProvideMediaControlsPluginFactory(
      NickBaseAppModule module, Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public MediaControlsPlugin get() {
    return provideInstance(module, wrapperProvider);
  }

  public static MediaControlsPlugin provideInstance(
      NickBaseAppModule module, Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    // The wrapper is fetched again on every call, so the plugin is built from whatever instance
    // the provider returns at that moment.
    return proxyProvideMediaControlsPlugin(module, wrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideMediaControlsPluginFactory create(
      NickBaseAppModule module, Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    return new NickBaseAppModule_ProvideMediaControlsPluginFactory(module, wrapperProvider);
  }

  public static MediaControlsPlugin proxyProvideMediaControlsPlugin(
      NickBaseAppModule instance, AndroidPlayerContextWrapper wrapper) {
    return Preconditions.checkNotNull(
        instance.provideMediaControlsPlugin(wrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
