/*
 * Resolves the ErrorReporter from its provider at each get() and passes it to the module,
 * rejecting a null result.
 */
package com.obvitro.blue;

import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.reporting.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerWrappersModule.provideVideoErrorHelper. Every get() asks the module again.
 */
public final class PlayerWrappersModule_ProvideVideoErrorHelperFactory implements Factory<BaseVideoErrorReporterHelper> {
  private final PlayerWrappersModule module;
  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the provider only; nothing is resolved here.
   */
  public PlayerWrappersModule_ProvideVideoErrorHelperFactory(PlayerWrappersModule module, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public BaseVideoErrorReporterHelper get() {
    // Each call returns a new VideoErrorReporterHelper. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVideoErrorHelper(errorReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerWrappersModule_ProvideVideoErrorHelperFactory create(PlayerWrappersModule module, Provider<ErrorReporter> errorReporterProvider) {
    // Static form of the constructor.
    return new PlayerWrappersModule_ProvideVideoErrorHelperFactory(module, errorReporterProvider);
  }
}
