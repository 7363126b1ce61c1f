/*
 * Supplies a FlumpButtonReporter built by the module's provideFlumpButtonReporter from a
 * ReportingDataMapper and a ReportDelegate. The constructor or create stores the module and both
 * providers. get goes through provideInstance, which resolves the mapper and the delegate and
 * passes them to the static proxy. The proxy calls the module and throws on a null result. Every
 * get resolves both providers and calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.FlumpButtonReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory
    implements Factory<FlumpButtonReporter> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;
  private final Provider<ReportDelegate> reportDelegateProvider;

  public ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public FlumpButtonReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static FlumpButtonReporter provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    // The mapper is resolved before the delegate. An exception from the mapper's provider means
    // the delegate is never asked and no reporter is built.
    return proxyProvideFlumpButtonReporter(
        module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory(
        module, reportingDataMapperProvider, reportDelegateProvider);
  }

  /**
   * Because this method is static, holders of an already resolved mapper and delegate can build a
   * reporter with the same null check, without a factory.
   */
  public static FlumpButtonReporter proxyProvideFlumpButtonReporter(
      ContentBlocksDialogFragmentModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate) {
    // A null from the module leads to a NullPointerException with the message below, so get never
    // returns a null reporter.
    return Preconditions.checkNotNull(
        instance.provideFlumpButtonReporter(reportingDataMapper, reportDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
