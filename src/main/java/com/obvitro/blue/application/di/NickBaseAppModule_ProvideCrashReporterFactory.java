/*
 * Supplies a CrashReporter to the Dagger graph by combining three dependencies in
 * NickBaseAppModule.provideCrashReporter: a ReportingDataMapper, a ReportDelegate and an
 * AppVersionFormatter. get() hands the stored providers to provideInstance, which resolves each
 * one and passes the results to proxyProvideCrashReporter, which calls the module and throws if it
 * returns null. No instance is kept, so every get() resolves all three providers and builds
 * through the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.AppVersionFormatter;
import com.obvitro.blue.metrics.reporting.CrashReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<AppVersionFormatter> appVersionFormatterProvider;

  public NickBaseAppModule_ProvideCrashReporterFactory(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<AppVersionFormatter> appVersionFormatterProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.appVersionFormatterProvider = appVersionFormatterProvider;
  }

  @Override
  public CrashReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, appVersionFormatterProvider);
  }

  public static CrashReporter provideInstance(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<AppVersionFormatter> appVersionFormatterProvider) {
    // Java evaluates these arguments left to right, so the data mapper, then the delegate, then
    // the formatter are resolved before the module runs; if any provider throws, later ones are
    // not asked and the module is never called.
    return proxyProvideCrashReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), appVersionFormatterProvider.get());
  }

  public static NickBaseAppModule_ProvideCrashReporterFactory create(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<AppVersionFormatter> appVersionFormatterProvider) {  
    return new NickBaseAppModule_ProvideCrashReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, appVersionFormatterProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideCrashReporter(ReportingDataMapper, ReportDelegate, AppVersionFormatter)}.
   */
  public static CrashReporter proxyProvideCrashReporter(NickBaseAppModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, AppVersionFormatter versionFormatter) {  
    // Argument order follows the module method's parameters; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCrashReporter(reportingDataMapper, reportDelegate, versionFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
