/*
 * Turns an AndroidPlayerContextWrapper into the AndroidPlayerContext used by the player. get()
 * resolves the wrapper provider and hands the wrapper to the module's provideAndroidPlayerContext,
 * rejecting a null result. The wrapper type is the one built in this package from config, TVE
 * auth, reporting and GDPR inputs.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.quadafen.android.player.AndroidPlayerContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAndroidPlayerContextFactory implements Factory<AndroidPlayerContext> {
  private final NickBaseAppModule module;

  private final Provider<AndroidPlayerContextWrapper> wrapperProvider;

  public NickBaseAppModule_ProvideAndroidPlayerContextFactory(
      NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AndroidPlayerContext get() {
    return provideInstance(module, wrapperProvider);
  }

  public static AndroidPlayerContext provideInstance(
      NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    // The wrapper is requested only when a player context is requested, so none of its inputs are
    // built while this factory merely exists.
    return proxyProvideAndroidPlayerContext(module, wrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideAndroidPlayerContextFactory create(
      NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    return new NickBaseAppModule_ProvideAndroidPlayerContextFactory(module, wrapperProvider);
  }

  public static AndroidPlayerContext proxyProvideAndroidPlayerContext(
      NickBaseAppModule instance,
      AndroidPlayerContextWrapper wrapper) {
    return Preconditions.checkNotNull(
        instance.provideAndroidPlayerContext(wrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
