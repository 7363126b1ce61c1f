/*
 * Supplies a TVESuccessfulLoginReporter assembled from a ReportingDataMapper and a ReportDelegate.
 * The constructor and create store the module and both providers. get() hands the providers to
 * provideInstance, which resolves the mapper first and the delegate second and passes both to the
 * proxy method. The proxy calls the module's provideTVESuccessfulLoginReporter and throws
 * NullPointerException if it returns null.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory
    implements Factory<TVESuccessfulLoginReporter> {
  private final MainLobbyActivityModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory(
      MainLobbyActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public TVESuccessfulLoginReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESuccessfulLoginReporter provideInstance(
      MainLobbyActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    // The mapper's get() runs before the delegate's, so if resolving the mapper fails, the
    // delegate provider is never asked.
    return proxyProvideTVESuccessfulLoginReporter(
        module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory create(
      MainLobbyActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return new MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory(
        module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /**
   * Static, so code that already holds a mapper and a delegate can build the reporter directly,
   * skipping the providers and still getting the null check.
   */
  public static TVESuccessfulLoginReporter proxyProvideTVESuccessfulLoginReporter(
      MainLobbyActivityModule module, ReportingDataMapper mapper, ReportDelegate delegate) {
    return Preconditions.checkNotNull(
        module.provideTVESuccessfulLoginReporter(mapper, delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
