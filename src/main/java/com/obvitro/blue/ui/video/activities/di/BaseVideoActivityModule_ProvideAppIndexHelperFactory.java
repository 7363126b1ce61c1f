/*
 * Supplies the app index helper. On every get(), it pulls the current config, action info and GDPR
 * state from their providers and hands them to the module's provideAppIndexHelper. The static
 * create and provideInstance methods let callers build or use the factory without the constructor.
 * The proxy turns a null result into a NullPointerException with the non-@Nullable message.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideAppIndexHelperFactory
    implements Factory<AppIndexHelper> {
  private final BaseVideoActivityModule module;
  /**
   * Each input is held as a Provider rather than a value, so it is resolved only when get() runs.
   * How often a new object is made then depends on each provider.
   */
  private final Provider<NickAppConfig> nickAppConfigProvider;
  private final Provider<ActionInfoProvider> actionInfoProvider;
  private final Provider<GDPRComplianceState> gdprComplianceStateProvider;

  public BaseVideoActivityModule_ProvideAppIndexHelperFactory(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.actionInfoProvider = actionInfoProvider;
    this.gdprComplianceStateProvider = gdprComplianceStateProvider;
  }

  @Override
  public AppIndexHelper get() {
    return provideInstance(
        module, nickAppConfigProvider, actionInfoProvider, gdprComplianceStateProvider);
  }

  public static AppIndexHelper provideInstance(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    // The three provider lookups run in argument order: config, then action info, then GDPR state.
    // The action info provider itself reads the activity intent through the module.
    return proxyProvideAppIndexHelper(
        module,
        nickAppConfigProvider.get(),
        actionInfoProvider.get(),
        gdprComplianceStateProvider.get());
  }

  public static BaseVideoActivityModule_ProvideAppIndexHelperFactory create(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    return new BaseVideoActivityModule_ProvideAppIndexHelperFactory(
        module, nickAppConfigProvider, actionInfoProvider, gdprComplianceStateProvider);
  }

  public static AppIndexHelper proxyProvideAppIndexHelper(
      BaseVideoActivityModule instance,
      NickAppConfig nickAppConfig,
      ActionInfoProvider actionInfoProvider,
      GDPRComplianceState gdprComplianceState) {
    return Preconditions.checkNotNull(
        instance.provideAppIndexHelper(nickAppConfig, actionInfoProvider, gdprComplianceState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
