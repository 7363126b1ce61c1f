/*
 * Supplies the dialog's reporting helper to Dagger. get() resolves the grownups and privacy
 * reporters from their providers and hands both to the module's provideReportingHelper, which
 * picks the helper from the fragment's article-type arguments. create wires up the module and
 * providers, provideInstance resolves them, and the proxy method calls the module and rejects a
 * null helper. No instance is kept, so each get() resolves both reporters again and builds a new
 * helper.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragmentReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory implements Factory<SettingsArticleDialogFragmentReportingHelper> {
  /**
   * Must already hold its fragment, because provideReportingHelper reads that fragment's
   * arguments.
   */
  private final SettingsArticleDialogFragmentModule module;

  private final Provider<GrownupsReporter> grownupsReporterProvider;

  private final Provider<PrivacyReporter> privacyReporterProvider;

  public SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory(
      SettingsArticleDialogFragmentModule module,
      Provider<GrownupsReporter> grownupsReporterProvider,
      Provider<PrivacyReporter> privacyReporterProvider) {
    this.module = module;
    this.grownupsReporterProvider = grownupsReporterProvider;
    this.privacyReporterProvider = privacyReporterProvider;
  }

  @Override
  public SettingsArticleDialogFragmentReportingHelper get() {
    return provideInstance(module, grownupsReporterProvider, privacyReporterProvider);
  }

  public static SettingsArticleDialogFragmentReportingHelper provideInstance(
      SettingsArticleDialogFragmentModule module,
      Provider<GrownupsReporter> grownupsReporterProvider,
      Provider<PrivacyReporter> privacyReporterProvider) {
    // The grownups reporter is resolved before the privacy reporter, and both are resolved before
    // the module runs.
    return proxyProvideReportingHelper(module, grownupsReporterProvider.get(), privacyReporterProvider.get());
  }

  public static SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory create(
      SettingsArticleDialogFragmentModule module,
      Provider<GrownupsReporter> grownupsReporterProvider,
      Provider<PrivacyReporter> privacyReporterProvider) {
    return new SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory(module, grownupsReporterProvider, privacyReporterProvider);
  }

  /**
   * Parameter order follows provideReportingHelper: the grownups reporter first, then the privacy
   * reporter.
   */
  public static SettingsArticleDialogFragmentReportingHelper proxyProvideReportingHelper(
      SettingsArticleDialogFragmentModule instance, GrownupsReporter grownupsReporter,
      PrivacyReporter privacyReporter) {
    return Preconditions.checkNotNull(instance.provideReportingHelper(grownupsReporter, privacyReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
