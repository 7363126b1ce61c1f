/*
 * Factory that builds a NickHelpshiftConfigProvider from the app config and a custom-data
 * collector, both pulled from providers on each get() and handed to the module's provider method,
 * whose result is null-checked. No instance is kept between calls, so each get() yields a new
 * config provider.
 */
package com.obvitro.blue.support.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.support.NickHelpshiftConfigProvider;
import com.obvitro.blue.support.customdata.HelpshiftCustomDataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideNickHelpshiftConfigProviderFactory implements Factory<NickHelpshiftConfigProvider> {
  private final UserSupportModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * Supplies the collector passed as the second argument of the module method.
   */
  private final Provider<HelpshiftCustomDataCollector> helpshiftCustomDataCollectorProvider;

  /**
   * Stores the module and both providers without querying them.
   */
  public UserSupportModule_ProvideNickHelpshiftConfigProviderFactory(UserSupportModule module, Provider<NickAppConfig> appConfigProvider, Provider<HelpshiftCustomDataCollector> helpshiftCustomDataCollectorProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.helpshiftCustomDataCollectorProvider = helpshiftCustomDataCollectorProvider;
  }

  @Override
  public NickHelpshiftConfigProvider get() {
    // Delegates to the static helper, so both entry points resolve dependencies the same way.
    return provideInstance(module, appConfigProvider, helpshiftCustomDataCollectorProvider);
  }

  public static NickHelpshiftConfigProvider provideInstance(UserSupportModule module, Provider<NickAppConfig> appConfigProvider, Provider<HelpshiftCustomDataCollector> helpshiftCustomDataCollectorProvider) {
    // The config is resolved before the collector; if either provider throws, nothing is built.
    return proxyProvideNickHelpshiftConfigProvider(module, appConfigProvider.get(), helpshiftCustomDataCollectorProvider.get());
  }

  public static UserSupportModule_ProvideNickHelpshiftConfigProviderFactory create(UserSupportModule module, Provider<NickAppConfig> appConfigProvider, Provider<HelpshiftCustomDataCollector> helpshiftCustomDataCollectorProvider) {
    // Static wrapper around the constructor with the same arguments in the same order.
    return new UserSupportModule_ProvideNickHelpshiftConfigProviderFactory(module, appConfigProvider, helpshiftCustomDataCollectorProvider);
  }

  /**
   * The parameter named helpshiftCustomDataCollectorProvider holds a resolved collector, not a
   * Provider, and goes straight to the module.
   */
  public static NickHelpshiftConfigProvider proxyProvideNickHelpshiftConfigProvider(UserSupportModule instance, NickAppConfig nickAppConfig, HelpshiftCustomDataCollector helpshiftCustomDataCollectorProvider) {
    // A null from the module method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNickHelpshiftConfigProvider(nickAppConfig, helpshiftCustomDataCollectorProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
