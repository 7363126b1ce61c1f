/*
 * Supplies NickApiHttpPolicies by taking the app config and a retry policy from their providers
 * and passing both to NickApiModule.provideNickApiHttpPolicies. The retry policy input is the type
 * the retry-policy factory in this package builds, and the result is the type the
 * synchronous-settings factory consumes. get() goes through provideInstance to
 * proxyProvideNickApiHttpPolicies, which turns a null result into a NullPointerException.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiHttpPoliciesFactory
    implements Factory<NickApiHttpPolicies> {
  private final NickApiModule module;
  private final Provider<NickAppConfig> appConfigProvider;
  private final Provider<NickApiRetryPolicy> retryPolicyProvider;

  public NickApiModule_ProvideNickApiHttpPoliciesFactory(
      NickApiModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickApiRetryPolicy> retryPolicyProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.retryPolicyProvider = retryPolicyProvider;
  }

  @Override
  public NickApiHttpPolicies get() {
    return provideInstance(module, appConfigProvider, retryPolicyProvider);
  }

  public static NickApiHttpPolicies provideInstance(
      NickApiModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickApiRetryPolicy> retryPolicyProvider) {
    // The config provider is queried before the retry policy provider, and each call of get()
    // queries both again because no result is kept.
    return proxyProvideNickApiHttpPolicies(module, appConfigProvider.get(), retryPolicyProvider.get());
  }

  public static NickApiModule_ProvideNickApiHttpPoliciesFactory create(
      NickApiModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickApiRetryPolicy> retryPolicyProvider) {
    // Returns a new factory each call; the providers are stored, not resolved.
    return new NickApiModule_ProvideNickApiHttpPoliciesFactory(module, appConfigProvider, retryPolicyProvider);
  }

  public static NickApiHttpPolicies proxyProvideNickApiHttpPolicies(
      NickApiModule instance, NickAppConfig appConfig, NickApiRetryPolicy retryPolicy) {
    // A null from the module throws here with the message below instead of reaching the
    // synchronous settings module.
    return Preconditions.checkNotNull(
        instance.provideNickApiHttpPolicies(appConfig, retryPolicy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
