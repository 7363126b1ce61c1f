/*
 * Produces AppIndexHelper values: each get resolves the config, action info provider and GDPR
 * state from their providers, in that order, and passes them to the module's
 * provideAppIndexHelper. A null result from the module is turned into a NullPointerException
 * rather than returned.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideAppIndexHelperFactory implements Factory<AppIndexHelper> {
  private final GameActivityModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  /**
   * Resolving this provider goes through the model, since the module builds the action info from
   * the game content.
   */
  private final Provider<ActionInfoProvider> actionInfoProvider;

  private final Provider<GDPRComplianceState> gdprComplianceStateProvider;

  public GameActivityModule_ProvideAppIndexHelperFactory(
      GameActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.actionInfoProvider = actionInfoProvider;
    this.gdprComplianceStateProvider = gdprComplianceStateProvider;
  }

  /**
   * Holds no cached instance; each call repeats the full resolution through provideInstance.
   */
  @Override
  public AppIndexHelper get() {
    return provideInstance(module, nickAppConfigProvider, actionInfoProvider, gdprComplianceStateProvider);
  }

  public static AppIndexHelper provideInstance(
      GameActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    // Arguments are evaluated left to right, so the config is resolved before the action info
    // provider and the GDPR state.
    return proxyProvideAppIndexHelper(module, nickAppConfigProvider.get(), actionInfoProvider.get(), gdprComplianceStateProvider.get());
  }

  public static GameActivityModule_ProvideAppIndexHelperFactory create(
      GameActivityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ActionInfoProvider> actionInfoProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    return new GameActivityModule_ProvideAppIndexHelperFactory(module, nickAppConfigProvider, actionInfoProvider, gdprComplianceStateProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can bypass the providers; it still
   * enforces the non-null contract.
   */
  public static AppIndexHelper proxyProvideAppIndexHelper(
      GameActivityModule instance,
      NickAppConfig nickAppConfig,
      ActionInfoProvider actionInfoProvider,
      GDPRComplianceState gdprComplianceState) {
    return Preconditions.checkNotNull(
        instance.provideAppIndexHelper(nickAppConfig, actionInfoProvider, gdprComplianceState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
