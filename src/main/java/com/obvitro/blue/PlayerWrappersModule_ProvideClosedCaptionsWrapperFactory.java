/*
 * Resolves the player context and the video player from their providers at each get(), not at
 * construction. It then passes them to the module's method and rejects a null result.
 */
package com.obvitro.blue;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerWrappersModule.provideClosedCaptionsWrapper. Every get() asks the module again.
 */
public final class PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory implements Factory<PlayerControlsWrapper> {
  /**
   * The module instance whose method is called on each get().
   */
  private final PlayerWrappersModule module;
  private final Provider<AndroidPlayerContext> androidPlayerContextProvider;
  private final Provider<VMNVideoPlayerImpl> videoPlayerProvider;

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory(PlayerWrappersModule module, Provider<AndroidPlayerContext> androidPlayerContextProvider, Provider<VMNVideoPlayerImpl> videoPlayerProvider) {
    this.module = module;
    this.androidPlayerContextProvider = androidPlayerContextProvider;
    this.videoPlayerProvider = videoPlayerProvider;
  }

  @Override
  public PlayerControlsWrapper get() {
    // A null from the module throws NullPointerException with this message. Otherwise the wrapper
    // is returned as the module built it.
    return Preconditions.checkNotNull(module.provideClosedCaptionsWrapper(androidPlayerContextProvider.get(), videoPlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it adds no checks.
   */
  public static PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory create(PlayerWrappersModule module, Provider<AndroidPlayerContext> androidPlayerContextProvider, Provider<VMNVideoPlayerImpl> videoPlayerProvider) {
    return new PlayerWrappersModule_ProvideClosedCaptionsWrapperFactory(module, androidPlayerContextProvider, videoPlayerProvider);
  }
}
