/*
 * Supplies the deeplink reporter. get() resolves a reporting data mapper and a report delegate and
 * passes both to the module, which hands them to ReportingFactory along with a fixed name string
 * and number. The result must be non-null.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.metrics.reporting.DeeplinkReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideDeeplinkReporterFactory implements Factory<DeeplinkReporter> {
  private final DeeplinkActivityModule module;
  /**
   * The mapper and delegate providers are kept unresolved and queried again on every get().
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;
  private final Provider<ReportDelegate> reportDelegateProvider;

  public DeeplinkActivityModule_ProvideDeeplinkReporterFactory(DeeplinkActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public DeeplinkReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static DeeplinkReporter provideInstance(DeeplinkActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    // The mapper is resolved before the delegate, matching the parameter order of the module
    // method.
    return proxyProvideDeeplinkReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static DeeplinkActivityModule_ProvideDeeplinkReporterFactory create(DeeplinkActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    return new DeeplinkActivityModule_ProvideDeeplinkReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /**
   * The fixed name and number are set inside the module, so callers of this method can't change
   * them; a null reporter throws NullPointerException with the quoted message.
   */
  public static DeeplinkReporter proxyProvideDeeplinkReporter(DeeplinkActivityModule module, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkReporter(reportingDataMapper, reportDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
