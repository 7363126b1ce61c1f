/*
 * Supplies the synchronous settings module from SharedAttributes and NickApiHttpPolicies via
 * NickApiModule.provideNickApiSettingsSynchronousModule. The HTTP policies input is the output
 * type of the HTTP-policies factory, and the result type feeds both the asynchronous-settings and
 * NickApi factories. get() goes through provideInstance, which resolves both providers, to
 * proxyProvideNickApiSettingsSynchronousModule, which throws NullPointerException on a null
 * result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory
    implements Factory<NickApiSettingsSynchronousModule> {
  private final NickApiModule module;
  private final Provider<SharedAttributes> sharedAttributesProvider;
  private final Provider<NickApiHttpPolicies> httpPoliciesProvider;

  public NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory(
      NickApiModule module,
      Provider<SharedAttributes> sharedAttributesProvider,
      Provider<NickApiHttpPolicies> httpPoliciesProvider) {
    this.module = module;
    this.sharedAttributesProvider = sharedAttributesProvider;
    this.httpPoliciesProvider = httpPoliciesProvider;
  }

  @Override
  public NickApiSettingsSynchronousModule get() {
    return provideInstance(module, sharedAttributesProvider, httpPoliciesProvider);
  }

  public static NickApiSettingsSynchronousModule provideInstance(
      NickApiModule module,
      Provider<SharedAttributes> sharedAttributesProvider,
      Provider<NickApiHttpPolicies> httpPoliciesProvider) {
    // Shared attributes are resolved before the HTTP policies; each get() resolves both again and
    // calls the module anew.
    return proxyProvideNickApiSettingsSynchronousModule(
        module, sharedAttributesProvider.get(), httpPoliciesProvider.get());
  }

  /**
   * Same parameters as the constructor; returns a fresh factory each time without resolving
   * anything.
   */
  public static NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory create(
      NickApiModule module,
      Provider<SharedAttributes> sharedAttributesProvider,
      Provider<NickApiHttpPolicies> httpPoliciesProvider) {
    return new NickApiModule_ProvideNickApiSettingsSynchronousModuleFactory(
        module, sharedAttributesProvider, httpPoliciesProvider);
  }

  public static NickApiSettingsSynchronousModule proxyProvideNickApiSettingsSynchronousModule(
      NickApiModule instance, SharedAttributes sharedAttributes, NickApiHttpPolicies httpPolicies) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNickApiSettingsSynchronousModule(sharedAttributes, httpPolicies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
