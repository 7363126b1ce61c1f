/*
 * Resolves the media controls helper from its provider at each get(), then passes it to the
 * module's method and rejects a null result.
 */
package com.obvitro.blue;

import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.activities.VMNPlayerDelegateAds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerWrappersModule.provideVMNPlayerDelegateAds. Every get() asks the module again.
 */
public final class PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory implements Factory<VMNPlayerDelegateAds> {
  private final PlayerWrappersModule module;
  private final Provider<BaseVideoMediaControlsHelper> videoMediaControlsHelperProvider;

  /**
   * Stores the provider without calling it, so the helper is resolved only when get() runs.
   */
  public PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory(PlayerWrappersModule module, Provider<BaseVideoMediaControlsHelper> videoMediaControlsHelperProvider) {
    this.module = module;
    this.videoMediaControlsHelperProvider = videoMediaControlsHelperProvider;
  }

  @Override
  public VMNPlayerDelegateAds get() {
    // Returns a new VMNPlayerDelegateAds per call, each with whatever helper the provider returns
    // at that moment. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideVMNPlayerDelegateAds(videoMediaControlsHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory create(PlayerWrappersModule module, Provider<BaseVideoMediaControlsHelper> videoMediaControlsHelperProvider) {
    // Static form of the constructor; it adds no checks.
    return new PlayerWrappersModule_ProvideVMNPlayerDelegateAdsFactory(module, videoMediaControlsHelperProvider);
  }
}
