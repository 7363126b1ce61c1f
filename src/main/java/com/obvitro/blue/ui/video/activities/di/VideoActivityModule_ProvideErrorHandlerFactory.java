/*
 * Supplies the ErrorHandler binding to Dagger by resolving the AndroidPlayerContext provider and
 * passing the context to VideoActivityModule.provideErrorHandler. The proxy rejects a null handler
 * with an exception, and the ErrorHelper factory consumes this binding.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.util.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final VideoActivityModule module;
  /**
   * Source of the player context whose error handler the module returns.
   */
  private final Provider<AndroidPlayerContext> playerContextProvider;

  public VideoActivityModule_ProvideErrorHandlerFactory(
      VideoActivityModule module,
      Provider<AndroidPlayerContext> playerContextProvider) {
    this.module = module;
    this.playerContextProvider = playerContextProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideInstance(module, playerContextProvider);
  }

  public static ErrorHandler provideInstance(
      VideoActivityModule module,
      Provider<AndroidPlayerContext> playerContextProvider) {
    // The player context is resolved on each call of get.
    return proxyProvideErrorHandler(module, playerContextProvider.get());
  }

  public static VideoActivityModule_ProvideErrorHandlerFactory create(
      VideoActivityModule module,
      Provider<AndroidPlayerContext> playerContextProvider) {
    return new VideoActivityModule_ProvideErrorHandlerFactory(module, playerContextProvider);
  }

  public static ErrorHandler proxyProvideErrorHandler(
      VideoActivityModule instance, AndroidPlayerContext playerContext) {
    // If the player context exposes no handler, checkNotNull throws here with this message.
    return Preconditions.checkNotNull(instance.provideErrorHandler(playerContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
