/*
 * Creates the change-language reporter by passing a data mapper and a report delegate, taken from
 * their providers, to the module, which builds the reporter through ReportingFactory. Calls go
 * from get() to provideInstance, which resolves both providers, and then to the proxy, which
 * rejects a null reporter. No reporter is cached, so each get() asks the module again.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory
    implements Factory<ChangeLanguageReporter> {
  /**
   * This provider method does not read the fragment, so it works even before
   * withChangeLanguageDialogFragment is called.
   */
  private final ChangeLanguageDialogFragmentModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  public ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory(
      ChangeLanguageDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
  }

  @Override
  public ChangeLanguageReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider);
  }

  public static ChangeLanguageReporter provideInstance(
      ChangeLanguageDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    // The mapper is resolved before the delegate, matching the module method's parameter order.
    return proxyProvideChangeLanguageReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get());
  }

  /**
   * Wraps the module and providers as given; nothing is resolved yet.
   */
  public static ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory create(
      ChangeLanguageDialogFragmentModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider) {
    return new ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory(
        module,
        reportingDataMapperProvider,
        reportDelegateProvider);
  }

  public static ChangeLanguageReporter proxyProvideChangeLanguageReporter(
      ChangeLanguageDialogFragmentModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate) {
    // A null from ReportingFactory surfaces here as a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideChangeLanguageReporter(reportingDataMapper, reportDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
