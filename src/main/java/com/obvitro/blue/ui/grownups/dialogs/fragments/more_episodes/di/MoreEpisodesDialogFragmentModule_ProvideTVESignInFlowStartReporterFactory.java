/*
 * Dagger factory that builds a TVESignInFlowStartReporter from the module plus two dependencies
 * that are resolved lazily. Each get pulls a ReportingDataMapper and a ReportDelegate from their
 * providers, passes them to the module, and null-checks the reporter it gets back. This factory
 * caches nothing, so whether repeated gets share instances depends on the providers and
 * ReportingFactory.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory implements Factory<TVESignInFlowStartReporter> {
  private final MoreEpisodesDialogFragmentModule module;

  /**
   * Resolved only when get runs, not at construction, so building the factory does not force a
   * mapper to be created.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory(
      MoreEpisodesDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public TVESignInFlowStartReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESignInFlowStartReporter provideInstance(MoreEpisodesDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {  
    // Each request calls Provider.get once per dependency, the mapper first and then the delegate,
    // so each binding's scope decides whether instances are reused.
    return proxyProvideTVESignInFlowStartReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory create(
      MoreEpisodesDialogFragmentModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider) {
    return new MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TVESignInFlowStartReporter proxyProvideTVESignInFlowStartReporter(MoreEpisodesDialogFragmentModule instance, ReportingDataMapper dataMapper, ReportDelegate reportDelegate) {  
    // A null reporter from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideTVESignInFlowStartReporter(dataMapper, reportDelegate), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
