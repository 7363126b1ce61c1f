/*
 * Dagger factory for LocaleCodeProviderConfig. Its get() resolves NickAppConfig and passes it to
 * LocationModule.provideLocaleCodeConfig, which copies the API key, base URL, language, country
 * and cache-clear values into a new config. The result is null-checked before it is returned.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.http.location.LocaleCodeProviderConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocaleCodeConfigFactory
    implements Factory<LocaleCodeProviderConfig> {
  private final LocationModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public LocationModule_ProvideLocaleCodeConfigFactory(
      LocationModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public LocaleCodeProviderConfig get() {
    return provideInstance(module, nickAppConfigProvider);
  }

  public static LocaleCodeProviderConfig provideInstance(
      LocationModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    // Each get() fetches the app config and builds a fresh LocaleCodeProviderConfig from it,
    // rather than reusing an earlier one.
    return proxyProvideLocaleCodeConfig(module, nickAppConfigProvider.get());
  }

  public static LocationModule_ProvideLocaleCodeConfigFactory create(
      LocationModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    return new LocationModule_ProvideLocaleCodeConfigFactory(module, nickAppConfigProvider);
  }

  public static LocaleCodeProviderConfig proxyProvideLocaleCodeConfig(
      LocationModule instance, NickAppConfig nickAppConfig) {
    // A null config from the module throws here with this message.
    return Preconditions.checkNotNull(
        instance.provideLocaleCodeConfig(nickAppConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
