/*
 * Supplies NickApiSynchronousModule to Dagger by resolving three dependencies through Providers
 * and passing them to NickApiCallModule.provideNickApiSynchronousModule. get() forwards to the
 * static provideInstance, which asks each Provider for a value and hands the values to
 * proxyProvideNickApiSynchronousModule. That method invokes the module and rejects a null result.
 * The static create and proxy methods let a component build the factory, or call the module
 * directly when it already holds the values.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiCallModule_ProvideNickApiSynchronousModuleFactory implements Factory<NickApiSynchronousModule> {
  private final NickApiCallModule module;
  /**
   * Providers are stored instead of values, so dependencies are resolved at each get() and not
   * when the factory is constructed.
   */
  private final Provider<SharedAttributes> sharedAttributesProvider;
  private final Provider<NickApiHttpPolicies> httpPoliciesProvider;
  private final Provider<NickApiConfigCacheModule> nickApiConfigCacheModuleProvider;

  public NickApiCallModule_ProvideNickApiSynchronousModuleFactory(NickApiCallModule module, Provider<SharedAttributes> sharedAttributesProvider, Provider<NickApiHttpPolicies> httpPoliciesProvider, Provider<NickApiConfigCacheModule> nickApiConfigCacheModuleProvider) {
    this.module = module;
    this.sharedAttributesProvider = sharedAttributesProvider;
    this.httpPoliciesProvider = httpPoliciesProvider;
    this.nickApiConfigCacheModuleProvider = nickApiConfigCacheModuleProvider;
  }

  @Override public NickApiSynchronousModule get() {
    return provideInstance(module, sharedAttributesProvider, httpPoliciesProvider, nickApiConfigCacheModuleProvider);
  }

  public static NickApiSynchronousModule provideInstance(NickApiCallModule module, Provider<SharedAttributes> sharedAttributesProvider, Provider<NickApiHttpPolicies> httpPoliciesProvider, Provider<NickApiConfigCacheModule> nickApiConfigCacheModuleProvider) {
    // The values are resolved in the module method's parameter order: shared attributes, HTTP
    // policies, then the config cache module.
    return proxyProvideNickApiSynchronousModule(module, sharedAttributesProvider.get(), httpPoliciesProvider.get(), nickApiConfigCacheModuleProvider.get());
  }

  public static NickApiCallModule_ProvideNickApiSynchronousModuleFactory create(NickApiCallModule module, Provider<SharedAttributes> sharedAttributesProvider, Provider<NickApiHttpPolicies> httpPoliciesProvider, Provider<NickApiConfigCacheModule> nickApiConfigCacheModuleProvider) {
    return new NickApiCallModule_ProvideNickApiSynchronousModuleFactory(module, sharedAttributesProvider, httpPoliciesProvider, nickApiConfigCacheModuleProvider);
  }

  public static NickApiSynchronousModule proxyProvideNickApiSynchronousModule(NickApiCallModule instance, SharedAttributes sharedAttributes, NickApiHttpPolicies httpPolicies, NickApiConfigCacheModule nickApiConfigCacheModule) {
    // A null from the module method raises a NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideNickApiSynchronousModule(sharedAttributes, httpPolicies, nickApiConfigCacheModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
