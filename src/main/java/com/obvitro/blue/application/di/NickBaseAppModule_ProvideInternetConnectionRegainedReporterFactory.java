/*
 * Supplies an InternetConnectionRegainedReporter by taking a ReportingDataMapper and a
 * ReportDelegate from their providers and passing both to
 * NickBaseAppModule.provideInternetConnectionRegainedReporter. The constructor and the static
 * create method only store the module and the two providers, so nothing is resolved until get()
 * runs. get() goes through the static provideInstance, which resolves the providers and calls the
 * static proxy method. The proxy method invokes the module and rejects a null result. No result is
 * cached, so every get() call repeats the whole chain.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.InternetConnectionRegainedReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideInternetConnectionRegainedReporterFactory
    implements Factory<InternetConnectionRegainedReporter> {
  /**
   * Module whose provide method builds the reporter. It is stored unchanged and used on every
   * get() call.
   */
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  /**
   * Only stores its arguments. The providers are not queried here, so a provider that fails does
   * so later, inside get().
   */
  public NickBaseAppModule_ProvideInternetConnectionRegainedReporterFactory(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public InternetConnectionRegainedReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static InternetConnectionRegainedReporter provideInstance(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    // Java evaluates arguments left to right, so the data mapper is obtained before the delegate.
    // If either get() throws, the module method is never called.
    return proxyProvideInternetConnectionRegainedReporter(
        module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static NickBaseAppModule_ProvideInternetConnectionRegainedReporterFactory create(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return new NickBaseAppModule_ProvideInternetConnectionRegainedReporterFactory(
        module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static InternetConnectionRegainedReporter proxyProvideInternetConnectionRegainedReporter(
      NickBaseAppModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideInternetConnectionRegainedReporter(reportingDataMapper, reportDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
