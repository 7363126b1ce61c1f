/*
 * Supplies LocaleCodeCacheTimeoutPolicy to Dagger by resolving a NickAppConfig and a
 * NickSharedPrefManager from their providers and passing both to the module's
 * provideLocaleCodeCacheTimeoutPolicy. The instance get() delegates to the static provideInstance,
 * which resolves the providers and calls the static proxy method. create is the static way to
 * build the factory from the module and the two providers.
 */
package com.obvitro.blue.application.di.contentportability;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.LocaleCodeCacheTimeoutPolicy;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory
    implements Factory<LocaleCodeCacheTimeoutPolicy> {

  private final ContentPortabilityModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory(
      ContentPortabilityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public LocaleCodeCacheTimeoutPolicy get() {
    return provideInstance(module, nickAppConfigProvider, nickSharedPrefManagerProvider);
  }

  public static LocaleCodeCacheTimeoutPolicy provideInstance(
      ContentPortabilityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // Both providers are resolved on each call, config first and preferences second, matching the
    // module method's parameter order; because that method constructs a new
    // NickSharedPreferencesLocaleCodeCacheTimoutPolicy each time, separate get() calls return
    // separate policy objects.
    return proxyProvideLocaleCodeCacheTimeoutPolicy(
        module, nickAppConfigProvider.get(), nickSharedPrefManagerProvider.get());
  }

  public static ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory create(
      ContentPortabilityModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new ContentPortabilityModule_ProvideLocaleCodeCacheTimeoutPolicyFactory(
        module, nickAppConfigProvider, nickSharedPrefManagerProvider);
  }

  public static LocaleCodeCacheTimeoutPolicy proxyProvideLocaleCodeCacheTimeoutPolicy(
      ContentPortabilityModule instance,
      NickAppConfig nickAppConfig,
      NickSharedPrefManager nickSharedPrefManager) {
    // A null from the module method would throw NullPointerException with this message; the module
    // method shown returns the result of a constructor call, so for it this check does not fire.
    return Preconditions.checkNotNull(
        instance.provideLocaleCodeCacheTimeoutPolicy(nickAppConfig, nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
