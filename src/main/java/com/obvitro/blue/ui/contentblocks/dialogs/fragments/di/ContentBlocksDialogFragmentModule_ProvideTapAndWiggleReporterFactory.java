/*
 * Supplies a TapAndWiggleReporter that ContentBlocksDialogFragmentModule builds from a
 * ReportingDataMapper and a ReportDelegate. get passes the stored providers to provideInstance,
 * which resolves the mapper, then the delegate, and calls proxyProvideTapAndWiggleReporter, where
 * the module builds the reporter and a null result is rejected.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory implements Factory<TapAndWiggleReporter> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;
  private final Provider<ReportDelegate> reportDelegateProvider;

  public ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public TapAndWiggleReporter get() {  
    // No instance is kept here, so each call resolves both providers again and asks the module for
    // a reporter again.
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static TapAndWiggleReporter provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    // The mapper is resolved before the delegate. If either throws, the module is not called.
    return proxyProvideTapAndWiggleReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  /**
   * Static shortcut for the constructor; the providers are stored without being resolved.
   */
  public static ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {  
    return new ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideTapAndWiggleReporter} */
  public static TapAndWiggleReporter proxyProvideTapAndWiggleReporter(ContentBlocksDialogFragmentModule instance,
      ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {  
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below rather than passing null on.
    return Preconditions.checkNotNull(
        instance.provideTapAndWiggleReporter(reportingDataMapper, reportDelegate), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
