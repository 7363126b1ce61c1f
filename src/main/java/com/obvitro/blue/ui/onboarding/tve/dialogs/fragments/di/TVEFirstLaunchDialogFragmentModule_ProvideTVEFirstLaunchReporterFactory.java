/*
 * Exposes the module's reporter provider method as a Factory that needs two dependencies. get()
 * resolves the mapper and the delegate from their providers, and the proxy then passes them to the
 * module method and rejects a null reporter. Providers rather than instances are kept, so each
 * get() asks them again.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory implements Factory<TVEFirstLaunchReporter> {
  private final TVEFirstLaunchDialogFragmentModule module;

  /**
   * Stored by the constructor and queried only when a reporter is requested.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory(TVEFirstLaunchDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public TVEFirstLaunchReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /**
   * Can be used without a factory instance by callers that already hold the module and both
   * providers.
   */
  public static TVEFirstLaunchReporter provideInstance(TVEFirstLaunchDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {
    return proxyProvideTVEFirstLaunchReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory create(TVEFirstLaunchDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {
    return new TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /** Proxies {@link TVEFirstLaunchDialogFragmentModule#provideTVEFirstLaunchReporter(ReportingDataMapper, ReportDelegate)}. */
  public static TVEFirstLaunchReporter proxyProvideTVEFirstLaunchReporter(TVEFirstLaunchDialogFragmentModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideTVEFirstLaunchReporter(reportingDataMapper, reportDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
