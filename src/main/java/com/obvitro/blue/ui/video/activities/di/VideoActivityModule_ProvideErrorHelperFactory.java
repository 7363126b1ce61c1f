/*
 * Supplies VideoErrorHelper to Dagger. It resolves the ErrorHandler provider, which may be backed
 * by the ErrorHandler factory, and passes the handler to VideoActivityModule.provideErrorHelper.
 * The result is checked for null before it is returned.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.VideoErrorHelper;
import com.quadafen.util.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideErrorHelperFactory implements Factory<VideoErrorHelper> {
  private final VideoActivityModule module;
  /**
   * Provider for the handler that the resulting helper wraps.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  public VideoActivityModule_ProvideErrorHelperFactory(
      VideoActivityModule module,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VideoErrorHelper get() {
    return provideInstance(module, errorHandlerProvider);
  }

  public static VideoErrorHelper provideInstance(
      VideoActivityModule module,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The handler is resolved on every call of get, so the helper gets whatever the ErrorHandler
    // binding yields at that moment.
    return proxyProvideErrorHelper(module, errorHandlerProvider.get());
  }

  public static VideoActivityModule_ProvideErrorHelperFactory create(
      VideoActivityModule module,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new VideoActivityModule_ProvideErrorHelperFactory(module, errorHandlerProvider);
  }

  public static VideoErrorHelper proxyProvideErrorHelper(VideoActivityModule instance,
      ErrorHandler errorHandler) {
    // Throws a NullPointerException with this message if provideErrorHelper returns null.
    return Preconditions.checkNotNull(instance.provideErrorHelper(errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
