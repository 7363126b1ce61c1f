/*
 * Supplies a LobbyReporter by passing six resolved dependencies to
 * ContentBlocksDialogFragmentModule.provideLobbyReporter: a reporting data mapper, a report
 * delegate, a pagination helper, a flump button reporter, an error reporter and an int model type.
 * The providers are fixed at construction. get hands them to the static provideInstance, which
 * resolves each one and calls proxyProvideLobbyReporter, where the module builds the reporter and
 * a null result is rejected. The static methods let callers that already hold providers or values
 * reach the same module call without an instance of this class.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.FlumpButtonReporter;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory implements Factory<LobbyReporter> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;
  private final Provider<ReportDelegate> reportDelegateProvider;
  private final Provider<PaginationHelper> paginationHelperProvider;
  private final Provider<FlumpButtonReporter> flumpButtonReporterProvider;
  private final Provider<ErrorReporter> errorReporterProvider;
  /**
   * This is boxed because a Provider yields objects; provideInstance unboxes it to the int that
   * the module method takes.
   */
  private final Provider<Integer> modelTypeProvider;

  public ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<PaginationHelper> paginationHelperProvider,
      Provider<FlumpButtonReporter> flumpButtonReporterProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Integer> modelTypeProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.paginationHelperProvider = paginationHelperProvider;
    this.flumpButtonReporterProvider = flumpButtonReporterProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.modelTypeProvider = modelTypeProvider;
  }

  @Override
  public LobbyReporter get() {
    // Nothing is cached here, so each call resolves all six providers and calls the module method
    // again.
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, paginationHelperProvider,
        flumpButtonReporterProvider, errorReporterProvider, modelTypeProvider);
  }

  public static LobbyReporter provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<PaginationHelper> paginationHelperProvider,
      Provider<FlumpButtonReporter> flumpButtonReporterProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Integer> modelTypeProvider) {
    // Arguments are evaluated left to right, so the providers are queried in the order listed. If
    // one throws, the later ones are not asked and the module is not called. If the model type
    // provider yields null, intValue throws a NullPointerException before the module is reached.
    return proxyProvideLobbyReporter(
        module,
        reportingDataMapperProvider.get(), 
        reportDelegateProvider.get(), 
        paginationHelperProvider.get(), 
        flumpButtonReporterProvider.get(), 
        errorReporterProvider.get(), 
        modelTypeProvider.get().intValue());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without resolving any of them.
   */
  public static ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<PaginationHelper> paginationHelperProvider,
      Provider<FlumpButtonReporter> flumpButtonReporterProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Integer> modelTypeProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, paginationHelperProvider, flumpButtonReporterProvider, errorReporterProvider, modelTypeProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideLobbyReporter} */
  public static LobbyReporter proxyProvideLobbyReporter(ContentBlocksDialogFragmentModule instance,
      ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate,
      PaginationHelper paginationHelper, FlumpButtonReporter flumpButtonReporter,
      ErrorReporter errorReporter, int modelType) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideLobbyReporter(reportingDataMapper, reportDelegate, paginationHelper, flumpButtonReporter, errorReporter, modelType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
