/*
 * Creates a TVESuccessfulLoginReporter through GameActivityModule, which receives a
 * ReportingDataMapper and a ReportDelegate. get() hands the stored module and both providers to
 * provideInstance. That resolves the mapper first and the delegate second, then the proxy method
 * calls the module and refuses a null reporter. Its output type matches the reporter that the TVE
 * display message processor factory in this package consumes.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideTVESuccessfulLoginReporterFactory implements Factory<TVESuccessfulLoginReporter> {
  private final GameActivityModule module;

  /**
   * Both providers are held unresolved until a reporter is requested, then queried once per
   * request.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public GameActivityModule_ProvideTVESuccessfulLoginReporterFactory(GameActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public TVESuccessfulLoginReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESuccessfulLoginReporter provideInstance(GameActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    return proxyProvideTVESuccessfulLoginReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static GameActivityModule_ProvideTVESuccessfulLoginReporterFactory create(GameActivityModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    // Stores the module and providers without querying them.
    return new GameActivityModule_ProvideTVESuccessfulLoginReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESuccessfulLoginReporter proxyProvideTVESuccessfulLoginReporter(GameActivityModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {  
    // A null reporter makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTVESuccessfulLoginReporter(reportingDataMapper, reportDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
