/*
 * Produces GameReporter values by resolving the data mapper, report delegate and content-played
 * tracker and passing them to the module's provideGameReporter, which delegates to the reporting
 * factory. The chain runs in three steps: get calls provideInstance, which resolves the providers
 * and calls the proxy, which enforces a non-null result.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideGameReporterFactory implements Factory<GameReporter> {
  private final GameActivityModule module;

  /**
   * Each provider field is read only inside provideInstance, once per get, never at construction.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<ContentPlayedTracker> contentPlayedTrackerProvider;

  public GameActivityModule_ProvideGameReporterFactory(
      GameActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.contentPlayedTrackerProvider = contentPlayedTrackerProvider;
  }

  /**
   * No instance is cached here; two calls invoke the module twice.
   */
  @Override
  public GameReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, contentPlayedTrackerProvider);
  }

  public static GameReporter provideInstance(
      GameActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {
    // Resolution order is mapper, delegate, tracker, matching the module method's parameter order.
    return proxyProvideGameReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), contentPlayedTrackerProvider.get());
  }

  /**
   * Used when wiring the component, so the module and providers are bound once and read later on
   * every get.
   */
  public static GameActivityModule_ProvideGameReporterFactory create(
      GameActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {
    return new GameActivityModule_ProvideGameReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, contentPlayedTrackerProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module's reporter comes back null.
   */
  public static GameReporter proxyProvideGameReporter(
      GameActivityModule instance,
      ReportingDataMapper dataMapper,
      ReportDelegate reportDelegate,
      ContentPlayedTracker contentPlayedTracker) {
    return Preconditions.checkNotNull(
        instance.provideGameReporter(dataMapper, reportDelegate, contentPlayedTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
