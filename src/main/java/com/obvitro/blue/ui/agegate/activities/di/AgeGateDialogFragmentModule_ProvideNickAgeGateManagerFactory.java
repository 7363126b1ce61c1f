/*
 * Creates a NickAgeGateManager from three dependencies held as providers: the app config, the user
 * data manager and an age-gate reporter. Each get() resolves all three through provideInstance,
 * then passes them to the module's provideNickAgeGateManager via proxyProvideNickAgeGateManager,
 * which rejects a null result. Nothing is cached here, so every call yields a new manager built
 * from what the providers return at that moment.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.AgeGateReporter;
import com.obvitro.blue.ui.agegate.NickAgeGateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory
    implements Factory<NickAgeGateManager> {
  private final AgeGateDialogFragmentModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<NickUserDataManager> dataManagerProvider;

  /**
   * If this provider is backed by the module's provideAgeGateReporter, the manager receives a
   * reporter whose success and failure callbacks do nothing.
   */
  private final Provider<AgeGateReporter> ageGateReporterProvider;

  public AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory(
      AgeGateDialogFragmentModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickUserDataManager> dataManagerProvider,
      Provider<AgeGateReporter> ageGateReporterProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.ageGateReporterProvider = ageGateReporterProvider;
  }

  @Override
  public NickAgeGateManager get() {
    return provideInstance(module, appConfigProvider, dataManagerProvider, ageGateReporterProvider);
  }

  public static NickAgeGateManager provideInstance(AgeGateDialogFragmentModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickUserDataManager> dataManagerProvider,
      Provider<AgeGateReporter> ageGateReporterProvider) {
    // Arguments are evaluated left to right, so the config is requested first and the reporter
    // last; an exception from an earlier provider means the later ones are never asked.
    return proxyProvideNickAgeGateManager(module, appConfigProvider.get(), dataManagerProvider.get(), ageGateReporterProvider.get());
  }

  public static AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory create(
      AgeGateDialogFragmentModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickUserDataManager> dataManagerProvider,
      Provider<AgeGateReporter> ageGateReporterProvider) {
    return new AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory(
      module, appConfigProvider,
      dataManagerProvider,
      ageGateReporterProvider);
  }

  public static NickAgeGateManager proxyProvideNickAgeGateManager(AgeGateDialogFragmentModule instance,
      NickAppConfig nickAppConfig, NickUserDataManager nickUserDataManager,
      AgeGateReporter ageGateReporter) {
    // The module builds a new NickAgeGateManager on each call, and a null from it becomes a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideNickAgeGateManager(nickAppConfig, nickUserDataManager, ageGateReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
