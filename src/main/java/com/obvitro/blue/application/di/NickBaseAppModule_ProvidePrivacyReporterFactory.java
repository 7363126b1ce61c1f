/*
 * Supplies a PrivacyReporter for Dagger from a ReportingDataMapper and a ReportDelegate. get()
 * hands the module and both providers to provideInstance, which resolves the mapper before the
 * delegate. It passes both to proxyProvidePrivacyReporter, which calls
 * NickBaseAppModule.providePrivacyReporter and checks the result for null. Each get() repeats the
 * whole chain, so any caching comes from the providers or the component, not from this class.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvidePrivacyReporterFactory
    implements Factory<PrivacyReporter> {
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public NickBaseAppModule_ProvidePrivacyReporterFactory(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public PrivacyReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static PrivacyReporter provideInstance(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return proxyProvidePrivacyReporter(
        module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  /**
   * Stores the providers without calling them; resolution waits for get().
   */
  public static NickBaseAppModule_ProvidePrivacyReporterFactory create(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return new NickBaseAppModule_ProvidePrivacyReporterFactory(
        module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static PrivacyReporter proxyProvidePrivacyReporter(
      NickBaseAppModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate) {
    // Null from the module throws NullPointerException with the message below, so a
    // PrivacyReporter obtained through this factory is never null.
    return Preconditions.checkNotNull(
        instance.providePrivacyReporter(reportingDataMapper, reportDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
