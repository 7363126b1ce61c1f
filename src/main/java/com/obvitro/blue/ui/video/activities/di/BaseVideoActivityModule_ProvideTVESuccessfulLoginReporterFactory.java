/*
 * Supplies a TVESuccessfulLoginReporter by passing a ReportingDataMapper and a ReportDelegate to
 * BaseVideoActivityModule.provideTVESuccessfulLoginReporter. The factory stores the module and the
 * two providers. get() hands them to provideInstance, which resolves the mapper, then the
 * delegate, and calls proxyProvideTVESuccessfulLoginReporter. Nothing is cached, so each get()
 * resolves both providers again and asks the module for another result.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideTVESuccessfulLoginReporterFactory implements Factory<TVESuccessfulLoginReporter> {
  private final BaseVideoActivityModule module;

  /**
   * This is kept as a provider so the mapper is resolved only when a reporter is built, not when
   * the factory is constructed.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public BaseVideoActivityModule_ProvideTVESuccessfulLoginReporterFactory(BaseVideoActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override public TVESuccessfulLoginReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESuccessfulLoginReporter provideInstance(BaseVideoActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    // The mapper is resolved before the delegate, because Java evaluates arguments left to right.
    // If the mapper's provider throws, the delegate is never requested.
    return proxyProvideTVESuccessfulLoginReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static BaseVideoActivityModule_ProvideTVESuccessfulLoginReporterFactory create(BaseVideoActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    return new BaseVideoActivityModule_ProvideTVESuccessfulLoginReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESuccessfulLoginReporter proxyProvideTVESuccessfulLoginReporter(BaseVideoActivityModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {  
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null reporter never leaves this factory.
    return Preconditions.checkNotNull(instance.provideTVESuccessfulLoginReporter(reportingDataMapper, reportDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
