/*
 * Dagger factory for the grownups dialog helper. It resolves a NickDialogManager and a
 * GrownupsReporter from providers and passes both to the module's provideGrownupsDialogHelper. get
 * forwards to provideInstance, which fetches both dependencies at call time. The proxy method
 * calls the module and rejects a null helper. The helper built here is also what the contact-us
 * policy factory consumes.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsDialogHelper> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  private final Provider<NickDialogManager> dialogManagerProvider;

  /**
   * The provided reporter reaches the module under the parameter name
   * regionalConfigurationReporter.
   */
  private final Provider<GrownupsReporter> reporterProvider;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<GrownupsReporter> reporterProvider) {
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public GrownupsDialogHelper get() {
    return provideInstance(module, dialogManagerProvider, reporterProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogHelper provideInstance(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<GrownupsReporter> reporterProvider) {
    // The dialog manager is fetched before the reporter. The module then passes them to the helper
    // constructor in the opposite order.
    return proxyProvideGrownupsDialogHelper(module, dialogManagerProvider.get(), reporterProvider.get());
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module,
          Provider<NickDialogManager> dialogManagerProvider,
          Provider<GrownupsReporter> reporterProvider) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory<T>(module, dialogManagerProvider, reporterProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogHelper proxyProvideGrownupsDialogHelper(
      BaseGrownupsDialogFragmentModule<T> instance, NickDialogManager dialogManager,
      GrownupsReporter regionalConfigurationReporter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGrownupsDialogHelper(dialogManager, regionalConfigurationReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
